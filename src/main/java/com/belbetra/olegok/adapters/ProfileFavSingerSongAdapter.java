/*
 * Backs a list of uploaded songs. Each row shows a rank, song details, a company logo, a favourite
 * heart and a play button. getView fills rows and wires clicks: a heart click calls
 * apiCallAddToFavourite or apiCallremoveFavourite, and on success these flip the item's favorite
 * flag and call notifyDataSetChanged to redraw. A play click goes through setMediaPlayer, which
 * prepares the single shared MediaPlayer on a worker thread. The prepared listener then posts
 * message 8, and handler starts playback. currentPlayedRingtonePath and ivCurrentPlaying track
 * what is playing and which button shows it; the error, completion and pause paths clear them.
 */
package com.belbetra.olegok.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Uploadlist;
import com.belbetra.olegok.utilities.Const;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFavSingerSongAdapter extends BaseAdapter {

    private Context mcontext;
    ArrayList<Uploadlist> songlistArrayList;
    /**
     * Play button of the row whose song is loading or playing, so its icon can be reset when
     * another song starts or playback ends. getView sets it back to null when that button's view
     * is recycled for a different song.
     */
    private ImageView ivCurrentPlaying;
    /**
     * Link of the song being loaded or played. An empty string means nothing is playing. It is
     * compared case-insensitively with each item's link.
     */
    private String currentPlayedRingtonePath = "";
    MediaPlayer mediaPlayer;
    SharedPreferences sharedPreferences;
    String UserName, token;
    /**
     * Reassigned on every getView call. The click listeners do not read it; they use the captured
     * position or the clicked view.
     */
    ViewHolder holder;
    /**
     * Static, so it is shared by all instances. It holds the outcome of the last successful add
     * (true) or remove (false).
     */
    public static boolean isFavourite = false;
    /**
     * Wait dialog created by setMediaPlayer. It is dismissed by handler or by the error listener.
     */
    Dialog d;
    private LayoutInflater inflater = null;
    // handler
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every message. This includes 9, which setMediaPlayer sends on failure or an
            // empty link; 9 has no case below, so for 9 dismissing the dialog is the only effect.
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
            switch (msg.what) {
                case 8:
                    // Message 8 comes from onPrepared, so the player is prepared and can start.
                    // The row's button then switches to the pause icon.
                    mediaPlayer.start();
                    if (ivCurrentPlaying != null) {
                        ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public ProfileFavSingerSongAdapter(Context mcontext, ArrayList<Uploadlist> songlistArrayList) {
        this.mcontext = mcontext;
        this.songlistArrayList = songlistArrayList;
        inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One player is created per adapter and reused for every song.
        initMediaPlayer();
    }

    @Override
    public int getCount() {
        return songlistArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Uploadlist item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when there is no recycled view. Otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.row_profile_fav_singer_song_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the crown's visibility because a recycled row keeps whatever it had
        // before. Only the first row shows it.
        if (position == 0) {
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }
        // Evaluated left to right: position + 1 is added as ints first, then turned into a string.
        // Position 2 shows "3".
        holder.tvNumber.setText(position + 1 + "");
        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        holder.tvUserStar.setText(songlistArrayList.get(position).getTotalmark());
        Picasso.with(mcontext).load(songlistArrayList.get(position).getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        // "0" gives a white heart and "1" a red heart. Any other value leaves the icon as the
        // recycled view had it.
        if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
        } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
        }

        // Read again on every getView call. The click listener reads the UserName and token fields
        // when clicked, so it uses the last values read here.
        sharedPreferences = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        UserName = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the flag at click time. After a success,
                // notifyDataSetChanged rebinds the row, so the next click takes the other branch.
                if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
                    apiCallAddToFavourite(position, token, UserName,
                            songlistArrayList.get(position).getUploadid());
                } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")) {
                    apiCallremoveFavourite(position, token, UserName,
                            songlistArrayList.get(position).getUploadid());
                }
            }
        });

        // play song
        if (currentPlayedRingtonePath.length() > 0
                && songlistArrayList.get(position).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
            // The row that matches the current link gets the pause icon and becomes
            // ivCurrentPlaying. After scrolling, the playing song may be shown by a different
            // button view than the one first clicked.
            holder.ivPlaySong.setImageResource(R.drawable.ic_songrate_pause);
            ivCurrentPlaying = holder.ivPlaySong;
        } else {
            holder.ivPlaySong.setImageResource(R.drawable.ic_myheartplay);
            // This button now shows another song. The reference is dropped so that a later reset
            // does not change the icon of an unrelated row.
            if (ivCurrentPlaying == holder.ivPlaySong) {
                ivCurrentPlaying = null;
            }
        }
        // The index is kept on the view and read when clicked, so a recycled button always acts on
        // the song it currently shows.
        holder.ivPlaySong.setTag(position);
        holder.ivPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int index = (Integer) view.getTag();
                // Clicking the song that is already active stops it. The link is cleared, the icon
                // resets, and the player is paused and reset only if it is actually playing.
                if (songlistArrayList.get(index).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                    currentPlayedRingtonePath = "";
                    ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);
                    if (mediaPlayer != null
                            && songlistArrayList.get(index).getSonglink().length() > 0
                            && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }
                } else {
                    // A different song was clicked. The previous button's icon is reset and
                    // current playback is stopped. This button is then recorded and the new link
                    // is loaded.
                    if (ivCurrentPlaying != null) {
                        ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                    }
                    if (mediaPlayer != null
                            && songlistArrayList.get(index).getSonglink().length() > 0
                            && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }

                    ivCurrentPlaying = (ImageView) view;
                    setMediaPlayer(songlistArrayList.get(index).getSonglink());

                }
            }
        });
        return convertView;
    }

    /**
     * Filled by ProfileFavSingerSongAdapter$ViewHolder_ViewBinding through ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.ivPlaySong)
        ImageView ivPlaySong;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvUserStar)
        TextView tvUserStar;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //AddTofavourite Api
    public void apiCallAddToFavourite(int position, String AccessToken, String Username, String UploadId) {
        // Modal wait dialog shown for the length of the request. Every response and failure path
        // dismisses it.
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();
        // Enqueued asynchronously. The position is captured so the same list item is updated when
        // the reply arrives.
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = App.retrofit.create(API.class).addToFavourite(AccessToken, Username, UploadId, "user");
        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                dialog.dismiss();
                // A 400 reply has no parsed body, so the error body is parsed with Gson into the
                // same callback type to show the server's message. A read failure is only printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    // 400 bad request: read the message from the error body
                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            AddToFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            dialog.dismiss();
                            Log.d("TAG", "Song Details Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // For other statuses that carry a body, body() is read directly.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        songlistArrayList.get(position).setFavorite("1");
                        notifyDataSetChanged();
                        isFavourite = true;
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before"))
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
                // A network failure only closes the dialog. The item's flag and heart stay as they
                // were.
                dialog.dismiss();
            }
        });

    }

    //  removeFavourite Api
    public void apiCallremoveFavourite(int position, String AccessToken, String Username, String UploadId) {
        // Follows the same steps as apiCallAddToFavourite. A success sets the item's flag to "0"
        // and isFavourite to false.
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = App.retrofit.create(API.class).removeFavourite(AccessToken, Username, UploadId, "user");
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    // 400 bad request: read the message from the error body
                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            RemoveFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            dialog.dismiss();
                            Log.d("TAG", "Remove Favourite Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 7: " + new Gson().toJson(response));
                        // The item is marked not favourite, and the redraw shows the white heart.
                        songlistArrayList.get(position).setFavorite("0");
                        notifyDataSetChanged();
                        isFavourite = false;
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 8: " + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before"))
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Plays on the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (d != null && d.isShowing()) {
                    d.dismiss();
                }
                currentPlayedRingtonePath = "";
                mp.reset();
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                Toast.makeText(mcontext, "Can't play", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener. The reset returns the player to the idle state for the
                // next song.
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts one second after preparation, through message 8 on the handler's
                // thread rather than directly from this callback.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });

        mediaPlayer
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a song finishes, the active link and icon are cleared and the
                        // player is reset. This lets the next setMediaPlayer call give it a new
                        // data source, which a player only accepts in the idle state.
                        currentPlayedRingtonePath = "";
                        if (ivCurrentPlaying != null) {
                            ivCurrentPlaying
                                    .setImageResource(R.drawable.ic_myheartplay);
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.seekTo(0);
                            mediaPlayer.reset();
                        }
                    }
                });
    }
    private void setMediaPlayer(final String path) {
        // The link is stored before loading starts, so any redraw in the meantime already shows
        // this row's pause icon.
        this.currentPlayedRingtonePath = path;
        d = ProgressDialog.show(mcontext, "",
                "Please Wait...");
        // setDataSource and prepareAsync run off the calling thread. Completion is reported later
        // through onPrepared or onError.
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (path.length() > 0)
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If loading fails, the player is reset and the active link cleared.
                        // Message 9 then closes the wait dialog.
                        mediaPlayer.reset();
                        currentPlayedRingtonePath = "";
                        handler.sendEmptyMessage(9);
                    }
                else
                    handler.sendEmptyMessage(9);
            }
        }).start();
    }

    public void releaseMediaPlayer() {

        if (mediaPlayer != null) {
            // Frees the player's native resources.
            mediaPlayer.release();

        }
    }


    public void pauseMediaPlayer() {
        // Stops any playback and returns the player to the idle state. It also clears the active
        // link and icon, so the next play click starts from a clean state.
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

}
