package com.belbetra.olegok.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.ProfileFavSingerDetailActivity;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Chat room rows: picture, name, time and message. It keeps the caller's list by reference; add
 * appends a message from the socket (one that the list holds already is skipped) and clear empties
 * the list on a new connection.
 */
public class ChatHistoryRecyclerAdapter extends RecyclerView.Adapter {

    private Activity mcontext;
    ArrayList<Messagelist> messagelistArrayList;
    RecyclerView recyclerView;

    public ChatHistoryRecyclerAdapter(Activity context, ArrayList<Messagelist> messagelistArrayList) {
        this.mcontext = context;
        this.messagelistArrayList = messagelistArrayList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so add can bring the newest message into view.
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final Messagelist message = messagelistArrayList.get(position);

        holder.tvUserName.setText(message.getUsername());
        holder.tvMessage.setText(message.getMessage());
        holder.tvDate.setText(message.getUploaddate());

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

        holder.ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With from_chat "chat" the profile's Back opens a new chat room, so this one is
                // closed here instead of staying under it.
                mcontext.startActivity(new Intent(mcontext, ProfileFavSingerDetailActivity.class)
                        .putExtra("UserName", message.getUsername())
                        .putExtra("from_chat", "chat"));
                mcontext.finish();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return messagelistArrayList.size();
    }

    /**
     * Must run on the UI thread (the socket listener posts it there).
     */
    public void add(Messagelist message) {
        // The page's history reply and the socket (on connecting) both bring the room's recent messages.
        for (Messagelist held : messagelistArrayList) {
            if (TextUtils.equals(held.getUsername(), message.getUsername()) && TextUtils.equals(held.getMessage(), message.getMessage())
                    && TextUtils.equals(held.getUploaddate(), message.getUploaddate())) {
                return;
            }
        }
        messagelistArrayList.add(message);
        notifyItemInserted(messagelistArrayList.size() - 1);
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(messagelistArrayList.size() - 1);
        }
    }

    /**
     * The socket listener calls this from its own thread on connecting, so the change is posted to
     * the UI thread, where the list may be touched.
     */
    public void clear() {
        mcontext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messagelistArrayList.clear();
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
