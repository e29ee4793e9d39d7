/*
 * Shows a list of TmpSong entries in a RecyclerView, using the same row layout as the list
 * adapter. The constructor keeps the TmpSong list both in an instance field and in the static
 * tmpSongs, stores the Song list, and builds a SongAdapterHelper that receives the refresh and
 * favourite callbacks. onCreateViewHolder inflates a row and binds a RecyclerViewHolder.
 * onBindViewHolder fills in the number, names, duration and label icon from each TmpSong's Song,
 * then hands the row's controls to the helper. The row count comes from songArrayList while the
 * row data comes from the TmpSong list, so the TmpSong list needs at least as many entries.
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

public class SingleGridImageDetailRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Static, so each new adapter replaces the list that any other reader of this field sees.
     */
    public static ArrayList<TmpSong> tmpSongs;
    /**
     * The list this instance reads when binding. Keeping a per-instance copy of the reference
     * means a later adapter that replaces the static field does not change what this one shows.
     */
    private ArrayList<TmpSong> instanceTmpSongs;
    private ArrayList<Song> songArrayList;
    private Context mcontext;
    private LayoutInflater inflater = null;
    private SongAdapterHelper helper;
    private SongAdapterHelper.RefreshList refreshListListener;
    private SongAdapterHelper.FavoriteInterFace favoriteInterFace;
    /**
     * Holds the holder of the most recent bind and is overwritten on every onBindViewHolder call.
     */
    private RecyclerViewHolder holder;
    private String username;
    private String token;


    public SingleGridImageDetailRecyclerAdapter(ArrayList<TmpSong> singleGridImageList,
                                                ArrayList<Song> songArrayList, Context context, FragmentManager fm,
                                                SongAdapterHelper.RefreshList refreshListListener,
                                                SongAdapterHelper.FavoriteInterFace favoriteInterFace) {
        mcontext = context;
        this.songArrayList = songArrayList;
        inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        // This helper is built with both callbacks, unlike the one in the ListView adapter, which
        // gets only the context.
        helper = new SongAdapterHelper(context, refreshListListener, favoriteInterFace);
        tmpSongs = singleGridImageList;
        instanceTmpSongs = singleGridImageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false gives the row layout params from
        // the RecyclerView without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner_theme_song_list, parent, false);
        RecyclerViewHolder itemviewholder = new RecyclerViewHolder(view);
        return itemviewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // This local shadows the static field, so the bind reads this adapter's own list even if
        // another adapter has reassigned tmpSongs.
        ArrayList<TmpSong> tmpSongs = instanceTmpSongs;
        holder = (RecyclerViewHolder) viewHolder;
        // Position 4 is shown as "5".
        holder.tvNumber.setText((i + 1) + "");
        holder.tvSongName.setText(tmpSongs.get(i).getSong().getSongName());
        holder.tvSingerName.setText(tmpSongs.get(i).getSong().getSingerName());
        holder.tvSongDuration.setText(tmpSongs.get(i).getSong().getSongtime());

        Picasso.with(mcontext).load(tmpSongs.get(i).getSong().getLabelIcon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);

        // The wrapper is built from the TmpSong itself, not from its inner Song, so the helper
        // gets whatever TmpSong adds on top of the Song.
        GenericSongModel song = new GenericSongModel(tmpSongs.get(i));
        helper.initSongControls(i, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, holder.linearFavorite, holder.tvDownloadProgress, holder.row, "");
    }


    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever items shift.
        return i;
    }


    @Override
    public int getItemCount() {
        // The count is taken from the Song list. onBindViewHolder indexes instanceTmpSongs with
        // positions up to this count minus one, so an instanceTmpSongs list shorter than this
        // count throws IndexOutOfBoundsException.
        return songArrayList.size();
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder {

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

        /**
         * super(view) must run first so that itemView is set. ButterKnife.bind then fills the
         * annotated fields from the same view.
         */
        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
