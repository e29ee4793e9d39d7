/*
 * Shows personal notifications in a plain list adapter: each row is inflated once, its views are
 * reached through a Butter Knife-bound ViewHolder kept in the row's tag, and the row is then
 * filled from the Noticelist at that position. The notice type picks the icon, the text and where
 * a tap leads. "pm" and "DiamondNotice" rows open the uploaded-song screen with the notice's
 * detail id, and "reward" rows open the reward history. The list passed in is stored as given, not
 * copied, so the row count follows that list.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.RewardHistoryActivity;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Noticelist;

import java.util.ArrayList;

public class ProfilePersonalNotificationAdapter extends BaseAdapter {

    /**
     * Used both to get the inflater and to start activities from row clicks.
     */
    public Context context;
    ArrayList<Noticelist> noticelistArrayList;
    /**
     * Holder of the row most recently handled by getView; each call overwrites it.
     */
    ViewHolder holder;
    private LayoutInflater inflater = null;

    public ProfilePersonalNotificationAdapter(ArrayList<Noticelist> noticelistArrayList, Context context) {
        this.context = context;
        this.noticelistArrayList = noticelistArrayList;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count is the list's current size, so a null list would throw here.
        return noticelistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Noticelist, so getItem(2) yields the Integer
        // 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: it is inflated and its holder is stored in the tag.
        // A reused row gets its holder back from the tag, so the view lookups run once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_profile_personal_notification, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The type is matched ignoring case, so "PM" also takes this branch. Each branch sets the
        // diamond prefix's visibility because a recycled row may still show it from an earlier
        // diamond notice.
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("pm")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_notificomment);
            holder.tvStatictxtdiamond.setVisibility(View.GONE);
            holder.tvNoticeMessage.setText(noticelistArrayList.get(position).getNoticeMessage());
            holder.tvStatictxt.setText("");
        }
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("reward")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_noticegift);
            holder.tvStatictxtdiamond.setVisibility(View.GONE);
            // Reward rows show fixed text instead of the server message.
            holder.tvNoticeMessage.setText("恭喜你中獎了！");
            holder.tvStatictxt.setText("立即查看");
        }
        // Diamond rows build the line from three views: a fixed prefix, the notice message and a
        // fixed suffix.
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("DiamondNotice")) {
            holder.ivNoticeImg.setImageResource(R.drawable.ic_noticediamond);
            holder.tvStatictxtdiamond.setVisibility(View.VISIBLE);
            holder.tvStatictxtdiamond.setText("你的 ");
            holder.tvNoticeMessage.setText(noticelistArrayList.get(position).getNoticeMessage());
            holder.tvStatictxt.setText("獲得一個鑽石");
        }


        // Each bind sets a new listener, which replaces the one from the row's previous use. The
        // final position is captured, so the click reads the entry that was bound.
        if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("pm")
                || noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("DiamondNotice")) {
            holder.wholeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SongLink is passed empty, so the detail screen gets only the upload id from
                    // the notice.
                    context.startActivity(new Intent(context, UploadedSongDetailActivity.class).putExtra("UploadId", noticelistArrayList.get(position).getNoticeDetailId()).putExtra("SongLink", ""));
                }
            });
        } else if (noticelistArrayList.get(position).getNoticeType().equalsIgnoreCase("reward")) {
            holder.wholeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RewardHistoryActivity.class));
                }
            });
        }


        // The date is set for every type, apart from the branches above.
        holder.tvDate.setText(noticelistArrayList.get(position).getNoticeDatetime());

        return convertView;
    }

    /**
     * Butter Knife fills these package-visible fields through the generated binding class when the
     * constructor runs.
     */
    class ViewHolder {

        @BindView(R.id.ivNoticeImg)
        ImageView ivNoticeImg;
        @BindView(R.id.tvNoticeMessage)
        TextView tvNoticeMessage;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.wholeRow)
        LinearLayout wholeRow;
        @BindView(R.id.tvStatictxtdiamond)
        TextView tvStatictxtdiamond;
        @BindView(R.id.tvStatictxt)
        TextView tvStatictxt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
