/*
 * Shows the user's downloaded songs as swipeable, draggable rows and keeps the list, the local
 * database and the server in step with what the user does. The constructor reads an access token
 * and a username from the USER_PROFILE preferences, which later go with each favourite request.
 * onBindViewHolder fills a row and wires its handlers: play opens the recording screen, the delete
 * panel removes the files, the database row and the list entry, a long press reports a drag start,
 * and the heart calls apiCallFavUnFav. Drags arrive through onItemMove, which swaps items and
 * stores the new order; the host calls saveStates and restoreStates to keep swipe states.
 */
package com.belbetra.olegok.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.VideoRecordingPracticeActivity;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.myinterface.ItemMoveInterface;
import com.belbetra.olegok.myinterface.ItemTouchHelperViewHolder;
import com.belbetra.olegok.myinterface.OnStartDragListener;
import com.belbetra.olegok.utilities.Const;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePersonalDownloadAdapterCopy extends RecyclerView.Adapter implements ItemMoveInterface {
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private final OnStartDragListener mDragStartListener;
    private Context mcontext;
    /**
     * The caller's list itself, not a copy, so removals and swaps made here also change the
     * caller's list.
     */
    private ArrayList<DownloadFileDetailModel> downloadFileDetailModelList;
    private LayoutInflater inflater = null;
    private DatabaseHelper databaseHelper;
    /**
     * Read once in the constructor; later changes to the stored preferences are not seen by this
     * adapter.
     */
    private String token = "", username = "";
    /**
     * Set on every bind, so it points at whichever row was bound last; the favourite callbacks
     * change the heart icon through it.
     */
    ViewHolder holder;
    private SharedPreferences sharedPreferences;
    /**
     * Carries only the new favourite flag into the database update; apiCallFavUnFav replaces it on
     * each request.
     */
    private DownloadFileDetailModel fileDetailModel;
    ArrayList<String> stringArrayList;

    public ProfilePersonalDownloadAdapterCopy(Context context, ArrayList<DownloadFileDetailModel> downloadFileDetailModelList, OnStartDragListener dragstartListener) {
        this.mcontext = context;
        this.downloadFileDetailModelList = downloadFileDetailModelList;
        this.mDragStartListener = dragstartListener;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sharedPreferences = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPreferences.getString(Const.USERNAME, "");
        fileDetailModel = new DownloadFileDetailModel();
    }

    public DownloadFileDetailModel getModelByPosition(int position) {
        return downloadFileDetailModelList.get(position);
    }

    /**
     * Removes by index and then redraws every row. The index must be a current adapter position,
     * which is what the delete handler passes.
     */
    public void removePosition(int position) {
        downloadFileDetailModelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps open/closed swipe states across recreation. They are keyed by song id strings, as
     * bound in onBindViewHolder.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_download_song_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vHolder, final int position) {
        holder = (ViewHolder) vHolder;
        final DownloadFileDetailModel model = downloadFileDetailModelList.get(position);
        holder.tvDownloadListInflaterSongName.setText(model.getSongName());
        holder.tvDownloadListInflaterArtistName.setText(model.getSongArtist());
        holder.tvDownloadListInflaterDayCount.setText(Integer.toString(model.getDayLeft(mcontext)));
        holder.tvDownloadListInflaterSongDuration.setText(model.getSongDuration());

        Picasso.with(mcontext)
                .load(model.getCompanyLogoUrl())
                .placeholder(R.drawable.ic_circle_comp_original_icon)
                .into(holder.ivCompanyLogo);

        // File.length() returns 0 for a missing file, so a song whose video is gone shows a zero
        // size.
        File recordedAudioFile = new File(model.getVideoDownloadFilePath(mcontext));
        // The first division by 1024 is integer division and drops leftover bytes before the float
        // division. Example: 5,500,000 bytes becomes 5371, then 5.245…; "#.00" formats that as
        // "5.25", so the row shows "5.25.mb".
        float file_size = recordedAudioFile.length() / 1024 / 1024.0f;
        DecimalFormat df2 = new DecimalFormat("#.00");
        holder.tvSongSize.setText(df2.format(file_size) + ".mb");
        // Sends the three stored file paths, the song details and the whole downloaded list. Three
        // static fields of the recording screen are reset before startActivity, so the new screen
        // reads the reset values when it starts.
        holder.ivPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, VideoRecordingPracticeActivity.class);
                intent.putExtra("VideoPath", model.getVideoDownloadFilePath(mcontext));
                intent.putExtra("NonVocalPath", model.getNonVocalDownloadFilePath(mcontext));
                intent.putExtra("VocalPath", model.getVocalDownloadFilePath(mcontext));
                intent.putExtra("Songid", model.getSongId());
                intent.putExtra("Songname", model.getSongName());
                intent.putExtra("Singername", model.getSongArtist());
                intent.putExtra("CompanyLogoUrl", model.getCompanyLogoUrl());
                intent.putExtra("RecordingMode", "Audio");
                // The list resolves to the Serializable putExtra overload, so every model in it
                // must be serializable.
                intent.putExtra("DownloadedList", downloadFileDetailModelList);
                intent.putExtra("from", "download_screen");
                VideoRecordingPracticeActivity.videoWhenStop=0;
                VideoRecordingPracticeActivity.isFirstTime=true;
                VideoRecordingPracticeActivity.isPressedNextPrevious=false;
                mcontext.startActivity(intent);
            }
        });

        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the bound position goes stale after
                // moves and deletions. NO_POSITION means the row is already gone or a layout is
                // pending, and then nothing is deleted.
                int deletePos = vHolder.getAdapterPosition();
                if (deletePos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Files go first, then the database row by song id, then the list entry at the
                // current position.
                model.removeFiles(mcontext);
                DatabaseHelper helper = new DatabaseHelper(mcontext);
                helper.removeSongById(model.getSongId());
                removePosition(deletePos);
                notifyDataSetChanged();
            }
        });

        holder.llSongView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mDragStartListener.onStartDrag(vHolder);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The key is the song id, so a saved swipe state follows the song, not the row slot,
        // after moves or deletions.
        binderHelper.bind(holder.swipe_layout, model.getSongId());

        // Only "0" and "1" choose an icon; any other value keeps whatever icon the recycled view
        // already had.
        if (downloadFileDetailModelList.get(position).getFavourite().equalsIgnoreCase("0")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
        } else if (downloadFileDetailModelList.get(position).getFavourite().equalsIgnoreCase("1")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
        }

        holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same click-time position rule as delete, so the flag read matches the
                // tapped song even after reordering.
                int pos = vHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                String SongId = downloadFileDetailModelList.get(pos).getSongId();
                String fav = downloadFileDetailModelList.get(pos).getFavourite();
                // Passes the current flag: apiCallFavUnFav treats "1" as a request to remove the
                // favourite and "0" as a request to add it.
                apiCallFavUnFav(pos, token, username, SongId, "singer", fav);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not stay with its song after a move or a deletion.
        return position;
    }

    @Override
    public int getItemCount() {
        return downloadFileDetailModelList.size();
    }

    /**
     * The ButterKnife binding class fills these fields in the constructor. onItemSelected tints
     * the row, and onItemClear sets colour 0, which is fully transparent.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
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
        @BindView(R.id.llSongView)
        LinearLayout llSongView;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout swipe_layout;
        @BindView(R.id.llDelete)
        LinearLayout llDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.parseColor("#DB1570"));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Each call swaps two entries, animates the move and writes the whole reordered list to
        // the database through a new helper. Returning true reports that the move was applied.
        Collections.swap(downloadFileDetailModelList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        DatabaseHelper helper = new DatabaseHelper(mcontext);
        helper.setReorder(downloadFileDetailModelList);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Shows a progress dialog, then sends a remove request when fav is "1" or an add request when
     * fav is "0"; every response or failure dismisses the dialog. On RESP_OKAY, the new flag is
     * set on the list item at pos and stored in the database by SongId, and the rows are redrawn.
     * An "error" code shows a toast only for one known message, and any other code shows the
     * server's message.
     */
    private void apiCallFavUnFav(final int pos, String Access_Token, String Username, final String SongId, String Type, String fav) {
        databaseHelper = new DatabaseHelper(mcontext);
        fileDetailModel = new DownloadFileDetailModel();
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();
        final API api = App.retrofit.create(API.class);

        // pos and SongId are final because the callbacks use them after this method has returned.
        if (fav.equalsIgnoreCase("1")) {
            Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(Access_Token, Username, SongId, Type);
            removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
                @Override
                public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // Retrofit gives a null body for a non-2xx reply, so such a reply leaves both
                    // the flag and the icon unchanged.
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "Remove Favourite Response 13: " + new Gson().toJson(response));
                        // Only the favourite field of this fresh model is set; the database update
                        // uses it for the row with SongId.
                        fileDetailModel.setFavourite("0");
                        // The list item is updated too, so a rebind and the next tap see "0" and
                        // send an add request.
                        downloadFileDetailModelList.get(pos).setFavourite("0");
                        databaseHelper.updateDownloadFileModelForFavUnFav(fileDetailModel, SongId);
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
                        notifyDataSetChanged();
                        notifyItemChanged(pos);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "Remove Favourite Response 14: " + new Gson().toJson(response));
                        // Among "error" replies, only this exact message, compared ignoring case,
                        // gives feedback; other error messages are dropped silently.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username removed before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // Any other code shows the server's message and leaves the flag unchanged.
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {

                    // A network failure only closes the dialog; the flag stays as it was, so the
                    // user can tap again.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else if (fav.equalsIgnoreCase("0")) {
            // Mirrors the remove branch with the opposite flag: success stores "1" and shows the
            // red heart.
            Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(Access_Token, Username, SongId, Type);
            addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
                @Override
                public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "Remove Favourite Response 15: " + new Gson().toJson(response));
                        fileDetailModel.setFavourite("1");
                        // Keeps the list in step with the database, so the next tap on this row
                        // sends a remove request.
                        downloadFileDetailModelList.get(pos).setFavourite("1");
                        databaseHelper.updateDownloadFileModelForFavUnFav(fileDetailModel, SongId);
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
                        notifyDataSetChanged();
                        notifyItemChanged(pos);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "Remove Favourite Response 16: " + new Gson().toJson(response));
                        // The same message check as the remove branch, here echoing the server
                        // text in the toast.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {

                    // As in the remove branch, a failure changes nothing except closing the
                    // dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
