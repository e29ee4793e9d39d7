/*
 * Backs a RecyclerView of songs for a theme. The item count comes from songArrayList, while each
 * bound row reads its Song through the TmpSong at the same index in tmpSongList. A bound row gets
 * its number, name, singer, duration, label icon and heart image, and a GenericSongModel built
 * from the TmpSong is handed to SongAdapterHelper with the row's controls. The helper is built
 * with the refresh and favourite listeners the caller supplies.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Song;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerThemeSongListRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Filled by BannerThemeSongListRecyclerAdapter_ViewBinding from a view containing these ids.
     */
    @BindView(R.id.lvVideoRecording)
    LinearLayout lvVideoRecording;
    @BindView(R.id.lvAudioRecording)
    LinearLayout lvAudioRecording;
    @BindView(R.id.lvCancel)
    LinearLayout lvCancel;
    /**
     * Static, so every constructor call replaces it. Each instance binds rows from its own list.
     */
    public static ArrayList<TmpSong> tmpSongs;
    /**
     * Must hold at least as many entries as songArrayList, because getItemCount uses
     * songArrayList's size while binding indexes this list.
     */
    private ArrayList<TmpSong> tmpSongList;
    private String token;
    private String username;
    private ArrayList<Song> songArrayList;
    private LayoutInflater inflater = null;
    private Context mcontext;
    private SongAdapterHelper helper;
    /**
     * Overwritten on every bind with the holder being bound, so it refers to the last bound row.
     */
    private ViewHolder holder;
    private SongAdapterHelper.RefreshList refreshListListener;

    private SongAdapterHelper.FavoriteInterFace favoriteInterFace;

    public BannerThemeSongListRecyclerAdapter(ArrayList<Song> songListData, Context context, FragmentManager fm, ArrayList<TmpSong> tmpSongs, SongAdapterHelper.RefreshList refreshListListener, SongAdapterHelper.FavoriteInterFace favoriteInterFace) {
        this.mcontext = context;
        this.songArrayList = songListData;
        this.tmpSongs = tmpSongs;
        this.tmpSongList = tmpSongs;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both listeners are passed to the helper rather than used directly in this adapter.
        helper = new SongAdapterHelper(context,refreshListListener,favoriteInterFace);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_banner_theme_song_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        holder = (ViewHolder) viewHolder;
        // Positions are shown 1-based, so the first row reads "1".
        holder.tvNumber.setText("" + (i + 1));
        holder.tvSongName.setText(tmpSongList.get(i).getSong().getSongName());
        holder.tvSingerName.setText(tmpSongList.get(i).getSong().getSingerName());
        holder.tvSongDuration.setText(tmpSongList.get(i).getSong().getSongtime());
        Picasso.with(mcontext).load(tmpSongList.get(i).getSong().getLabelIcon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);

        // Only the string "0" gives the white heart; any other value, such as "1", gives the red
        // one, and a null favorite throws NullPointerException.
        if (tmpSongList.get(i).getSong().getFavorite().equalsIgnoreCase("0")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
        } else {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
        }
        // The model wraps the TmpSong rather than the bare Song, unlike
        // BannerThemeSongListAdapter, which wraps a Song.
        GenericSongModel song = new GenericSongModel(tmpSongList.get(i));
        // This runs after the heart image is set, so the helper receives an ivFavourite that
        // already matches the song's favorite value.
        helper.initSongControls(i, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, holder.linearFavorite,holder.tvDownloadProgress,holder.row ,"");
         }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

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
         * Binding in the constructor means every holder from onCreateViewHolder arrives with its
         * views resolved.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
