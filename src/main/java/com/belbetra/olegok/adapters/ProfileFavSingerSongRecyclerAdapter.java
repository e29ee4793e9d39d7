/*
 * Shows a list of uploaded songs in a RecyclerView, one row per Uploadlist entry, and handles
 * three row actions: toggling favourite state on the server, previewing the audio, and opening a
 * detail screen. onBindViewHolder fills each row and attaches its click listeners. Favourite
 * clicks go through apiCallAddToFavourite or apiCallremoveFavourite, which change the item's flag
 * and rebind that row on success. All rows share one MediaPlayer, created in the constructor;
 * currentPlayedRingtonePath and ivCurrentPlaying record the active song and play button.
 * setMediaPlayer loads a song on a worker thread, and the handler starts playback and closes the
 * wait dialog.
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
import android.support.annotation.NonNull;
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

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Uploadlist;
import com.belbetra.olegok.utilities.Const;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFavSingerSongRecyclerAdapter extends RecyclerView.Adapter {

    private View view;
    private LayoutInflater inflater = null;
    private Context mcontext;
    private RecyclerViewHolder recyclerViewHolder;
    /**
     * Play button of the row whose song is loading or playing. It is reset to the play icon when
     * another song starts, on completion, on error or on pause.
     */
    private ImageView ivCurrentPlaying;
    /**
     * Link of the song that is loading or playing, or empty when none is. Binding compares each
     * row's link with it to pick the pause or the play icon.
     */
    private String currentPlayedRingtonePath = "";
    ArrayList<Uploadlist> songlistArrayList;
    MediaPlayer mediaPlayer;
    SharedPreferences sharedPreferences;
    String UserName, token;

    /**
     * Static, so it is shared by every adapter instance. It is set to true after a successful add
     * and to false after a successful remove.
     */
    public static boolean isFavourite = false;

    public ProfileFavSingerSongRecyclerAdapter(Context context,ArrayList<Uploadlist> songlist) {
        this.mcontext = context;
        this.songlistArrayList = songlist;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The player is created here, so it exists before any row can be clicked.
        initMediaPlayer();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_profile_fav_singer_song_list, parent, false);
        recyclerViewHolder = new RecyclerViewHolder(view);

        return recyclerViewHolder;
    }

    RecyclerViewHolder holder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        holder = (RecyclerViewHolder) viewHolder;

        // The crown icon appears only on the first row. INVISIBLE keeps the icon's space in the
        // layout on the other rows.
        if(position==0){
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }

        // The extension is the text after the last dot. For example, ".../a.mp4" gives "mp4",
        // which hides the play button, while ".../a.mp3" shows it. With no dot, lastIndexOf
        // returns -1 and the whole link is compared.
        String temp = songlistArrayList.get(position).getSonglink();
        String extension = temp.substring(temp.lastIndexOf(".")+1);
        if(extension.equalsIgnoreCase("mp4")){
            holder.ivPlaySong.setVisibility(View.INVISIBLE);
        } else {
            holder.ivPlaySong.setVisibility(View.VISIBLE);
        }
        // The number shown is one-based: position 0 shows "1".
        holder.tvNumber.setText(position+1+"");
        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        holder.tvUserStar.setText(songlistArrayList.get(position).getTotalmark());
        Picasso.with(mcontext).load(songlistArrayList.get(position).getCompanyicon())
                .placeholder(R.drawable.ic_circle_comp_original_icon)
                .into(holder.ivCompanyLogo);

        // The favourite flag is a string. "0" shows the white heart and "1" the red one; any other
        // value leaves whatever image the recycled view already had.
        if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);

        } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);

        }
        // User name and token are read from the "USER_PROFILE" preferences, defaulting to empty
        // strings, and are sent with the favourite requests.
        sharedPreferences = mcontext.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        UserName = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the click happens, not when the row was bound, so the
                // request always matches the item's current state.
                if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
                    apiCallAddToFavourite(position, token, UserName, songlistArrayList.get(position).getUploadid());
                } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")) {
                    apiCallremoveFavourite(position, token, UserName, songlistArrayList.get(position).getUploadid());
                }
            }
        });

        // The row showing the song now loading or playing gets the pause icon and becomes
        // ivCurrentPlaying. If a recycled button now shows a different song, it is dropped from
        // ivCurrentPlaying, so later resets do not change that row.
        if (currentPlayedRingtonePath.length() > 0
                && currentPlayedRingtonePath.equalsIgnoreCase(songlistArrayList.get(position).getSonglink())) {
            holder.ivPlaySong.setImageResource(R.drawable.ic_songrate_pause);
            ivCurrentPlaying = holder.ivPlaySong;
        } else {
            holder.ivPlaySong.setImageResource(R.drawable.ic_myheartplay);
            if (ivCurrentPlaying == holder.ivPlaySong) {
                ivCurrentPlaying = null;
            }
        }
        // The bound index is stored on the button, so the click handler reads it back from the
        // view rather than from the bind call.
        holder.ivPlaySong.setTag(position);

        holder.ivPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int i = (int) view.getTag();
                // Clicking the active song's button stops it: the path is cleared and the icon
                // returns to play. The player is paused and reset only if it is actually playing.
                if (songlistArrayList.get(i).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                    currentPlayedRingtonePath = "";
                    ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);

                    if (mediaPlayer != null) {
                        if (songlistArrayList.get(i).getSonglink().length() > 0) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                            }
                        }
                    }
                } else {
                    // Clicking another song resets the previous button's icon and stops any
                    // playback. It then makes this button the current one and loads the new link.
                    if (ivCurrentPlaying != null) {
                        ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                    }
                    if (mediaPlayer != null) {
                        if (songlistArrayList.get(i).getSonglink().length() > 0) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                            }
                        }
                    }
                    ivCurrentPlaying = (ImageView) view;
                    setMediaPlayer(songlistArrayList.get(i).getSonglink());
                }
            }
        });

        holder.wholeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the row's upload id and song link as the "UploadId"
                // and "SongLink" extras.
                Intent intent=new Intent(mcontext,UploadedSongDetailActivity.class)
                        .putExtra("UploadId", songlistArrayList.get(position).getUploadid())
                        .putExtra("SongLink", songlistArrayList.get(position).getSonglink());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public int getItemCount() {
        return songlistArrayList.size();
    }

    /**
     * Sends an add-favourite request for one upload, with the fixed type "user", and handles the
     * reply asynchronously through Retrofit's enqueue.
     */
    public void apiCallAddToFavourite(final int position, String AccessToken, String Username, String UploadId) {
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = App.retrofit.create(API.class)
                .addToFavourite(AccessToken, Username, UploadId, "user");

        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {

                // On HTTP 400 the error body is parsed with Gson into the same response type, and
                // its meta message is toasted. An IOException while reading the body is only
                // printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            AddToFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Song Details Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // A "RESP_OKAY" meta code marks the item with flag "1" and rebinds just that
                    // row, turning its heart red.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        songlistArrayList.get(position).setFavorite("1");
                        isFavourite = true;
                        notifyItemChanged(position);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        // An "error" code gives feedback only for this exact message; other error
                        // messages produce no toast.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
                // Network or conversion failures arrive here and are shown with the throwable's
                // message.
                Toast.makeText(mcontext, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors apiCallAddToFavourite with a remove-favourite request. Success sets the flag to "0"
     * and rebinds the row, turning its heart white.
     */
    public void apiCallremoveFavourite(final int position, String AccessToken, String Username, String UploadId) {
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = App.retrofit.create(API.class)
                .removeFavourite(AccessToken, Username, UploadId, "user");

        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {

                // A 400 error body is parsed and its message toasted, as in the add path.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            RemoveFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Remove Favourite Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // "RESP_OKAY" means the removal took effect, so the local flag is changed to
                    // match.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        Log.d("TAG", "Remove Favourite Response 5: " + new Gson().toJson(response));
                        songlistArrayList.get(position).setFavorite("0");
                        isFavourite = false;
                        notifyItemChanged(position);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        Log.d("TAG", "Remove Favourite Response 6: " + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                Toast.makeText(mcontext, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sets up the shared player on the music stream and installs its error, prepared and
     * completion listeners, which drive the icons and the handler messages.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On error the state is cleared, the player is reset to idle so a new source can
                // be set, and message 9 closes the wait dialog.
                currentPlayedRingtonePath = "";
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                mp.reset();
                handler.sendEmptyMessage(9);
                Toast.makeText(mcontext, "Can't play", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so the player does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts one second after preparation, through message 8 to the handler.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a song finishes, the path and icon are cleared and the player is reset to
                // idle. setDataSource accepts a new source only from the idle state.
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
     * Progress dialog shown while a song loads; the handler closes it.
     */
    Dialog d;
    // Message 8: player prepared, start playback; any other message only closes the progress dialog
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is closed for every message, whether playback starts or loading failed.
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
            if (msg.what == 8) {
                mediaPlayer.start();
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
                }
            }
            // Returning false also lets the Handler's own handleMessage run; this plain Handler
            // does nothing there.
            return false;
        }
    });

    /**
     * Records the path first, so a row bound during loading already shows the pause icon. It then
     * shows the wait dialog and sets the source on a new thread. prepareAsync returns at once, and
     * the prepared listener continues the flow.
     */
    private void setMediaPlayer(final String path) {
        currentPlayedRingtonePath = path;
        d = ProgressDialog.show(mcontext, "", "Please Wait...");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty link loads nothing and only closes the dialog.
                if (path.length() > 0) {
                    try {
                        mediaPlayer.setDataSource(path);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Frees the player's resources; a released MediaPlayer cannot be used again, and the field
     * still points to it.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Stops any preview from outside the adapter: it clears the active path and icon, then rewinds
     * and resets the player to idle.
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
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor, from
     * the views of the inflated row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.wholeRow)
        LinearLayout wholeRow;

        public RecyclerViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
