package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.EditCommentPopupDialog;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Comment rows of an uploaded song. A tap on one of the user's own comments opens the edit/delete
 * popup, which reports back to the hosting activity with the row view and the message id.
 */
public class CommentsRecyclerAdapter extends RecyclerView.Adapter {

    private Context mcontext;
    ArrayList<Messagelist> messagelistArrayList;
    FragmentManager fragmentManager;
    String userName;

    public CommentsRecyclerAdapter(Context context, ArrayList<Messagelist> messagelistArrayList, FragmentManager fragmentManager) {
        this.mcontext = context;
        this.messagelistArrayList = messagelistArrayList;
        this.fragmentManager = fragmentManager;
        SharedPreferences pref = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        userName = pref.getString(Const.USERNAME, "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comments_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final Messagelist message = messagelistArrayList.get(position);

        holder.tvUserName.setText(message.getUsername());
        holder.tvDate.setText(message.getUploaddate());
        holder.tvComment.setText(message.getMessage());

        // Picasso rejects an empty path, so a missing picture shows the default icon.
        if (message.getImg() != null && !message.getImg().equals("")) {
            Picasso.with(mcontext)
                    .load(message.getImg())
                    .placeholder(R.drawable.ic_default)
                    .transform(new PicassoRoundTransform())
                    .into(holder.ivUserImage);
        } else {
            Picasso.with(mcontext).cancelRequest(holder.ivUserImage);
            holder.ivUserImage.setImageResource(R.drawable.ic_default);
        }

        // Only the user's own comments can be edited or deleted. The whole row is passed, because
        // the host looks up the comment text and the inline editor in it.
        if (userName.equals(message.getUsername())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditCommentPopupDialog dialog = new EditCommentPopupDialog(position, holder.itemView, message.getMid());
                    dialog.show(fragmentManager, "EditCommentPopup");
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return messagelistArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvComment)
        TextView tvComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
