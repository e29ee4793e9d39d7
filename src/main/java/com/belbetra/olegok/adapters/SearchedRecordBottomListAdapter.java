/*
 * Feeds a RecyclerView with song rows for search results. Each row shows a one-based number, the
 * song and singer names and a label icon, and hands its download, lock, price, favourite and
 * progress controls to a SongAdapterHelper. The helper is built once in the constructor from the
 * same refresh and favourite listeners the adapter keeps. Every bind wraps the row's SongResult in
 * a GenericSongModel for it. The row count comes from songResultArrayList, while row contents are
 * read from tmpSongs.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.belbetra.olegok.models.SongResult;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchedRecordBottomListAdapter extends RecyclerView.Adapter {
    private ArrayList<TmpSong> tmpSongs;
    private LayoutInflater inflater = null;
    private ArrayList<SongResult> songResultArrayList;
    private Context mcontext;
    private SongAdapterHelper.RefreshList refreshListListener;
    private SongAdapterHelper.FavoriteInterFace favoriteInterFace;
    /**
     * Single helper shared by all rows; it receives the two listeners passed to the constructor.
     */
    private SongAdapterHelper helper;

    public SearchedRecordBottomListAdapter(Context context, ArrayList<SongResult> songResultArrayList, FragmentManager fm, ArrayList<TmpSong> tsTmpSongs, SongAdapterHelper.RefreshList refreshListListener, SongAdapterHelper.FavoriteInterFace favoriteInterFace) {

        this.songResultArrayList = songResultArrayList;
        mcontext = context;
        tmpSongs = tsTmpSongs;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        helper = new SongAdapterHelper(context, refreshListListener, favoriteInterFace);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_searched_record_bottom_recycler_view_list, parent, false);
        // The holder binds its views once here; onBindViewHolder only fills them.
        SearchedRecordBottomListAdapter.RecyclerViewHolder vh = new SearchedRecordBottomListAdapter.RecyclerViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SearchedRecordBottomListAdapter.RecyclerViewHolder recyclerViewHolder = (SearchedRecordBottomListAdapter.RecyclerViewHolder) holder;
        // Numbers start at one: position 4 shows "5".
        recyclerViewHolder.tvNumber.setText((position + 1) + "");
        recyclerViewHolder.tvSongName.setText(tmpSongs.get(position).getSongResult().getSongName());
        recyclerViewHolder.tvSingerName.setText(tmpSongs.get(position).getSongResult().getSingerName());

        // Picasso shows the placeholder until the label icon loads. Because into() replaces any
        // earlier request for the same ImageView, a recycled row does not end up with the previous
        // row's icon.
        Picasso.with(mcontext)
                .load(tmpSongs.get(position).getSongResult().getLabelIcon())
                .placeholder(R.drawable.ic_circle_comp_original_icon)
                .into(recyclerViewHolder.ivCompanyLogo);

        Log.d("songid", "onBindViewHolder: songID : " + tmpSongs.get(position).getSongResult().getId());

        // A new GenericSongModel is built on each bind from the row's SongResult. initSongControls
        // receives it together with the position, the row's download, lock, price, favourite and
        // progress views, the row root, and an empty string as its last argument.
        GenericSongModel song = new GenericSongModel(tmpSongs.get(position).getSongResult());
        helper.initSongControls(position, song, recyclerViewHolder.ivDownloadSong, recyclerViewHolder.ivLock, recyclerViewHolder.tvSongPrice, recyclerViewHolder.ivFavourite, recyclerViewHolder.linearFavorite, recyclerViewHolder.tvDownloadProgress, recyclerViewHolder.row, "");
    }

    @Override
    public int getItemCount() {
        // Counts songResultArrayList, not tmpSongs, which is the list the rows are read from.
        return songResultArrayList.size();
    }

    /**
     * Static holder whose fields are filled by ButterKnife.bind in the constructor. The mapping
     * from ids to fields, including tvDownloadProgress to tvDownloadSongProgress, lives in the
     * matching _ViewBinding class.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivDownloadSong)
        ImageView ivDownloadSong;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.ivLock)
        ImageView ivLock;
        @BindView(R.id.tvSongPrice)
        TextView tvSongPrice;
        @BindView(R.id.tvDownloadSongProgress)
        TextView tvDownloadProgress;

        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
