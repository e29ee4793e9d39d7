/*
 * Fills a swipe-menu list with downloaded songs from DownloadFileDetailModel entries. Each row
 * shows the name, artist, days left, duration, company logo, and the size on disk of the vocal
 * file. Tapping the play icon starts VideoRecordingPracticeActivity in audio mode with that song's
 * file paths and details plus the whole list. getModelByPosition and removePosition let the owning
 * screen read or drop an entry by row index, and removal refreshes the list at once.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.VideoRecordingPracticeActivity;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProfilePersonalDownloadAdapter extends BaseSwipListAdapter {

    private Context mcontext;
    private LayoutInflater inflater = null;


    private ArrayList<DownloadFileDetailModel> downloadFileDetailModelList;

    public ProfilePersonalDownloadAdapter(Context mcontext, ArrayList<DownloadFileDetailModel> downloadFileDetailModelList) {
        this.mcontext = mcontext;
        this.downloadFileDetailModelList = downloadFileDetailModelList;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return downloadFileDetailModelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, which returns only the index, this returns the model itself.
        return downloadFileDetailModelList.get(position);
    }

    public DownloadFileDetailModel getModelByPosition(int position){
        return downloadFileDetailModelList.get(position);
    }

    /**
     * Later entries shift down one index. A position outside 0 to size-1 makes ArrayList throw
     * IndexOutOfBoundsException before notifyDataSetChanged runs.
     */
    public void removePosition(int position) {
        downloadFileDetailModelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Either inflates a new row and attaches its holder through setTag, or reuses the holder a
        // recycled row already carries.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_profile_download_song_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DownloadFileDetailModel model = downloadFileDetailModelList.get(position);

        viewHolder.tvDownloadListInflaterSongName.setText(model.getSongName());
        viewHolder.tvDownloadListInflaterArtistName.setText(model.getSongArtist());
        // The day count is turned into a String first, because TextView.setText(int) would read
        // the number as a resource id.
        viewHolder.tvDownloadListInflaterDayCount.setText(Integer.toString(model.getDayLeft(mcontext)));
        viewHolder.tvDownloadListInflaterSongDuration.setText(model.getSongDuration());
        Picasso.with(mcontext).load(model.getCompanyLogoUrl())
                .placeholder(R.drawable.ic_circle_comp_original_icon).into(viewHolder.ivCompanyLogo);
        // For getting file length or size in Bytes
        File files = new File(model.getVocalDownloadFilePath(mcontext));
        // File.length() gives 0 when the file does not exist, so a missing vocal file shows as a
        // zero size rather than failing.
        long songSize = files.length();
        Log.d("TAG", "songSize >> "+songSize);
        // songSize/1024L is integer division, truncating to whole kilobytes before the float
        // division. For example, 5,000,000 bytes gives 4882 KB, then 4.7676, which formats as
        // "4.77". 500,000 bytes gives 0.4766, shown as ".48" because "#" drops a leading zero, and
        // 0 bytes shows ".00".
        float fileSize =  songSize/1024L/1024.0F;
        DecimalFormat df = new DecimalFormat("#.00");
        viewHolder.tvSongSize.setText(df.format(fileSize) + (".mb"));
        // Set again on each bind so a recycled row launches the song captured in the final model
        // for this position.
        viewHolder.ivPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, VideoRecordingPracticeActivity.class);
                intent.putExtra("VideoPath",model.getVideoDownloadFilePath(mcontext));
                intent.putExtra("NonVocalPath",model.getNonVocalDownloadFilePath(mcontext));
                intent.putExtra("VocalPath",model.getVocalDownloadFilePath(mcontext));
                intent.putExtra("Songid",model.getSongId());
                intent.putExtra("Songname",model.getSongName());
                intent.putExtra("Singername",model.getSongArtist());
                intent.putExtra("CompanyLogoUrl",model.getCompanyLogoUrl());
                intent.putExtra("RecordingMode","Audio");
                // An ArrayList goes through the Serializable overload of putExtra. The started
                // activity therefore receives a serialized copy of the list, not this adapter's
                // instance.
                intent.putExtra("DownloadedList",downloadFileDetailModelList);
                intent.putExtra("from","download_screen");
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * One holder per inflated row, kept in the row's tag so the nine views are looked up only once
     * per row.
     */
    class ViewHolder {
        @BindView(R.id.tvSongSize)
        TextView tvSongSize;
        @BindView(R.id.tvDownloadListInflaterSongName)
        TextView tvDownloadListInflaterSongName;
        @BindView(R.id.tvDownloadListInflaterArtistName)
        TextView tvDownloadListInflaterArtistName;
        @BindView(R.id.tvDownloadListInflaterDayCount)
        TextView tvDownloadListInflaterDayCount;
        @BindView(R.id.tvDownloadListInflaterSongDuration)
        TextView tvDownloadListInflaterSongDuration;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivPlaySong)
        ImageView ivPlaySong;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
