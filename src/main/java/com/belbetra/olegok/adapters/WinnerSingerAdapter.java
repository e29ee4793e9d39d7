/*
 * Supplies rows for an AdapterView from a list of Top3list entries, each showing a rank, song and
 * singer, user, upload date, star and diamond totals and a user image. getView inflates
 * row_top_winner_singer_list only for a new view and caches a ViewHolder in its tag. It then fills
 * every field from the entry at that position. The rank comes from the position, not from the
 * entry. Tapping the arrow area opens a song detail screen for that entry, with no login check.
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
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Top3list;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WinnerSingerAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater inflater = null;
    /**
     * This is the caller's list, kept by reference. getCount and getView read it directly.
     */
    ArrayList<Top3list> top3listArrayList;
    ViewHolder holder;


    public WinnerSingerAdapter(ArrayList<Top3list> top3listArrraylist, Context context) {
        top3listArrayList = top3listArrraylist;
        mcontext = context;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return top3listArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, boxed as an Integer, rather than the Top3list
        // entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView==null)
        {
            // The row is inflated with no parent, so the root layout params in the row XML are not
            // applied.
            convertView=inflater.inflate(R.layout.row_top_winner_singer_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The rank label is position plus one, so the first entry shows "1" and the third shows
        // "3".
        holder.tvNumber.setText(""+(position+1));
        holder.tvUsername.setText(top3listArrayList.get(position).getUsername());
        // The song name and singer are joined with " - ", so "A" and "B" display as "A - B".
        holder.tvSongNameAndSingerName.setText(top3listArrayList.get(position).getSongname() +" - "+ top3listArrayList.get(position).getSinger());
        holder.tvStarRate.setText(top3listArrayList.get(position).getTotalmark());
        holder.tvDiamondRate.setText(top3listArrayList.get(position).getDiamond());

        // Only the text before the first space is shown. For an upload date "X Y" the label reads
        // "X", and a value with no space is shown whole.
        String[] split_date = top3listArrayList.get(position).getUldate().split(" ");
        holder.tvUploadedDate.setText(split_date[0]);

        // Every row loads its image with the ic_default placeholder. Unlike the star-list
        // adapters, there is no empty-URL check and no round transform.
        Picasso.with(mcontext)
                .load(top3listArrayList.get(position).getUserimg())
                .placeholder(R.drawable.ic_default)
                .into(holder.ivUserImage);
        // Only the first row sets and shows the crown1 image; other rows hide it.
        if(position == 0){
            holder.ivKingImg.setImageResource(R.drawable.ic_crown1);
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }

        // Only the arrow container responds to taps, and each getView replaces its listener with
        // one for the current position.
        holder.linearRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the song id under UploadId and the song link under
                // SongLink.
                Intent in = new Intent(mcontext, UploadedSongDetailActivity.class)
                        .putExtra("UploadId",top3listArrayList.get(position).getSongid())
                        .putExtra("SongLink",top3listArrayList.get(position).getSonglink());
                mcontext.startActivity(in);
            }
        });

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.ivUserImage)
        CircularImageView ivUserImage;
        @BindView(R.id.tvSongNameAndSingerName)
        TextView tvSongNameAndSingerName;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvUploadedDate)
        TextView tvUploadedDate;
        @BindView(R.id.tvStarRate)
        TextView tvStarRate;
        @BindView(R.id.tvDiamondRate)
        TextView tvDiamondRate;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        @BindView(R.id.linearRightArrow)
        LinearLayout linearRightArrow;
        @BindView(R.id.ivRightArrow)
        ImageView ivArrow;


        public ViewHolder(View row)
        {
            // This fills all ten annotated fields from row, so the row layout must contain every
            // listed id, including ivRightArrow for ivArrow.
            ButterKnife.bind(this,row);
        }
    }
}
