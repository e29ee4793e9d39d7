/*
 * Shows a numbered list of Song rows through a BaseAdapter. getView reuses a recycled row when it
 * gets one and reads that row's ViewHolder from its tag; otherwise it inflates
 * row_banner_theme_song_list and binds a new holder with ButterKnife. Each row shows its 1-based
 * position, the song and singer names, and a label icon loaded by Picasso. The lock, download,
 * price, favourite and progress views go to the shared SongAdapterHelper together with a
 * GenericSongModel wrapper, and the helper sets them up.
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
import com.belbetra.olegok.models.Song;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SingleGridImageDetailAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference. getCount and getView read it, so any change the caller
     * makes shows up the next time rows are drawn.
     */
    ArrayList<Song> songArrayList;
    private Context mcontext;
    private LayoutInflater inflater = null;
    private SongAdapterHelper helper;

    public SingleGridImageDetailAdapter(ArrayList<Song> singleGridImageList, Context context) {
        mcontext = context;
        this.songArrayList = singleGridImageList;
        inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One helper per adapter, built from the same context. Every row's initSongControls call
        // goes through it.
        helper = new SongAdapterHelper(context);
    }


    @Override
    public int getCount() {
        return songArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as a boxed Integer, not the Song. A caller that needs the Song must
        // index songArrayList itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is kept in the row's tag. A recycled convertView therefore hands back its
        // bound views without looking up the ids again.
        if (convertView == null) {


            convertView = inflater.inflate(R.layout.row_banner_theme_song_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Appending "" turns the int into text. Position 0 shows "1", position 9 shows "10".
        holder.tvNumber.setText((i + 1) + "");
        holder.tvSongName.setText(songArrayList.get(i).getSongName());
        holder.tvSingerName.setText(songArrayList.get(i).getSingerName());


        // The placeholder stays in the logo view until Picasso finishes loading the label icon.
        Picasso.with(mcontext).load(songArrayList.get(i).getLabelIcon()).placeholder(
                R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);



        GenericSongModel song = new GenericSongModel(songArrayList.get(i));
        // The views handed over may be recycled from another position. Whatever the helper sets on
        // them must therefore be set again for every song, which is why the call runs on every
        // getView, not only when a row is inflated.
        helper.initSongControls(i, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, holder.linearFavorite, holder.tvDownloadProgress, holder.row, "");

        return convertView;
    }


    class ViewHolder {

        @BindView(R.id.ivLock)
        ImageView ivLock;
        @BindView(R.id.ivDownloadSong)
        ImageView ivDownLoadSong;
        @BindView(R.id.tvSongPrice)
        TextView tvSongPrice;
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
        ImageView ivFavourite;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;
        @BindView(R.id.tvDownloadSongProgress)
        TextView tvDownloadProgress;
        @BindView(R.id.row)
        LinearLayout row;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
