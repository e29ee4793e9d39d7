/*
 * Shows a numbered list of Songlist entries in a ListView. getView inflates row_song_judge_list
 * for a new row and binds a ButterKnife ViewHolder, or reuses the holder stored in a recycled
 * row's tag. On every call it sets a fresh click listener on the up arrow, fills in the number,
 * song name, singer and duration, and loads two images with Picasso: the company icon and the song
 * link. Each image has its own placeholder.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Songlist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SongJudgeAdapter extends BaseAdapter {

    ArrayList<Songlist> songlistArrayList;
    ListView listView;
    /**
     * A single field shared by every getView call and overwritten each time. It always points to
     * the holder of the row bound most recently.
     */
    ViewHolder holder;
    private Context mcontext;
    private LayoutInflater inflater = null;

    public SongJudgeAdapter(ArrayList<Songlist> songArrayList, Context context, ListView songlist) {
        this.listView = songlist;
        this.songlistArrayList = songArrayList;
        mcontext = context;
        inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return songlistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only a missing convertView leads to inflating and binding. Recycled rows keep their
        // holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_song_judge_list, null);
            holder = new ViewHolder(convertView);
            // This log runs only when a row is inflated, so positions drawn into recycled rows are
            // not logged.
            Log.d("TAG", "getView: SingerImage=" + songlistArrayList.get(position).getSingerImg());
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The anonymous listener can capture only an effectively final local, and convertView was
        // reassigned above, hence this final copy.
        final View finalConvertView = convertView;
        // Setting the listener on every bind replaces the one the recycled row had before. Tapping
        // it only shows a short "UpArrow" toast.
        holder.upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(finalConvertView.getContext(), "UpArrow", Toast.LENGTH_SHORT).show();
            }
        });


        // Position 0 is shown as "1".
        holder.tvNumber.setText((position + 1) + "");
        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());

        Picasso.with(mcontext).load(songlistArrayList.get(position).getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        // The song link value is loaded as an image into ivSongLink, with a different placeholder
        // from the company icon.
        Picasso.with(mcontext).load(songlistArrayList.get(position).getSonglink()).placeholder(R.drawable.ic_watchnearnlisten).into(holder.ivSongLink);
        return convertView;
    }


    /**
     * Holds one row's views. They are bound once when the row is inflated and then reused through
     * the row's tag.
     */
    class ViewHolder {

        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivSongLink)
        ImageView ivSongLink;
        @BindView(R.id.upArrow)
        LinearLayout upArrow;
        @BindView(R.id.downArrow)
        LinearLayout downArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
