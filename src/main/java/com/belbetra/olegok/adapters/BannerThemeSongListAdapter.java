/*
 * Backs a ListView of songs. getView inflates or reuses a row and fills its number, name, singer,
 * duration and label logo from the Song at that position. It then wraps the Song in a
 * GenericSongModel and passes it, with the row's download, lock, price, favourite and progress
 * controls, to SongAdapterHelper. Rows are recycled through the view's tag, which holds its
 * ViewHolder.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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

public class BannerThemeSongListAdapter extends BaseAdapter {
    /**
     * BannerThemeSongListAdapter_ViewBinding fills these three layouts from a source view by id.
     */
    @BindView(R.id.lvVideoRecording)
    LinearLayout lvVideoRecording;
    @BindView(R.id.lvAudioRecording)
    LinearLayout lvAudioRecording;
    @BindView(R.id.lvCancel)
    LinearLayout lvCancel;
    private ArrayList<Song> songArrayList;
    private LayoutInflater inflater = null;
    private Context mcontext;
    private SongAdapterHelper helper;

    public BannerThemeSongListAdapter(ArrayList<Song> songListData, Context context, FragmentManager fm) {
        this.mcontext = context;
        this.songArrayList = songListData;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One helper serves every row, and it is built from the context only.
        helper = new SongAdapterHelper(context);
    }

    @Override
    public int getCount() {
        return songArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its
        // ViewHolder is kept in the tag; later calls then skip the id lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.row_banner_theme_song_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Numbering is 1-based, so position 0 shows "1".
        holder.tvNumber.setText("" + (i + 1));
        holder.tvSongName.setText(songArrayList.get(i).getSongName());
        holder.tvSingerName.setText(songArrayList.get(i).getSingerName());
        holder.tvSongDuration.setText(songArrayList.get(i).getSongtime());
        // The placeholder shows until Picasso loads the label icon into the logo view.
        Picasso.with(mcontext).load(songArrayList.get(i).getLabelIcon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        GenericSongModel song = new GenericSongModel(songArrayList.get(i));
        // The row's controls are passed on every getView call, so the helper sets them for this
        // song even when the row view is a recycled one.
        helper.initSongControls(i, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, holder.linearFavorite,holder.tvDownloadProgress,holder.row ,"");
        return view;
    }

    class ViewHolder {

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

        @BindView(R.id.ivDownloadSong)
        ImageView ivDownLoadSong;

        @BindView(R.id.ivLock)
        ImageView ivLock;

        @BindView(R.id.tvSongPrice)
        TextView tvSongPrice;

        @BindView(R.id.tvDownloadSongProgress)
        TextView tvDownloadProgress;

        @BindView(R.id.row)
        LinearLayout row;

        /**
         * Binding happens in the constructor, so a ViewHolder is ready as soon as it is created.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
