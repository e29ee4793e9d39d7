/*
 * Shows a user's favourites in a RecyclerView, where each row is either a singer song or a user
 * upload; the two are told apart by the JSON form of the row's Songlist. Singer rows hand their
 * download, lock, price and favourite controls to SongAdapterHelper. Upload rows get a play/stop
 * toggle backed by one shared MediaPlayer, whose prepare, start and error steps meet on a Handler
 * through messages 8 and 9. Removing a favourite calls the remote API, reads the removed id back
 * out of the serialized response, and drops the matching TmpSong from tmpSongs, the list the
 * adapter displays.
 */
package com.belbetra.olegok.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.ProfileFavSingerDetailActivity;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFavouriteRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    ArrayList<Songlist> songlistArrayList;
    private LayoutInflater inflater = null;
    /**
     * Passed on to SongAdapterHelper so it can ask the owner to refresh after it changes a song.
     */
    private SongAdapterHelper.RefreshList refreshList;
    /**
     * The list the adapter actually displays. getItemCount, every bind and every removal use it,
     * and removal changes it in place.
     */
    private ArrayList<TmpSong> tmpSongs;
    private SongAdapterHelper helper;
    private boolean isLogin;
    public String username = "";
    public String token = "";
    /**
     * Link of the upload now loaded or playing, or empty when nothing is. A tap on a row whose
     * link equals this (ignoring case) means stop, and any other tap means play.
     */
    private String currentPlayedRingtonePath = "";
    /**
     * Play icon of the row currently playing, kept so its icon can be switched back when playback
     * stops, fails or moves to another row.
     */
    private ImageView ivCurrentPlaying;
    MediaPlayer mediaPlayer;
    ProgressDialog progressDialog;
    /**
     * Holds the holder most recently bound; each onBindViewHolder call overwrites it.
     */
    private ViewHolder holder;
    /**
     * Pixel size for the profile image, square on both sides.
     */
    private int size = 0;

    /**
     * Shared by every singer row. The row position is read from the view tag at click time, and
     * the song id is sent with user type "singer".
     */
    private View.OnClickListener favouriteIconOnClickListenerForSinger = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isLogin is read once in the constructor, so a logout or login after the adapter is
            // built is not seen here.
            if (isLogin) {
                Object object = v.getTag();
                if (object instanceof Integer) {
                    int index = (Integer) object;
                    apiCallremoveFavourite(token, username, tmpSongs.get(index).getSonglist().getSongid(), "singer", "notDownload");
                }
            }
        }
    };

    public ProfileFavouriteRecyclerAdapter(ArrayList<Songlist> songlistArrayList, Context context, ArrayList<TmpSong> tmpSongs, SongAdapterHelper.RefreshList refreshList) {
        mContext = context;
        this.songlistArrayList = songlistArrayList;
        this.refreshList = refreshList;
        this.tmpSongs = tmpSongs;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMediaPlayer();
        // Login state, username and token are read once from the USER_PROFILE preferences; they
        // default to false and empty strings when absent.
        SharedPreferences prefs = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = prefs.getString(Const.USERNAME, "");
        token = prefs.getString(Const.ACCESS_TOKEN, "");
        isLogin = prefs.getBoolean(Const.IS_LOGGEDIN, false);
        helper = new SongAdapterHelper(context, this.refreshList);
        // 60 dp turned into pixels for this screen's density, so the resized profile images keep
        // the same physical size on every device.
        size = Utilities.dp2px(mContext, 60.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_favourite_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdr, final int pos) {
        // Which branch below runs depends on plain text searches in the Gson JSON of the row's
        // Songlist. "singer_img" together with a non-empty buy type gives a singer row, and
        // "userimg" gives an upload row. A row matching neither gets only the text and images set
        // at the end.
        holder = ((ViewHolder) holdr);

        String response = new Gson().toJson(tmpSongs.get(pos).getSonglist());
        if (response.contains("singer_img") && !tmpSongs.get(pos).getSonglist().getBuyType().equals("")) {
            GenericSongModel song = new GenericSongModel(tmpSongs.get(pos).getSonglist());
            song.setFavourite("1");
            holder.ivFavourite.setTag(pos);
            holder.ivFavourite.setOnClickListener(favouriteIconOnClickListenerForSinger);
            holder.linearFavorite.setTag(pos);
            holder.linearFavorite.setOnClickListener(favouriteIconOnClickListenerForSinger);
            // Holders are recycled, so listeners left by an upload row bound earlier are cleared;
            // otherwise a tap on a singer row would open the upload detail screen.
            holder.parentView.setOnClickListener(null);
            holder.ivProfile.setOnClickListener(null);
            helper.initSongControls(pos, song, holder.ivDownLoadSong, holder.ivLock, holder.tvSongPrice, holder.ivFavourite, null, holder.tvDownloadProgress, holder.row, "fav");
        } else if (response.contains("userimg")) {
            holder.ivDownLoadSong.setImageResource(R.drawable.ic_myheartplay);
            holder.ivDownLoadSong.setTag(pos);
            holder.ivDownLoadSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    // Tapping the row that is already playing stops it. Clearing the path first
                    // makes the next tap on this row start playback again.
                    if (tmpSongs.get(index).getSonglist().getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
                        currentPlayedRingtonePath = "";
                        ((ImageView) view).setImageResource(R.drawable.ic_myheartplay);
                        if (mediaPlayer != null && tmpSongs.get(index).getSonglist().getSonglink().length() > 0) {
                            handler.removeMessages(8);
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            // reset returns the player to its idle state, which setDataSource
                            // needs before a new source can be set. Removing message 8 cancels a
                            // start that is still pending.
                            mediaPlayer.reset();
                        }
                    } else {
                        // Before switching rows, the old row's icon is set back to play, so only
                        // one row ever shows the pause icon.
                        if (ivCurrentPlaying != null) {
                            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                        }
                        if (mediaPlayer != null && tmpSongs.get(index).getSonglist().getSonglink().length() > 0) {
                            handler.removeMessages(8);
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            mediaPlayer.reset();
                        }
                        ivCurrentPlaying = (ImageView) view;
                        // If the new link is empty, the stop and reset above are skipped, and
                        // setMediaPlayer only shows and then closes its progress dialog.
                        setMediaPlayer(tmpSongs.get(index).getSonglist().getSonglink());
                    }
                }
            });
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is captured when the row is bound, unlike the tag-based listeners that
                    // read the index at click time.
                    Intent in = new Intent(mContext, ProfileFavSingerDetailActivity.class).putExtra("UserName", tmpSongs.get(pos).getSonglist().getUsername());
                    mContext.startActivity(in);
                }
            });
            holder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(mContext, ProfileFavSingerDetailActivity.class).putExtra("UserName", tmpSongs.get(pos).getSonglist().getUsername());
                    mContext.startActivity(in);
                }
            });
            holder.linearFavorite.setTag(pos);
            holder.linearFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin) {
                        final Object object = view.getTag();
                        if (object instanceof Integer) {
                            final int index = (int) object;
                            // Upload rows are removed by upload id with user type "user".
                            // removeSongFromList matches on the upload id for this reason.
                            apiCallremoveFavourite(token, username, tmpSongs.get(index).getSonglist().getUploadid(), "user", "notDownload");
                        }
                    }
                }
            });
        }
        Log.d("TAG", "getView: " + response);
        holder.tvSongName.setText(tmpSongs.get(pos).getSonglist().getSongname());
        holder.tvSingerName.setText(tmpSongs.get(pos).getSonglist().getSinger());
        holder.tvSongDuration.setText(tmpSongs.get(pos).getSonglist().getSongtime());
        // Both image loads run for every row type. Picasso shows the placeholder until the image
        // loads.
        Picasso.with(mContext).load(tmpSongs.get(pos).getSonglist().getSingerImg()).placeholder(R.drawable.ic_default).resize(size, size).centerCrop().into(holder.ivProfile);
        Picasso.with(mContext).load(tmpSongs.get(pos).getSonglist().getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when rows are removed.
        return i;
    }

    @Override
    public int getItemCount() {
        return tmpSongs.size();
    }

    /**
     * Builds the one player shared by all upload rows. Its three listeners keep
     * currentPlayedRingtonePath, the row icon and the progress dialog in step with the player
     * state.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                Toast.makeText(mContext, "Can't play", Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                currentPlayedRingtonePath = "";
                mp.reset();
                // Returning true marks the error as handled, so Android does not also call the
                // completion listener after an error.
                return true;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback does not start here: message 8 is posted one second later, and the
                // handler starts the player and closes the progress dialog.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPlayedRingtonePath = "";
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
                }
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    // reset leaves the player idle, so the next tap can set a new data source.
                    mediaPlayer.reset();
                }
            }
        });
    }

    // Message 8 starts playback once prepared; any other message only closes the progress dialog.
    private Handler handler = new Handler(new Handler.Callback() {

        // Messages posted from the loading thread are handled on the looper of the thread that
        // built the adapter. Both message 8 and message 9 close the progress dialog first.
        @Override
        public boolean handleMessage(Message msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (msg.what == 8) {
                mediaPlayer.start();
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_songrate_pause);
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    private void setMediaPlayer(final String path) {
        // The path is recorded before loading finishes, so a second tap on the same row during
        // loading is taken as a stop.
        currentPlayedRingtonePath = path;
        progressDialog = ProgressDialog.show(mContext, "", "Please Wait...");
        // setDataSource and prepareAsync run off the calling thread. A failure clears the path and
        // sends message 9, which only closes the dialog. The row icon stays as set.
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

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The pending start is removed first so the handler does not call start on a released
            // player.
            handler.removeMessages(8);
            mediaPlayer.release();
        }
    }

    public void pauseMediaPlayer() {
        currentPlayedRingtonePath = "";
        if (ivCurrentPlaying != null) {
            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
        }
        // Pause, seek and reset leave the player idle and ready for a new source; the player is
        // not released.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaPlayer.reset();

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProfileOfFav)
        CircularImageView ivProfile;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivDownloadSong)
        ImageView ivDownLoadSong;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields below from itemView through the
            // ProfileFavouriteRecyclerAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * check decides whether the local download record is marked unfavourited. Both callers in this
     * class pass "notDownload", so from here only the list is changed.
     */
    private void apiCallremoveFavourite(String accesstoken, String username, String songId, String usertype, final String check) {
        final Dialog dialog = ProgressDialog.show(mContext, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(accesstoken, username, songId, usertype);
        // The result is handled in enqueue's callbacks, and every path closes the dialog,
        // including onFailure.
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse: " + response.code());
                // The whole Retrofit Response, including the raw OkHttp request, is serialized
                // here. findSongIdFromResponse reads the id back out of this text, so the JSON
                // must keep that structure.
                String stringJson = new Gson().toJson(response);
                Log.d("TAG", "onResponse: " + stringJson);
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // For a 400, the error body is parsed as the same callback type and
                            // its meta message is shown. An IOException while reading the body is
                            // only printed.
                            RemoveFavouriteSongCallBack callBackResult = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", callBackResult.getMeta().getCode());
                            Toast.makeText(mContext, callBackResult.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "Remove Favourite Response 19: " + stringJson);
                    // If no id can be recovered, nothing is removed, even though the server
                    // reported success.
                    String songId = findSongIdFromResponse(stringJson);
                    if (!TextUtils.isEmpty(songId)) {
                        if (check.equalsIgnoreCase("shouldDownload")) {
                            DatabaseHelper databaseHelper = new DatabaseHelper(mContext);
                            DownloadFileDetailModel db = new DownloadFileDetailModel();
                            db.setFavourite("0");
                            databaseHelper.updateDownloadFileModelForFavUnFav(db, songId);
                        }
                        removeSongFromList(songId);
                    }
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                    dialog.dismiss();
                    Log.d("TAG", "Remove Favourite Response 20: " + new Gson().toJson(response));
                    // An "error" code only shows a toast when the message is exactly "Username
                    // added before", ignoring case. Other error messages are silent.
                    if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                        Toast.makeText(mContext, "Username added before", Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(mContext, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    // Reads the "songid" form field back out of the request that is serialized inside the response.
    private String findSongIdFromResponse(String response) {
        // Example: encodedNames ["accesstoken","username","songid","usertype"] with encodedValues
        // ["t","u","42","user"] returns "42". A missing key along the path, or name and value
        // lists of different lengths, returns null.
        Log.d("TAG", "encodedValueList: response " + response);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            JSONObject rawResponse = jsonResponse.getJSONObject("rawResponse");
            JSONObject request = rawResponse.getJSONObject("request");
            JSONObject bodyObject = request.getJSONObject("body");
            JSONArray encodedNameList = bodyObject.getJSONArray("encodedNames");
            JSONArray encodedValueList = bodyObject.getJSONArray("encodedValues");
            if (encodedNameList != null && encodedValueList != null && encodedNameList.length() == encodedValueList.length()) {
                for (int i = 0; i < encodedNameList.length(); i++) {
                    String nameItem = encodedNameList.getString(i);
                    if ("songid".equals(nameItem)) {
                        String songId = encodedValueList.getString(i);
                        Log.d("TAG", "songId from encodedValueList response: " + songId);
                        return songId;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void removeSongFromList(String songId) {
        // The lock is on tmpSongs itself, the list shown by the adapter.
        synchronized (tmpSongs) {
            TmpSong targetRemoveSong = null;
            for (TmpSong song : tmpSongs) {
                // Only the first row whose id matches is removed: an upload row was removed by its upload id.
                if (!TextUtils.isEmpty(songId) && songId.equals(song.getSonglist().getUploadid() != null ? song.getSonglist().getUploadid() : song.getSonglist().getSongid())) {
                    // The row's uploadid is used when it is non-null, otherwise its songid. For
                    // example, a row with uploadid "u5" and songid "s3" matches "u5" but not "s3".
                    targetRemoveSong = song;
                    break;
                }
            }

            if (targetRemoveSong != null) {
                tmpSongs.remove(targetRemoveSong);
                // The favourite flag is cleared on the removed row's Songlist object too, so any
                // other holder of that object sees it as unfavourited.
                targetRemoveSong.getSonglist().setFavorite("0");
                // Every row is redrawn, not just the removed one, because positions after it shift
                // and the position tags set in onBindViewHolder must be refreshed.
                notifyDataSetChanged();
            }
        }
    }
}
