/*
 * Lists songs in a RecyclerView with rank, name, singer, duration, label logo and a favourite
 * heart. The download, lock, price and favourite controls are delegated to one SongAdapterHelper,
 * built in the constructor from the same listeners the adapter stores. The item count comes from
 * songArrayList, but each row's data comes from tmpSongs, and rows are filled only for positions
 * inside tmpSongs. On each bind, the TmpSong is wrapped in a new GenericSongModel and handed to
 * helper.initSongControls together with that row's views.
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
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LatestSongAdapter extends RecyclerView.Adapter {
    private ArrayList<Song> songArrayList;
    private Context mcontext;
    private LayoutInflater inflater = null;
    /**
     * Overwritten on each onBindViewHolder call, so it refers only to the row currently being
     * bound.
     */
    private ViewHolder holder;
    private SongAdapterHelper.RefreshList refreshListListener;
    /**
     * One helper is shared by all rows. Each initSongControls call supplies the position and the
     * views of the row being bound, so the state it sets applies to that row.
     */
    private SongAdapterHelper helper;
    private SongAdapterHelper.FavoriteInterFace favoriteInterFace;
    private LoginRegister loginRegisterListner;
    /**
     * The sorted list each instance binds from; both home tabs hold an adapter at once.
     */
    private ArrayList<TmpSong> tmpSongs;

    /**
     * These three fields are filled only when a LatestSongAdapter_ViewBinding is built for this
     * adapter with a view that contains these ids.
     */
    @BindView(R.id.lvVideoRecording)
    LinearLayout lvVideoRecording;
    @BindView(R.id.lvAudioRecording)
    LinearLayout lvAudioRecording;
    @BindView(R.id.lvCancel)
    LinearLayout lvCancel;

    public LatestSongAdapter(ArrayList<Song> songListData, Context context, FragmentManager fm,
                             ArrayList<TmpSong> tmpSongArrayList, SongAdapterHelper.RefreshList refreshListListener,
                             SongAdapterHelper.FavoriteInterFace favoriteInterFace, LoginRegister loginRegisterListner) {
        this.songArrayList = songListData;
        this.mcontext = context;
        this.tmpSongs = tmpSongArrayList;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        this.loginRegisterListner = loginRegisterListner;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        helper =  new SongAdapterHelper(context, refreshListListener, favoriteInterFace, loginRegisterListner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent and attachToRoot set to false. It takes its layout
        // params from the RecyclerView, and the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner_theme_song_list, parent, false);
        LatestSongAdapter.ViewHolder viewHolder = new LatestSongAdapter.ViewHolder(view);

        parent.getMeasuredHeight();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vHolder, final int position) {
        // getItemCount counts songArrayList, so this check keeps tmpSongs.get from throwing when
        // tmpSongs is shorter. Positions past its end receive no new data in this bind.
        if (position < tmpSongs.size()) {
            holder = (ViewHolder) vHolder;

            // Ranks are 1-based: position 0 shows "1".
            holder.tvNumber.setText("" + (position + 1));
            holder.tvSongName.setText(tmpSongs.get(position).getSong().getSongName());
            holder.tvSingerName.setText(tmpSongs.get(position).getSong().getSingerName());
            holder.tvSongDuration.setText(tmpSongs.get(position).getSong().getSongtime());

            Picasso.with(mcontext).load(tmpSongs.get(position).getSong().getLabelIcon()).into(holder.ivCompanyLogo);
            // Only "0" and "1" (in any case) change the heart icon. Any other value leaves the
            // icon set by the view's previous binding, and a null value throws
            // NullPointerException here.
            if (tmpSongs.get(position).getSong().getFavorite().equalsIgnoreCase("0")) {
                holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
            } else if (tmpSongs.get(position).getSong().getFavorite().equalsIgnoreCase("1")) {
                holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
            }

            // A fresh GenericSongModel is built on every bind. The helper receives it with this
            // position and this row's views, so download, lock, price and favourite state are set
            // per row.
            GenericSongModel song = new GenericSongModel(tmpSongs.get(position));
            helper.initSongControls(position, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice,
                    holder.ivFavourite, holder.linearFavorite, holder.tvDownloadProgress, holder.row, "");

            holder.ivCompanyLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever an item moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field through
     * LatestSongAdapter$ViewHolder_ViewBinding. It throws if the row layout lacks any of these
     * ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
