/*
 * Feeds comment rows to a ListView from a list it holds by reference. Each row view keeps its
 * ViewHolder in its tag, so a recycled row reuses the holder. getView fills the texts and loads
 * the round avatar with Picasso. For rows whose author equals the username read from the
 * USER_PROFILE preferences at construction, it sets a click that shows EditCommentPopupDialog
 * through the given FragmentManager.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * ListView version of the comment rows, for the winner's song page. A tap on one of the user's
 * own comments opens the edit/delete popup with the row view and the message id.
 */
public class CommentsAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater inflater = null;
    ArrayList<Messagelist> messagelistArrayList;
    FragmentManager fragmentManager;
    /**
     * This is read once in the constructor. A missing preference gives an empty string, which then
     * matches only comments whose author is also empty.
     */
    String userName;

    public CommentsAdapter(Context context, ArrayList<Messagelist> messagelistArrayList, FragmentManager fragmentManager) {
        this.mcontext = context;
        this.messagelistArrayList = messagelistArrayList;
        this.fragmentManager = fragmentManager;
        // The inflater is fetched once here, so getView does not look up the system service for
        // every row.
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SharedPreferences pref = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        userName = pref.getString(Const.USERNAME, "");
    }

    @Override
    public int getCount() {
        return messagelistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return messagelistArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. A recycled row brings its holder back from the
        // tag, so the view lookups run only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_comments_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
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
            // Cancelling stops an earlier request for this recycled row from finishing later and
            // replacing the default icon.
            Picasso.with(mcontext).cancelRequest(holder.ivUserImage);
            holder.ivUserImage.setImageResource(R.drawable.ic_default);
        }

        // Only the user's own comments can be edited or deleted. The whole row is passed, because
        // the host looks up the comment text and the inline editor in it.
        final View row = convertView;
        if (userName.equals(message.getUsername())) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and message are captured at bind time, so the dialog receives the
                    // index and message id the row showed when it was last filled.
                    EditCommentPopupDialog dialog = new EditCommentPopupDialog(position, row, message.getMid());
                    dialog.show(fragmentManager, "EditCommentPopup");
                }
            });
        } else {
            // A recycled row may still carry the listener from one of the user's own comments.
            // Clearing it keeps other people's comments from opening the editor.
            row.setOnClickListener(null);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvComment)
        TextView tvComment;

        public ViewHolder(View view) {
            // This fills the fields from the row view. ButterKnife throws if a required id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
