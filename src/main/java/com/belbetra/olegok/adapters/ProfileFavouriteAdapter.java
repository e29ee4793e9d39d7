/*
 * Backs a list of favourite songs: it renders each Songlist as a row, plays previews and removes
 * favourites. getView chooses a row behaviour by serializing the item to JSON and looking for a
 * singer-image or user-image key. Singer entries hand their controls to SongAdapterHelper, and
 * user entries get a preview toggle on one MediaPlayer shared by all rows. setMediaPlayer prepares
 * that player on a background thread, the prepared listener posts message 8 after one second, and
 * the handler then starts playback and swaps the row icon. Removal calls the remote API and, on
 * success, deletes the item from the shared list and redraws the rows.
 */
package com.belbetra.olegok.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.ProfileFavSingerDetailActivity;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFavouriteAdapter extends BaseAdapter {
    /**
     * Loading dialog, replaced on each setMediaPlayer call. The handler dismisses it on any
     * message it receives.
     */
    ProgressDialog progressDialog;
    /**
     * Single player for every row. It is created once in the constructor and reset between songs.
     */
    MediaPlayer mediaPlayer;
    /**
     * Read from the USER_PROFILE preferences in the constructor and sent with each
     * remove-favourite request; empty if the key is missing.
     */
    public String username = "";
    public String token = "";
    /**
     * Link of the preview that is loading or playing, or empty when none is. Tapping a row whose
     * link equals this, ignoring case, stops playback instead of starting it.
     */
    private String currentPlayedRingtonePath = "";
    /**
     * Side length in pixels for profile images, derived from 60dp.
     */
    private int size = 0;
    /**
     * Bound to the looper of the thread that built the adapter, so the background loader and the
     * player listeners reach the views through messages sent here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message, including 9 sent on failures, closes the loading dialog first.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Message 8 comes only from the prepared listener, one second after preparation
            // finishes.
            if (msg.what == 8) {
                mediaPlayer.start();
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
                }

            }
            return false;
        }
    });
    ArrayList<Songlist> songlistArrayList;
    private Context mContext;
    private LayoutInflater inflater = null;
    private SongAdapterHelper helper;
    /**
     * Icon of the row whose preview is loading or playing. It goes back to the play icon when
     * another row starts, and on error, completion or pause.
     */
    private ImageView ivCurrentPlaying;

    public ProfileFavouriteAdapter(ArrayList<Songlist> favouriteList, Context applicationContext) {
        this.mContext = applicationContext;
        this.songlistArrayList = favouriteList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Player and listeners exist before any row can ask for a preview.
        initMediaPlayer();
        SharedPreferences settings = applicationContext.getSharedPreferences("USER_PROFILE", 0);
        username = settings.getString(Const.USERNAME, "");
        token = settings.getString(Const.ACCESS_TOKEN, "");
        helper = new SongAdapterHelper(applicationContext);
        size = Utilities.dp2px(mContext, 60);
    }

    @Override
    public int getCount() {
        // Count follows the live list, so a removal in apiCallremoveFavourite shrinks the list
        // once notifyDataSetChanged runs.
        return songlistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Songlist, so callers that need the item must index
        // songlistArrayList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row view references filled by ButterKnife.bind through
     * ProfileFavouriteAdapter$ViewHolder_ViewBinding. One holder is made per inflated row and
     * stored as that row's tag.
     */
    class ViewHolder {

        @BindView(R.id.ivProfileOfFav)
        CircularImageView ivProfile;
        @BindView(R.id.ivDownloadSong)
        ImageView ivDownLoadSong;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;
        @BindView(R.id.ivLock)
        ImageView ivLock;
        @BindView(R.id.tvSongPrice)
        TextView tvSongPrice;
        @BindView(R.id.tvDownloadSongProgress)
        TextView tvDownloadProgress;
        @BindView(R.id.parentView)
        LinearLayout parentView;
        @BindView(R.id.row)
        LinearLayout row;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Recycled rows reuse the holder in their tag and keep whatever listeners were last set on
        // them, which is why each branch below clears or reassigns them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_profile_favourite_list, null);
            holder = new ViewHolder(convertView);
            Log.d("TAG", "getView: "+ "SingerImage="+songlistArrayList.get(position).getSingerImg());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Used only to see which image key Gson wrote. Gson leaves out null fields by default, so
        // a key is present only when its field holds a value.
        final String convertJsonstring = new Gson().toJson(songlistArrayList.get(position));

        // Singer favourites carry "singer_img", user uploads carry "userimg"
        if (convertJsonstring.contains("singer_img") && !songlistArrayList.get(position).getBuyType().equals("")) {
            // Singer entry with a non-empty buy type: it is wrapped as a favourite
            // GenericSongModel for the helper, after clearing the listeners a previous user entry
            // may have left on this row.
            final GenericSongModel genericSongModel = new GenericSongModel(songlistArrayList.get(position));
            genericSongModel.setFavourite("1");
            holder.parentView.setOnClickListener(null);
            holder.ivProfile.setOnClickListener(null);
            holder.linearFavorite.setOnClickListener(null);
            helper.initSongControls(position, genericSongModel, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, holder.linearFavorite, holder.tvDownloadProgress,holder.row,"");
            // Set after the helper call, so this is the listener left on ivFavourite. Removal is
            // keyed by song id with block "singer".
            holder.ivFavourite.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiCallremoveFavourite(position, token, username, songlistArrayList.get(position).getSongid(), "singer");
                        }
                    });
        } else if (convertJsonstring.contains("userimg")) {
            // User upload: the download icon becomes a play toggle. Its tag holds the position,
            // and the click handler reads it back.
            holder.ivDownLoadSong.setImageResource(R.drawable.ic_myheartplay);
            holder.ivDownLoadSong.setTag(position);

            holder.ivDownLoadSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (int) view.getTag();
                    // Tapping the active row stops it: the path is cleared, the icon is reset, and
                    // the player is paused and reset only if isPlaying is true.
                    if (songlistArrayList.get(position).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                        currentPlayedRingtonePath = "";
                        ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);

                        if (mediaPlayer != null && songlistArrayList.get(position).getSonglink().length() > 0) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                            }
                        }
                    } else {
                        // A different row: the previous icon is reset, a pending delayed start is
                        // cancelled, and the player is reset to Idle so setDataSource can be
                        // called again. With an empty link the player is not reset, and
                        // setMediaPlayer just closes the dialog.
                        if (ivCurrentPlaying != null) {
                            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                        }

                        if (mediaPlayer != null && songlistArrayList.get(position).getSonglink().length() > 0) {
                            handler.removeMessages(8);
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            mediaPlayer.reset();
                        }
                        // Recorded before loading so the handler and the player listeners update
                        // this row's icon.
                        ivCurrentPlaying = (ImageView) view;
                        setMediaPlayer(songlistArrayList.get(position).getSonglink());
                    }
                }
            });

            // Both the row and its profile image open the detail screen for this entry's username.
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, ProfileFavSingerDetailActivity.class).putExtra("UserName", songlistArrayList.get(position).getUsername());
                    mContext.startActivity(in);
                }
            });

            holder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, ProfileFavSingerDetailActivity.class).putExtra("UserName", songlistArrayList.get(position).getUsername());
                    mContext.startActivity(in);
                }
            });


            // User entries are removed by upload id with block "user", through linearFavorite
            // rather than ivFavourite.
            holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiCallremoveFavourite(position, token, username, songlistArrayList.get(position).getUploadid(), "user");
                }
            });
        }

        Log.d("TAG", "getView: "+convertJsonstring);
        // Applied to every row whatever branch ran; a row that matched neither branch keeps
        // listeners from its earlier use.
        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());
        // Profile image is cropped to a square of size pixels, with a placeholder shown while it
        // loads.
        Picasso.with(mContext).load(songlistArrayList.get(position).getSingerImg()).placeholder(R.drawable.ic_default).resize(size, size).centerCrop().into(holder.ivProfile);
        Picasso.with(mContext).load(songlistArrayList.get(position).getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        return convertView;
    }

    /**
     * Wires the shared player's listeners. Error and completion both return the UI to its idle
     * state, and preparation schedules the delayed start.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener is not
                // called as well. Message 9 only closes the loading dialog.
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                Toast.makeText(mContext, "Can't play", Toast.LENGTH_SHORT).show();
                currentPlayedRingtonePath = "";
                handler.sendEmptyMessage(9);
                return true;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // reset returns the player to Idle, so the next setDataSource can succeed.
                currentPlayedRingtonePath = "";

                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }

                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    mediaPlayer.reset();
                }
            }
        });
    }

    /**
     * Records the path first, so a second tap on the same row stops it. The dialog is shown on the
     * calling thread, and the source is set on a new thread. A prepared source continues through
     * the prepared listener and message 8. An empty path or an exception sends 9, which only
     * closes the dialog.
     */
    private void setMediaPlayer(final String path) {
        currentPlayedRingtonePath = path;
        progressDialog = ProgressDialog.show(mContext, "", "Please Wait...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (path.length() > 0) {
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing the path makes the next tap on this row try again instead of
                        // stopping.
                        currentPlayedRingtonePath = "";
                        handler.sendEmptyMessage(9);
                    }
                } else {
                    handler.sendEmptyMessage(9);
                }
            }
        }).start();
    }

    /**
     * Frees the shared player. Nothing in this adapter creates a new one, so previews stop working
     * afterwards.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Stops any preview, restores the icon and returns the player to Idle so the next tap can load
     * a new source.
     */
    public void pauseMediaPlayer() {
        currentPlayedRingtonePath = "";
        if (ivCurrentPlaying != null) {
            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaPlayer.reset();
        }
    }


    /**
     * Removes a favourite on the server. SongId is a song id or an upload id, matching block
     * "singer" or "user". The position is captured at click time and removed from the list only
     * when the reply's meta code is RESP_OKAY.
     */
    private void apiCallremoveFavourite(final int position, String AccessToken, String Username, String SongId, String block) {

        final Dialog dialog = ProgressDialog.show(mContext, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // enqueue sends the request asynchronously, and Retrofit delivers the callbacks on the
        // Android main thread, so they can touch the list and the dialog.
        final Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(AccessToken, Username, SongId, block);
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                // Only a 400 response is parsed from the error body, using the same envelope type.
                // Other branches read the success body when there is one.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();

                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // The error body is read once as a string and parsed with the same
                            // envelope type, and its meta message is shown as a toast.
                            RemoveFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Toast.makeText(mContext, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "Remove Favourite Response 9: " + new Gson().toJson(response));
                    // Example: removing position 2 from five items leaves four, and the old items
                    // 3 and 4 become 2 and 3. notifyDataSetChanged rebinds the rows, so their
                    // listeners capture the new positions.
                    songlistArrayList.get(position).setFavorite("0");
                    songlistArrayList.remove(position);
                    notifyDataSetChanged();
                    Toast.makeText(mContext, "Remove From Favourite: ", Toast.LENGTH_SHORT).show();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                    dialog.dismiss();
                    Log.d("TAG", "Remove Favourite Response 10: " + new Gson().toJson(response));

                    if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                        Toast.makeText(mContext, "Username added before", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any other meta code shows the server's message.
                    dialog.dismiss();
                    Toast.makeText(mContext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                // A network failure only closes the dialog, with no message to the user.
                dialog.dismiss();
            }
        });
    }
}
