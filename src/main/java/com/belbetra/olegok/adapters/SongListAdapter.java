/*
 * Backs a list of songs in which each row shows rate, name, duration, singer, total mark, company
 * icon and a king image for rate 1, plus a favourite heart and a play button; tapping the row
 * opens a detail screen. One MediaPlayer serves all rows, and currentPlayedRingtonePath and
 * ivCurrentPlaying record which link is loaded and whose button shows pause. A play tap resets the
 * player, then setMediaPlayer sets the source on a background thread and prepares asynchronously;
 * the prepared listener queues message 8 a second later, and the handler starts playback.
 * Favourite taps call the server through Retrofit and, on success, flip the item's flag and heart
 * icon.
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
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongListAdapter extends BaseAdapter {
    /**
     * Static, so shared by every adapter instance; set true after a successful add and false after
     * a successful remove, so it only reflects the last change.
     */
    public static boolean isFavourite = false;
    /**
     * UserName and token are re-read from the "USER_PROFILE" preferences on every getView and
     * passed to the favourite calls.
     */
    public String UserName = "";
    public String token = "";
    ArrayList<Songlist> songlistArrayList;
    SharedPreferences pref;
    boolean isPlaying = false;
    MediaPlayer mediaPlayer;
    Dialog d;
    ViewHolder holder;
    private Context mcontext;
    /**
     * Play button of the row whose song was last started; listeners and the handler switch its
     * icon between play and pause.
     */
    private ImageView ivCurrentPlaying;
    /**
     * Link of the song now loaded into the player; cleared whenever playback stops, completes or
     * fails.
     */
    private String currentPlayedRingtonePath = "";
    // Any message closes the progress dialog; message 8 means the player is prepared and should start.
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }

            if (msg.what == 8) {
                // Runs on the looper of the thread that built the adapter, so the player start and
                // the icon change happen there.
                mediaPlayer.start();

                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
                }
            }
            return false;
        }
    });
    private LayoutInflater inflater = null;

    /**
     * The list is held by reference, not copied, and one player is created here and reused for
     * every song.
     */
    public SongListAdapter(ArrayList<Songlist> songlistArrayList, Context context) {
        this.mcontext = context;
        this.songlistArrayList = songlistArrayList;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // reset returns the player to idle so a later setDataSource is allowed; message 9 only
        // closes the progress dialog, and returning true marks the error handled, so the
        // completion listener is not called for it.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                currentPlayedRingtonePath = "";
                mp.reset();
                handler.sendEmptyMessage(9);
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                Toast.makeText(mcontext, "Can't play", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // Start is delayed 1000 ms, and the progress dialog stays up until then; a new
                // play tap removes a pending message 8 before resetting.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });

        // Leaves the player reset and idle, so the next tap can set a new data source.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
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

    @Override
    public int getCount() {
        return songlistArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return songlistArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, since the items carry no id of their own here.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflate only when there is no recycled row; the holder is kept in the tag so recycled
        // rows reuse their bound views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_song_list, viewGroup, false);
            Log.d("TAG", "POSITION : " + i);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvSerialNumber.setText(String.valueOf(songlistArrayList.get(i).getRate()));
        holder.tvSongName.setText(songlistArrayList.get(i).getSongname());
        holder.tvSongDuration.setText(songlistArrayList.get(i).getSongtime());
        holder.tvSingerName.setText(songlistArrayList.get(i).getSinger());
        holder.tvTotalMark.setText(songlistArrayList.get(i).getTotalmark());


        Picasso.with(mcontext).load(songlistArrayList.get(i).getCompanyicon()).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(holder.ivCompanyLogo);
        // Compared as text, so only a rate whose string form is "1" shows the king image;
        // INVISIBLE rather than GONE keeps its space in the row, and the else branch hides an
        // image left visible by a recycled row.
        if (String.valueOf(songlistArrayList.get(i).getRate()).equals("1")) {
            holder.ivKingImg.setVisibility(View.VISIBLE);
        } else {
            holder.ivKingImg.setVisibility(View.INVISIBLE);
        }
        // "0" gives a white heart and "1" a red one; any other value leaves whatever icon the
        // recycled row already had.
        if(songlistArrayList.get(i).getFavorite().equalsIgnoreCase("0")){
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
        }
        else if (songlistArrayList.get(i).getFavorite().equalsIgnoreCase("1")){
            holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
        }

        // Final copy so the click listener can hand the holder to the favourite calls.
        final ViewHolder favouriteHolder = holder;


        pref = mcontext.getSharedPreferences("USER_PROFILE",mcontext.MODE_PRIVATE);
        UserName = pref.getString(Const.USERNAME, "");
        token = pref.getString(Const.ACCESS_TOKEN, "");

        holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so after a successful add, the next tap on the
                // same row sends a remove.
                if(songlistArrayList.get(i).getFavorite().equalsIgnoreCase("0")){
                    apiCallAddToFavourite(i,favouriteHolder, token,UserName,songlistArrayList.get(i).getUploadid(),"user");
                }
                else if (songlistArrayList.get(i).getFavorite().equalsIgnoreCase("1")){
                    apiCallremoveFavourite(i,favouriteHolder, token,UserName,songlistArrayList.get(i).getUploadid(),"user");
                }


            }
        });

        // Every rebind resets this button to the play icon, so a recycled row does not keep a
        // pause icon from another song.
        holder.ivPlaySongLink.setImageResource(R.drawable.ic_myheartplay);

        // The position is stored on the button and read back at click time, so the index matches
        // the item this row last showed.
        holder.ivPlaySongLink.setTag(i);
        holder.ivPlaySongLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int index = (Integer) view.getTag();
                    // A tap on the button whose link matches the loaded one is a stop; any other
                    // tap switches songs.
                    if (songlistArrayList.get(index).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                        // Same song tapped again: stop it
                        currentPlayedRingtonePath = "";
                        ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);

                        if (mediaPlayer != null && songlistArrayList.get(index).getSonglink().length() > 0 && mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            mediaPlayer.reset();
                        }
                    } else {
                        // Restores the play icon on the button of the song being replaced.
                        if (ivCurrentPlaying != null) {
                            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                        }
                        // removeMessages(8) drops a start queued for the previous song, and reset
                        // is needed before setDataSource can take the new link.
                        if (mediaPlayer != null && songlistArrayList.get(index).getSonglink().length() > 0) {
                            handler.removeMessages(8);
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            mediaPlayer.reset();
                        }

                        // Remembered so the handler and listeners update this button's icon later.
                        ivCurrentPlaying = (ImageView) view;

                        setMediaPlayer(songlistArrayList.get(index).getSonglink());
                    }
            }
        });

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row tap passes the upload id and song link to UploadedSongDetailActivity.
                Intent intent = (new Intent(mcontext, UploadedSongDetailActivity.class)).putExtra("UploadId", songlistArrayList.get(i).getUploadid()).putExtra("SongLink",songlistArrayList.get(i).getSonglink());
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Records the path before playing, so a second tap on the same button is taken as stop. Shows
     * a dialog that the handler closes on any message, then sets the source and calls prepareAsync
     * on a new thread. The result arrives through the prepared or error listener. For an empty
     * path, only message 9 is sent, which just closes the dialog.
     */
    private void setMediaPlayer(final String path) {
        currentPlayedRingtonePath = path;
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
                        // Posted to the handler's thread because the Toast and the player reset
                        // belong there rather than on this worker thread; message 9 then closes
                        // the dialog.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                currentPlayedRingtonePath = "";
                                mediaPlayer.reset();
                                Toast.makeText(mcontext, "Can't play", Toast.LENGTH_SHORT).show();
                            }
                        });
                        handler.sendEmptyMessage(9);
                    }
                } else {
                    handler.sendEmptyMessage(9);
                }
            }
        }).start();
    }

    /**
     * For the host to call when the list goes away; nothing in the adapter creates a new player
     * after this.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * For the host to call to stop playback: it clears the loaded link and the pause icon, then
     * rewinds and resets the player, so the next tap on any button starts fresh.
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
     * Shows a progress dialog, builds the API from App.retrofit and enqueues the add; Retrofit
     * delivers the callbacks on Android's main thread, so the views can be changed there.
     */
    public void apiCallAddToFavourite(final int position, final ViewHolder holder, String AccessToken, String Username, String SongId, String type) {
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(AccessToken, Username, SongId, type);
        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                dialog.dismiss();
                // A 400 response carries its body in errorBody, which is parsed with Gson into the
                // same response type only to show its message.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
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

                } else {

                    // A null body, which covers non-400 error codes, returns with no message; the
                    // dialog was already closed above.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));

                        // The model is updated as well as the icon, so a later tap or rebind sees
                        // the new flag.
                        songlistArrayList.get(position).setFavorite("1");
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_red);
                        isFavourite = true;

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        // Under an "error" code, only the "Username added before" message is
                        // shown; any other message is dropped.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        dialog.dismiss();
                        // Any other meta code shows the server's message and changes nothing.
                        Toast.makeText(mcontext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
                // Network failure only closes the dialog; the flag and icon stay as they were.
                dialog.dismiss();

            }
        });

    }

    /**
     * Mirrors apiCallAddToFavourite with the remove endpoint; on success it sets the flag to "0",
     * shows the white heart and clears isFavourite.
     */
    public void apiCallremoveFavourite(final int position, final ViewHolder holder, String AccessToken, String Username, String SongId, String type) {
        final Dialog dialog = ProgressDialog.show(mcontext, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(AccessToken, Username, SongId, type);
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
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

                } else
                {

                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 17: " + new Gson().toJson(response));

                        songlistArrayList.get(position).setFavorite("0");
                        holder.ivFavourite.setImageResource(R.drawable.ic_heart_white);
                        isFavourite = false;
                        // Unlike the add path, this rebinds all visible rows, which also resets
                        // every play button to the play icon.
                        notifyDataSetChanged();

                    }
                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 18: " + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(mcontext, "Username added before", Toast.LENGTH_LONG).show();

                        }

                    }
                    else {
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

    class ViewHolder {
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
        @BindView(R.id.llContainer)
        LinearLayout llContainer;
        @BindView(R.id.ivKingImg)
        ImageView ivKingImg;
        @BindView(R.id.ivFavourite)
        ImageView ivFavourite;
        @BindView(R.id.ivPlaySongLink)
        ImageView ivPlaySongLink;
        @BindView(R.id.linearFavorite)
        LinearLayout linearFavorite;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
