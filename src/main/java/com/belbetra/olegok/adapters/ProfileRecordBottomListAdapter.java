/*
 * Lists the user's local recordings in a swipe-menu list. The constructor reads the recordings
 * from the DatabaseHelper once and keeps them in memory. getView fills each row, picks an icon
 * from the upload state and loads the company logo with Picasso. A tap starts, for a result, the
 * upload screen (request 10) for recordings never uploaded, or the uploaded-song detail screen
 * (request 11) otherwise, passing the row position. removePosition and updateRecordStatus change
 * the in-memory list and redraw it.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.UploadSongActivity;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.Recording;
import com.belbetra.olegok.models.Songlist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileRecordBottomListAdapter extends BaseSwipListAdapter {

    private LayoutInflater inflater = null;
    private Fragment fragment;

    /**
     * Only removePosition and updateRecordStatus change it after construction; it is not read from
     * the database again.
     */
    private ArrayList<Recording> recordingList;

    public ProfileRecordBottomListAdapter(Fragment fragment) {
        this.fragment = fragment;
        // fragment.getActivity() must not be null, so the adapter has to be built while the
        // fragment is attached.
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DatabaseHelper db = new DatabaseHelper(fragment.getContext());
        recordingList = db.getRecordingList();
        // The database is closed right after reading, since only the in-memory list is used from
        // here on.
        db.close();
    }

    @Override
    public int getCount() {
        return recordingList.size();
    }

    @Override
    public Recording getItem(int position) {
        return recordingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_profile_record_bottom_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final copy of the position for the click listener.
        final int thisPosition = position;

        final Recording recording = recordingList.get(position);
        holder.tvSingerName.setText(recording.getSongArtist());
        holder.tvSongName.setText(recording.getSongName());
        holder.tvSongDuration.setText(recording.getSongDuration());
        holder.txtRef.setText(recording.getRefname());
        // An empty upload id means not uploaded. Otherwise the status string picks the icon, and
        // any other value, "uploaded" included, gets the plain uploaded icon.
        if (recording.getUploadId().equals(""))
            holder.ivUploaded.setImageResource(R.drawable.ic_record_not_upload);
        else {
            if(recording.getStatusOnServer().equals("super"))
                holder.ivUploaded.setImageResource(R.drawable.ic_record_super);
            else if(recording.getStatusOnServer().equals("promoted"))
                holder.ivUploaded.setImageResource(R.drawable.ic_record_promote);
            else if(recording.getStatusOnServer().equals("delayed"))
                holder.ivUploaded.setImageResource(R.drawable.ic_record_extend);
            else
                holder.ivUploaded.setImageResource(R.drawable.ic_record_upload);
        }
        // Picasso shows the placeholder while the logo loads, and a new into() on a reused row's
        // ImageView replaces that view's earlier request.
        Picasso.with(fragment.getContext()).load(recording.getCompanyLogoUrl()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        holder.llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording.getUploadId().equals("")) {
                    Intent intent = new Intent(fragment.getContext(), UploadSongActivity.class)
                            .putExtra("RecordingId", Integer.toString(recording.getId()))
                            .putExtra("Position", thisPosition);
                    // Started on the fragment, so the result with code 10 comes back to the
                    // fragment. RecordingId is sent as a string.
                    fragment.startActivityForResult(intent, 10);
                } else {
                    Log.d("TAG", "onClick: " + recording.getUploadId());
                    Intent intent = new Intent(fragment.getContext(), UploadedSongDetailActivity.class)
                            .putExtra("UploadId", recording.getUploadId())
                            .putExtra("SongLink", recording.getRecordingUrl())
                            .putExtra("Position", thisPosition);
                    // Code 11; SongLink uses the recording's own URL instead of asking the server.
                    fragment.startActivityForResult(intent, 11);
                }
            }
        });

        return convertView;
    }

    /**
     * Drops the entry at that index and redraws; an index outside the list makes remove throw.
     */
    public void removePosition(int position) {
        recordingList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Each server song is matched by upload id. Delay and promote flags both "1" give "super",
     * only delay gives "delayed", only promote gives "promoted", and neither gives "uploaded". For
     * example deleystatus "1" with promotestatus "0" becomes "delayed" and the extend icon. Songs
     * with no matching recording are skipped, and the list is redrawn once after the loop.
     */
    public void updateRecordStatus(ArrayList<Songlist> songlists) {
        for (Songlist songlist : songlists) {
            Recording recording = findRecordingById(songlist.getUploadid());
            if (recording != null) {
                if(songlist.getDeleystatus().equals("1") && songlist.getPromotestatus().equals("1"))
                    recording.setStatusOnServer("super");
                else if(songlist.getDeleystatus().equals("1"))
                    recording.setStatusOnServer("delayed");
                else if(songlist.getPromotestatus().equals("1"))
                    recording.setStatusOnServer("promoted");
                else
                    recording.setStatusOnServer("uploaded");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first recording with an equal upload id, or null if none
     * matches.
     */
    private Recording findRecordingById(String upload_id) {
        for (Recording recording : recordingList) {
            if (recording.getUploadId().equals(upload_id))
                return recording;
        }
        return null;
    }

    public class ViewHolder {

        ImageView ivUploaded;
        ImageView ivCompanyLogo;
        ImageView ivPlaySong;
        TextView tvSongName;
        TextView tvSongDuration, txtRef;
        TextView tvSingerName;
        LinearLayout llRecord;

        /**
         * Views are found with plain findViewById, once per inflated row, since getView keeps this
         * holder in the row's tag.
         */
        public ViewHolder(View itemView) {
            ivUploaded = itemView.findViewById(R.id.ivUploaded);
            ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
            ivPlaySong = itemView.findViewById(R.id.ivPlaySong);
            tvSongName = itemView.findViewById(R.id.tvSongName);
            tvSongDuration = itemView.findViewById(R.id.tvSongDuration);
            tvSingerName = itemView.findViewById(R.id.tvSingerName);
            txtRef = itemView.findViewById(R.id.txtRef);
            llRecord = itemView.findViewById(R.id.llRecord);
        }
    }
}
