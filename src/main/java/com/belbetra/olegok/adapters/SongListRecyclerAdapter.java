/*
 * Shows songs in a RecyclerView, fills each row from a Songlist item, and lets the user preview a
 * song's audio, toggle it as a favourite, or open its detail screen. One shared MediaPlayer serves
 * every row. A play tap stores the link in currentPlayedRingtonePath, remembers the tapped icon in
 * ivCurrentPlaying, and sets the data source on a new thread. The prepared listener then posts
 * message 8, and the handler starts playback a second later. Completion, error, a repeat tap or
 * pauseMediaPlayer clear the stored link, restore the play icon and reset the player for a new
 * source. Favourite taps call an add or remove endpoint and, on success, flip the item's flag
 * between "0" and "1" and redraw the list; favourite and detail taps need a static login flag or
 * defer to the LoginRegister callback.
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
import com.belbetra.olegok.activities.LoginActivity;
import com.belbetra.olegok.activities.RegisterActivity;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongListRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by every adapter instance. It becomes true after a successful add
     * and false after a successful remove.
     */
    public static boolean isFavourite = false;
    ViewHolder holder;
    /**
     * Re-read from the USER_PROFILE preferences on every bind, then passed, together with token,
     * to the favourite calls.
     */
    public String UserName = "";
    public String token = "";
    /**
     * Loading dialog for the current song; the handler and the error listener dismiss it.
     */
    Dialog d;
    SharedPreferences pref;
    ArrayList<Songlist> songlistArrayList;
    LoginRegister loginRegister;
    boolean isPlaying = false;
    MediaPlayer mediaPlayer;
    /**
     * Link now loading or playing, with empty meaning nothing is active. A tap on a row whose link
     * equals this value is treated as a stop.
     */
    private String currentPlayedRingtonePath = "";
    /**
     * Handler(Callback) binds to the looper of the thread that builds the adapter. Messages posted
     * from the loading thread or the prepared listener are therefore handled there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any message closes the loading dialog, including message 9 posted when loading could
            // not begin.
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
            // Only message 8, posted by the prepared listener, starts playback and switches the
            // active icon to pause.
            if (msg.what == 8) {
                mediaPlayer.start();
                if (ivCurrentPlaying != null)
                    ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
            }
            return false;
        }
    });
    /**
     * Play icon of the row last tapped, so its image can be swapped when playback starts, stops or
     * fails.
     */
    private ImageView ivCurrentPlaying;
    private Context mcontext;
    private LayoutInflater inflater = null;

    public SongListRecyclerAdapter(ArrayList<Songlist> songlistArrayList, Context context, LoginRegister loginRegister) {
        this.loginRegister = loginRegister;
        this.mcontext = context;
        this.songlistArrayList = songlistArrayList;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMediaPlayer();
    }

    /**
     * Called once from the constructor. The listeners set here drive the whole playback cycle, so
     * this must run before any play tap.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Removes a pending delayed start so the handler never starts a player that has
                // just been reset.
                handler.removeMessages(8);
                if (d != null && d.isShowing()) {
                    d.dismiss();
                }
                currentPlayedRingtonePath = "";
                // reset returns the player to the idle state, which is the only state in which the
                // next setDataSource call is accepted.
                mp.reset();
                if (ivCurrentPlaying != null)
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                Toast.makeText(mcontext, "Can't play", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Start is deferred by 1000 ms through message 8 instead of happening here, and
                // the handler also closes the dialog at that time.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPlayedRingtonePath = "";
                if (ivCurrentPlaying != null)
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    // Resetting after completion lets the next tap load a new source into the same
                    // player.
                    mediaPlayer.reset();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_song_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // The item's rate is shown as the row's serial-number text.
        holder.tvSerialNumber.setText(String.valueOf(songlistArrayList.get(position).getRate()));

        holder.tvSongName.setText(songlistArrayList.get(position).getSongname());

        holder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());
        holder.tvSingerName.setText(songlistArrayList.get(position).getSinger());

        holder.tvTotalMark.setText(songlistArrayList.get(position).getTotalmark());
        Picasso.with(mcontext).load(songlistArrayList.get(position).getCompanyicon()).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(holder.ivCompanyLogo);
        // The crown shows only when the rate's text equals "1". For example, rate 1 gives "1" and
        // is shown, while rate 12 gives "12" and is hidden. INVISIBLE keeps the image's space, so
        // the row does not shift.
        if (String.valueOf(songlistArrayList.get(position).getRate()).equals("1")) {
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }
        // The favourite flag is a string. A value other than "0" or "1" leaves whatever heart the
        // recycled row already had.
        if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);

        } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")) {
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);

        }
        // Preferences are read again on each bind, so a login made after the list was built is
        // picked up on the next redraw.
        pref = mcontext.getSharedPreferences("USER_PROFILE",
                Context.MODE_PRIVATE);
        UserName = pref.getString(Const.USERNAME, "");
        token = pref.getString(Const.ACCESS_TOKEN, "");

        holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state comes from static flags on the two login screens.
                if (LoginActivity.isLogin || RegisterActivity.isLogin) {
                    // The flag is read at click time, so after a successful add the same row's
                    // next tap removes the favourite.
                    if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("0")) {
                        apiCallAddToFavourite(position, holder, token, UserName, songlistArrayList.get(position).getUploadid(), "user");

                    } else if (songlistArrayList.get(position).getFavorite().equalsIgnoreCase("1")){
                        apiCallremoveFavourite(position, holder, token, UserName, songlistArrayList.get(position).getUploadid(), "user");

                    }
                } else {
                    loginRegister.checkLogin();
                }
            }
        });

        // Each bind draws the play icon and stores the position in the tag. The click handler
        // reads the index back from the tapped view.
        holder.ivPlaySongLink.setImageResource(R.drawable.ic_myheartplay);
        holder.ivPlaySongLink.setTag(position);
        holder.ivPlaySongLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (Integer) view.getTag();
                // A matching link means a stop tap. Otherwise, the previous row's icon is
                // restored, any playing audio is stopped, and the new link is loaded.
                if (songlistArrayList.get(index).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                    currentPlayedRingtonePath = "";
                    ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);

                    // Stops only while the player is actually playing, and skips rows whose link
                    // is empty.
                    if (mediaPlayer != null && songlistArrayList.get(index).getSonglink().length() > 0 && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }
                } else {
                    if (ivCurrentPlaying != null)
                        ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                    if (mediaPlayer != null && songlistArrayList.get(index).getSonglink().length() > 0 && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mediaPlayer.reset();
                    }
                    // Remembered before loading, so the handler or the listeners can update this
                    // icon later.
                    ivCurrentPlaying = (ImageView) view;
                    setMediaPlayer(songlistArrayList.get(index).getSonglink());
                }
            }
        });


        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginActivity.isLogin || RegisterActivity.isLogin) {
                    // Passes the upload id and song link to the detail screen under the keys
                    // "UploadId" and "SongLink".
                    Intent intent = new Intent(mcontext, UploadedSongDetailActivity.class).putExtra("UploadId", songlistArrayList.get(position).getUploadid()).putExtra("SongLink", songlistArrayList.get(position).getSonglink());
                    mcontext.startActivity(intent);
                } else {
                    loginRegister.checkLogin();
                }

            }
        });

    }


    @Override
    public long getItemId(int position) {
        // Returns the position itself as the id, so the id changes whenever items move.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.songlistArrayList.size();
    }

    /**
     * Records the path before loading, so a second tap on the same row counts as a stop even while
     * the song is preparing. setDataSource runs on a new thread, and prepareAsync reports back
     * through the prepared or error listener. An empty path, or an exception from setDataSource,
     * posts message 9, which only dismisses the dialog.
     */
    private void setMediaPlayer(final String path) {
        this.currentPlayedRingtonePath = path;
        d = ProgressDialog.show(mcontext, "", "Please Wait...");
        new Thread(new Runnable() {
            @Override
            public void run() {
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
     * Frees the player's native resources. The field still points to the released instance and is
     * not recreated, so no other player method on this adapter should follow.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Stops playback from outside the list and returns both the icon and the player to their idle
     * state, ready for a new source.
     */
    public void pauseMediaPlayer() {
        this.currentPlayedRingtonePath = "";
        if (ivCurrentPlaying != null)
            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaPlayer.reset();
        }
    }

    //..........................Add Favourite Song.............................................................

    public void apiCallAddToFavourite(final int position, final ViewHolder holder, String AccessToken, String Username, String SongId, String type) {


        // The progress dialog stays up while the request runs; the first line of each callback
        // dismisses it.
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(AccessToken, Username, SongId, type);
        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {

            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                dialog.dismiss();
                // A 400 status carries its error JSON in errorBody. Gson parses that JSON into the
                // same callback type, and its meta message is toasted.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);

                    try {
                        if (response.errorBody() != null) {

                            // errorBody().string() consumes the body, so it is read once and
                            // parsed from that single string.
                            AddToFavouriteSongCallBack errorResponse = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", errorResponse.getMeta().getCode());

                            dialog.dismiss();
                            Log.d("TAG", "Song Details Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, errorResponse.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A missing body on a non-400 status is only logged, and the row keeps its old
                    // favourite state.
                    if (response.body() == null) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        // The item and its icon are updated at once. notifyDataSetChanged then
                        // rebinds every row, which redraws the heart from the new flag.
                        songlistArrayList.get(position).setFavorite("1");
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
                        isFavourite = true;
                        notifyDataSetChanged();


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {

                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        // For an "error" code, a toast appears only when the message equals this
                        // exact text. Any other error message passes without telling the user.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        dialog.dismiss();
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
            // On a network or conversion failure, the dialog closes and the favourite state stays
            // unchanged.
            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
               dialog.dismiss();
            }

        });
    }


    //.........................Remove Favourite Songs..................................................

    public void apiCallremoveFavourite(final int position, final ViewHolder holder, String AccessToken, String Username, String SongId, String type) {


        // Works like the add call but uses the removeFavourite endpoint. Success sets the flag to
        // "0" and shows the white heart.
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(AccessToken, Username, SongId, type);
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {

            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                // Same 400 handling as the add call: the error body is parsed into
                // RemoveFavouriteSongCallBack, and its message is shown.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);

                    try {
                        if (response.errorBody() != null) {

                            RemoveFavouriteSongCallBack errorResponse = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", errorResponse.getMeta().getCode());

                            dialog.dismiss();
                            Log.d("TAG", "Remove Favourite Response else part : " + new Gson().toJson(response));
                            Toast.makeText(mcontext, errorResponse.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (response.body() == null) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 1: " + new Gson().toJson(response));
                        // Clearing the flag makes the next tap on this row call the add endpoint
                        // again.
                        songlistArrayList.get(position).setFavorite("0");
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
                        isFavourite = false;
                        notifyDataSetChanged();


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {

                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 2: " + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        dialog.dismiss();
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            // On failure, the dialog closes and the item's flag is left as it was.
            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }

        });
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llContainer)
        LinearLayout llContainer;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        @BindView(R.id.tvSerialNumber)
        TextView tvSerialNumber;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.tvTotalMark)
        TextView tvTotalMark;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.ivPlaySongLink)
        ImageView ivPlaySongLink;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
