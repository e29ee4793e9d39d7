/*
 * Feeds an AdapterView with one row per Songlist entry, numbering rows from 1 and filling in song
 * name, duration, singer and a company icon loaded by Picasso. Rows are recycled: on first
 * inflation a ViewHolder bound by ButterKnife is stored as the row's tag and reused afterwards.
 * The download, lock, price, favorite and progress controls of each row go to one shared
 * SongAdapterHelper, along with a GenericSongModel built from the entry, and that helper sets them
 * up.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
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
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CompetitionSongListAdapter extends BaseAdapter
{
    /**
     * Backing list, held by reference, so changes the caller makes are seen on the next getCount
     * or getView.
     */
    private ArrayList<Songlist> songlistArrayList;
    /**
     * One helper for all rows, built with the same context.
     */
    private SongAdapterHelper helper;

    private Context mcontext;
    private LayoutInflater inflater=null;

    public CompetitionSongListAdapter(ArrayList<Songlist> songList,Context mcontext)
    {
        this.songlistArrayList=songList;
        this.mcontext=mcontext;
        inflater = (LayoutInflater)mcontext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        helper=new SongAdapterHelper(mcontext);
    }
    @Override
    public int getCount()
    {
        return songlistArrayList.size();
    }
    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than the Songlist entry, so getItem yields an
        // Integer.
        return position;
    }
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            // First use of this row view: inflate it, bind a new holder and keep that holder as
            // the tag, so later recycled calls skip the view lookups.
            convertView = inflater.inflate(R.layout.row_competition_song_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // Recycled row: its tag holds the holder, so every field below must be overwritten for
            // the new position.
            holder = (ViewHolder) convertView.getTag();
        }
        // The display number is one-based. Position 0 shows "1", because position + 1 is added as
        // ints before the empty string turns it into text.
        holder.tvNumber.setText(position + 1 + "");
        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        // The placeholder shows until the image loads, and Picasso cancels an earlier request
        // aimed at the same recycled ImageView.
        Picasso.with(mcontext)
                .load(songlistArrayList.get(position).getCompanyicon())
                .placeholder(R.drawable.ic_circle_comp_original_icon)
                .into(holder.ivCompanyLogo);
        // Wraps the entry so the helper gets one model type. The helper then sets up the remaining
        // controls for this position, with an empty string as the last argument.
        GenericSongModel song=new GenericSongModel(songlistArrayList.get(position));
        helper.initSongControls(position,song,holder.ivDownLoadSong,holder.ivLock,holder.tvSongPrice,holder.ivFavSong
        ,holder.linearFavorite,holder.tvDownloadProgress,holder.row,"");

        return convertView;
    }
    /**
     * Holds the row's views. ButterKnife.bind fills each annotated field by its id through the
     * matching _ViewBinding class.
     */
    class ViewHolder {
        @BindView(R.id.ivDownloadSong)
        ImageView ivDownLoadSong;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivFavourite)
        ImageView ivFavSong;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;
        @BindView(R.id.ivLock)
        ImageView ivLock;
        @BindView(R.id.tvSongPrice)
        TextView tvSongPrice;
        @BindView(R.id.tvDownloadSongProgress)
        TextView tvDownloadProgress;
        @BindView(R.id.row)
        LinearLayout row;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
