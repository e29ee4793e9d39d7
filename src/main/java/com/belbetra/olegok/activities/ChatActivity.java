/*
 * Runs the karaoke chat room screen. It loads the user's saved profile, fetches a song queue from
 * the REST API and plays it track by track, using a MediaPlayer for .mp3 links and the VideoView
 * otherwise. It also loads the stored message history and keeps a WebSocket open for live messages
 * and the room's user count. A Handler task reposts itself every 100 ms to copy the playback
 * position into the progress bar and time labels. Playback state is shared through currentMusic
 * and the isAudioPlaying and isVideoPlaying flags, which nextMusicPlay, the player listeners and
 * the play button all update. Leaving through the cancel icon, back or most bottom-bar buttons
 * goes through QuitChatConfirmDialog, and a full-room message opens ChatFullHouseDialog; both
 * dialogs are answered in sendRequestCode.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageList;
import com.belbetra.olegok.ApiCallBack.ChatRoomMusicCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ChatHistoryRecyclerAdapter;
import com.belbetra.olegok.customdialogs.ChatFullHouseDialog;
import com.belbetra.olegok.customdialogs.QuitChatConfirmDialog;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.models.Musiclist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both dialog interfaces are served by the single sendRequestCode method, which tells a quit
 * answer ("quitchat") from a full-room acknowledgement ("fullconfirm") by its code argument.
 */
public class ChatActivity extends AppCompatActivity implements QuitChatConfirmDialog.InterfaceCommunicator, ChatFullHouseDialog.InterfaceCommunicator {

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.nestedScrollvew)
    NestedScrollView nestedScrollvew;


    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.llPlaySong)
    LinearLayout llPlaySong;
    @BindView(R.id.lvChatHistory)
    RecyclerView lvChatHistory;
    @BindView(R.id.ivAddMessage)
    TextView ivAddMessage;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivUserImg)
    CircularImageView ivUserImg;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvChatRoomQuota)
    TextView tvChatRoomQuota;
    /**
     * The two flags are set in the players' prepared listeners and cleared on completion or by the
     * play button. They decide which player the progress task reads and which one the play button
     * toggles.
     */
    private boolean isVideoPlaying;
    private boolean isAudioPlaying;
    private boolean isPlaying;
    String access_token;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;

    @BindView(R.id.ivSongImage)
    ImageView ivSongImage;
    ArrayList<Messagelist> messagelistArrayList;
    ChatHistoryRecyclerAdapter chatHistoryAdapter;
    String userImg, userName;

    @BindView(R.id.surface_view)
    VideoView videoView;
    WebSocket ws;
    /**
     * Chat WebSocket endpoint, passed through Const.onServer. connectChatWS opens it, and the
     * reconnect paths reuse it through recreate().
     */
    final String SERVER = Const.onServer("ws://203.0.113.10:9000/karaoke_development/api/chat/server.php");
    /**
     * Value in milliseconds, used both as the WebSocket connection timeout and as the delay before
     * retrying after a connect error.
     */
    final int TIMEOUT = 5000;
    ScheduledExecutorService exec = null;

    /**
     * Set once the server reports the room full. onDisconnected checks it so that the deliberate
     * disconnect that follows does not trigger an automatic reconnect.
     */
    private boolean isChatFull;

    @BindView(R.id.ivFavourite)
    ImageView ivFavourite;

    /**
     * Song queue that grows as getMusicList appends each page from the server. Positions passed to
     * nextMusicPlay index into it.
     */
    ArrayList<Musiclist> musiclists = new ArrayList<>();

    /**
     * Track currently loaded into a player, or null once the queue runs past its end. The play and
     * favourite buttons return early while it is null.
     */
    Musiclist currentMusic = null;
    @BindView(R.id.tvSongNameAndSingerName)
    TextView songNameAndSingerName;
    // Media Player
    MediaPlayer mediaPlayer;
    // Handler to update UI timer, progress bar etc,.
    private Handler mHandler = new Handler();

    int cr_id;// chatroom id
    @BindView(R.id.songProgressBar)
    ProgressBar songProgressBar;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    // Utilities
    private Utilities utils;

    /**
     * Last values read from the active player, in milliseconds. They keep their last reading while
     * nothing is flagged as playing, so the labels hold the last position.
     */
    private long totalDuration = 0;
    private long currentDuration = 0;

    public static final String TAG = "Chat";

    SharedPreferences sharedPreferences;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this);
        Functions.checkUserToken(ChatActivity.this);
        nestedScrollvew.setNestedScrollingEnabled(false);

        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.INVISIBLE);
        tvLabelNm.setText("K房聊天室");
        //button selection
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

        // getPrefData must run first, because setData, getMusicList and both chat calls use the
        // userName, userImg and access_token it reads. setData also creates the Utilities instance
        // that the progress task below relies on.
        cr_id = 0;
        getPrefData();
        setData();
        getMusicList(userName);
        apiCallChatRoomMessageList();
        connectChatWS();

        // set the progress bar update
        mUpdateTimeTask = new Runnable() {
            @Override
            public void run() {
                if (isAudioPlaying) {
                    try {
                        totalDuration = mediaPlayer.getDuration();
                        currentDuration = mediaPlayer.getCurrentPosition();
                    } catch (IllegalStateException e) {
                        Log.d("TAG", "run: IllegalStateException : ");
                    }
                } else if (isVideoPlaying) {
                    try {
                        totalDuration = videoView.getDuration();
                        currentDuration = videoView.getCurrentPosition();
                    } catch (IllegalStateException e) {
                        Log.d("TAG", "run: IllegalStateException : ");
                    }
                }
                // Displaying Total Duration time
                songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
                // Displaying time completed playing
                songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
                // Updating progress bar
                int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                songProgressBar.setProgress(progress);
                // Running this thread after 100 milliseconds
                mHandler.postDelayed(this, 100);
            }
        };
        // The first run is delayed 100 ms. The task then reschedules itself and stops only when
        // sendRequestCode or onDestroy removes it from mHandler.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    @Override
    protected void onResume() {
        // A logged-out user is sent to login before playback is resumed.
        if(!LoginActivity.isLogin)
            new Functions(ChatActivity.this).redirectLogin();
        super.onResume();
        // Resumes only a player whose flag is still set. onPause rewinds to 0, so the track
        // restarts from its beginning rather than from where it was paused.
        if (mediaPlayer != null && isAudioPlaying)
            mediaPlayer.start();
        if (videoView != null && isVideoPlaying)
            videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio is paused only when flagged as playing, while the video is paused and rewound
        // unconditionally. The flags are left unchanged so that onResume can tell what to restart.
        if (mediaPlayer != null && isAudioPlaying) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
        if (videoView != null) {
            videoView.pause();
            videoView.seekTo(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback stops the progress task and also cancels any reconnect retry
        // that onConnectError queued on this same handler.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) mediaPlayer.release();
        if (videoView != null) videoView.stopPlayback();
        // Listeners are cleared before disconnect because onDisconnected would otherwise see
        // isChatFull as false and recreate the socket.
        if (ws != null) { ws.clearListeners(); ws.disconnect(); } // leaving the room: no reconnect
    }

    /**
     * Opens the quit confirmation with the tag "CancelClick", which matches a case in
     * sendRequestCode's switch.
     */
    @OnClick(R.id.ivCancel)
    public void quitchat() {
        QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("CancelClick");
        quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");

    }

    /**
     * For "quitchat" the progress task is removed first, then type picks the destination. Cancel
     * and back go to MainActivity, and the bottom-bar tags go to their own screens. Each matched
     * branch finishes this activity, so onDestroy then closes the socket. An unmatched type stops
     * the progress updates and stays on this screen. "fullconfirm" returns to MainActivity without
     * removing the task, leaving that to onDestroy.
     */
    @Override
    public void sendRequestCode(String code, String type) {
        if (code.equals("quitchat")) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            switch (type) {
                case "CancelClick":
                    startActivity(new Intent(ChatActivity.this, MainActivity.class));
                    finish();
                    break;
                case "HomeClick":
                    // Only this branch resets MainActivity's static isUserTokenProper flag before
                    // going home.
                    MainActivity.isUserTokenProper = false;
                    ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
                    ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                    ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                    ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
                    Intent i = new Intent(ChatActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                    break;
                case "DiamondClick":
                    ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                    ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                    ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
                    ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
                    startActivity(new Intent(ChatActivity.this, ProfilePersonalFavouriteActivity.class));
                    finish();

                    break;
                case "ProfileClick":
                    ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                    ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                    ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                    ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
                    Intent ii = new Intent(ChatActivity.this, ProfileActivity.class);
                    ii.putExtra("Profile", "Profile");
                    startActivity(ii);
                    finish();
                    break;
                case "RecordingClick":
                    ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                    ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                    ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                    ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
                    ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
                    Intent iii = new Intent(ChatActivity.this, RecordingActivity.class);
                    iii.putExtra("Recording", "Recording");
                    startActivity(iii);
                    finish();
                    break;
                case "backpress":
                    startActivity(new Intent(ChatActivity.this, MainActivity.class));
                    finish();
                    break;
                default:
            }
        } else if (code.equals("fullconfirm")) {
            Intent i = new Intent(ChatActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads the profile saved under the "USER_PROFILE" preferences. A missing token or name
     * becomes an empty string, and a missing image falls back to a default icon URL on the server.
     */
    public void getPrefData() {
        sharedPreferences = getApplicationContext().getSharedPreferences(
                "USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
        userImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));

        Log.d("TAG", "apiCall: " + userName);
        Log.d(TAG, "userImg: " + userImg);
    }

    /**
     * Requires getPrefData to have run. Picasso loads the avatar asynchronously with the round
     * transform and shows ic_default until it arrives. utils is created here because the progress
     * task started in onCreate uses it.
     */
    public void setData() {
        tvUserName.setText(userName);
        Picasso.with(this)
                .load(userImg)
                .placeholder(R.drawable.ic_default)
                .transform(new PicassoRoundTransform())
                .into(ivUserImg);
        // Initializing Utilities
        utils = new Utilities();

    }


    ///gather data from server
    public void getMusicList(String Username) {
        // The username is sent along with the access token. Each successful response appends its
        // page to musiclists rather than replacing it.
        API api = App.retrofit.create(API.class);
        Call<ChatRoomMusicCallBack> chatRoomMusicCallBackCall = api.chatRoomMusic(access_token, Username);
        chatRoomMusicCallBackCall.enqueue(new Callback<ChatRoomMusicCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMusicCallBack> call, Response<ChatRoomMusicCallBack> response) {
                // A 400 reply carries its JSON in the error body, so it is parsed with Gson into
                // the same callback type to show the server's message.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMusicCallBack> adapter = gson.getAdapter(ChatRoomMusicCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ChatRoomMusicCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Music Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ChatActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    Log.d("TAG", "Music Response" + new Gson().toJson(response));
                    // Emptiness is captured before appending so that playback auto-starts only for
                    // the first non-empty page, and only if nothing is playing. Later pages just
                    // extend the queue that the completion listeners walk through.
                    boolean emptyList = musiclists.isEmpty();
                    for (Musiclist musiclist : response.body().getMusiclist()
                            ) {
                        musiclists.add(musiclist);
                    }
                    if (!isVideoPlaying && !isAudioPlaying && emptyList && musiclists.size() > 0)
                        nextMusicPlay(0);
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                        && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                    new Functions(ChatActivity.this).redirectLogin();
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMusicCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Clears currentMusic first, so a position past the end leaves nothing selected and both
     * buttons inert. Reaching the last index fetches the next page ahead of time. For example,
     * with 3 songs queued, playing index 2 calls getMusicList; if that appends 2 more, completion
     * of index 2 calls nextMusicPlay(3), which now exists.
     */
    public void nextMusicPlay(final int position) {
        Log.d(TAG, "next music play: " + position + " - total: " + musiclists.size());
        currentMusic = null;
        if (position < musiclists.size()) {
            Musiclist next = musiclists.get(position);
            currentMusic = next;
            songNameAndSingerName.setText(next.getSongname() + " - " + next.getSinger());
            // Favorite is a string flag: "0" shows the white heart, and any other value shows the
            // red one.
            if (next.getFavorite().equals("0"))
                ivFavourite.setImageResource(R.drawable.ic_heart_white);
            else
                ivFavourite.setImageResource(R.drawable.ic_heart_red);
            // The link alone picks the player. Anything containing ".mp3" goes to MediaPlayer, and
            // everything else is handed to the VideoView.
            if (next.getSonglink().contains(".mp3")) {
                playAudio(next, position);
            } else {
                playVideo(next, position);
            }
        }
        if (position == musiclists.size() - 1) {
            Log.d(TAG, "get music list");
            getMusicList(userName);
        }
    }

    /**
     * Releases the previous MediaPlayer before creating a new one. Playback starts only in
     * onPrepared after prepareAsync, so isAudioPlaying stays false until the stream is ready.
     */
    public void playAudio(final Musiclist music, final int position) {
        ivSongImage.setVisibility(View.VISIBLE);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            Log.d(TAG, "music link: " + music.getSonglink());
            mediaPlayer.setDataSource(music.getSonglink());
        } catch (IOException e) {
            // A data source that cannot be set is skipped by moving straight to the next position,
            // which can recurse through several bad links in a row.
            Log.d("TAG", "onResponse: error in player" + e.getLocalizedMessage());
            nextMusicPlay(position + 1);
            return;
        }
        // Listening player is ready or not
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                isAudioPlaying = true;
                ivPlay.setImageResource(R.drawable.ic_horizontalpause);
            }
        });
        // Preparation runs in the background, and onPrepared above starts playback when it
        // finishes.
        mediaPlayer.prepareAsync();
        // Listening complete of the audio file
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The finished player is stopped here and released when playAudio runs again or in
                // onDestroy.
                mediaPlayer.stop();
                isAudioPlaying = false;
                ivPlay.setImageResource(R.drawable.ic_play);
                nextMusicPlay(position + 1);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning false marks the error as unhandled. Under the MediaPlayer contract the
                // completion listener is then called, so a failing stream advances to the next
                // track.
                return false;
            }
        });
    }

    /**
     * Hides the song image so the video surface shows. The VideoView prepares the URI itself and
     * starts in onPrepared, which sets isVideoPlaying. The progress bar is reset to 0 of 100 for
     * the new track.
     */
    public void playVideo(final Musiclist music, final int position) {
        ivSongImage.setVisibility(View.GONE);
        Uri video = Uri.parse(music.getSonglink());
        videoView.setVideoURI(video);
        Log.d(TAG, "Video: " + video);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                videoView.start();
                isVideoPlaying = true;
                ivPlay.setImageResource(R.drawable.ic_horizontalpause);
            }
        });

        // setting progress bar values
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.pause();
                // The flag is cleared before advancing, so the next track sets it again from its
                // own prepared listener.
                isVideoPlaying = false;
                ivPlay.setImageResource(R.drawable.ic_play);
                nextMusicPlay(position + 1);
            }
        });
    }

    /**
     * Assigned in onCreate and kept as a field so that sendRequestCode and onDestroy can remove it
     * from mHandler.
     */
    Runnable mUpdateTimeTask;

    /**
     * Toggles whichever player owns currentMusic. A playing audio track pauses, and a paused .mp3
     * track resumes on the existing MediaPlayer. A playing video pauses; otherwise the VideoView
     * is started. Each branch updates the flag and the play/pause icon together, so the progress
     * task follows the change.
     */
    @OnClick(R.id.ivPlay)
    public void clickedOnPlayButton() {
        if (currentMusic == null) return;
        if (isAudioPlaying) {
            isAudioPlaying = false;
            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.ic_play);
        } else if (!isVideoPlaying && currentMusic.getSonglink().contains(".mp3")) {
            isAudioPlaying = true;
            mediaPlayer.start();
            ivPlay.setImageResource(R.drawable.ic_horizontalpause);
        } else if (isVideoPlaying) {
            isVideoPlaying = false;
            videoView.pause();
            ivPlay.setImageResource(R.drawable.ic_play);
        } else if (!isVideoPlaying) {
            isVideoPlaying = true;
            videoView.start();
            ivPlay.setImageResource(R.drawable.ic_horizontalpause);
        }

    }

    /**
     * Starts with an empty list and adapter so live messages can be shown before the history
     * request returns; apiCallChatRoomMessageList later swaps in its own adapter. The socket is
     * created with a 5,000 ms connect timeout and the permessage-deflate extension. It is
     * connected asynchronously so that onCreate does not block.
     */
    public void connectChatWS() {
        messagelistArrayList = new ArrayList<>();
        chatHistoryAdapter = new ChatHistoryRecyclerAdapter(ChatActivity.this, messagelistArrayList);
        lvChatHistory.setAdapter(chatHistoryAdapter);
        lvChatHistory.setLayoutManager(forSmoothScrolling());
        lvChatHistory.setHasFixedSize(true);

        WebSocketFactory factory = new WebSocketFactory().setConnectionTimeout(TIMEOUT);
        try {
            ws = factory.createSocket(SERVER)
                    .addListener(new WebSocketAdapter() {
                        @Override
                        public void onTextMessage(WebSocket websocket, String message) {
                            Log.d("WebSocket", "onMessage: " + message);
                            JsonObject obj = new JsonParser()
                                    .parse(message).getAsJsonObject();
                            if (obj.get("type").getAsString().equals("usermsg")) {
                                final Messagelist msg = new Messagelist();
                                msg.setImg(obj.get("img").getAsString());
                                msg.setUsername(obj.get("name").getAsString());
                                msg.setMessage(obj.get("message").getAsString());
                                msg.setUploaddate(obj.get("uploaddate").getAsString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        chatHistoryAdapter.add(msg);
                                    }
                                });
                            } else if (obj.get("type").getAsString().equals("usercount")) {//COUNT
                                final String count = obj.get("message").getAsString();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvChatRoomQuota.setText(count);
                                    }
                                });
                            } else if (obj.get("type").getAsString().equals("system")
                                    && obj.get("message").getAsString().equals("chatroom full")) {
                                // The flag must be set before disconnect so that onDisconnected
                                // does not reconnect. sendRequestCode's "fullconfirm" case then
                                // sends the user to MainActivity.
                                isChatFull = true;
                                ws.disconnect();
                                ChatFullHouseDialog chatFullHouseDialog = new ChatFullHouseDialog("");
                                chatFullHouseDialog.show(getSupportFragmentManager(), "FullHouse");
                            }
                        }

                        @Override
                        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                            Log.d("WebSocket", "Connected");
                            // Called on the first connect and again after each reconnect, so
                            // clear() runs every time the socket comes back.
                            chatHistoryAdapter.clear();
                        }

                        @Override
                        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                            Log.d("WebSocket", "Disconnected");
                            // recreate() builds a fresh socket with the same settings and
                            // listeners. The field is reassigned so that addMessage and onDestroy
                            // use the live socket. Unlike the connect-error path, this reconnect
                            // happens immediately.
                            if (!isChatFull)
                                (ws = ws.recreate()).connectAsynchronously();
                        }

                        @Override
                        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                            Log.d("WebSocket", "ConnectError: " + exception.getMessage());
                            // Retries are posted to mHandler with a TIMEOUT delay of 5,000 ms. An
                            // unreachable server is therefore retried after up to the connection
                            // timeout plus five seconds, repeating until onDestroy clears the
                            // handler.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        (ws = ws.recreate()).connectAsynchronously();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, TIMEOUT);
                        }
                    })
                    .addExtension("permessage-deflate");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The connection is made off the main thread, and its outcome arrives through the listener
        // above.
        ws.connectAsynchronously();

    }

    /**
     * Hides the keyboard first, then sends only when the socket is open and the text is non-empty.
     * The outgoing frame is a JSON object with "message" and "name", and the field is cleared
     * after sending. Nothing is added to the list here; chat lines are added only in
     * onTextMessage.
     */
    @OnClick(R.id.ivAddMessage)
    public void addMessage() {

        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(tvMessage.getWindowToken(), 0);

        if (!ws.isOpen()) {
            Toast.makeText(ChatActivity.this, "Server disconnected", Toast.LENGTH_LONG).show();
        } else if (!tvMessage.getText().toString().equals("")) {
            JsonObject obj = new JsonObject();
            obj.addProperty("message", tvMessage.getText().toString());
            obj.addProperty("name", userName);
            ws.sendText(obj.toString());
            mgr.hideSoftInputFromWindow(tvMessage.getWindowToken(), 0);
            tvMessage.setText("");
        } else {
            Toast.makeText(ChatActivity.this, "Message can't be empty", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The user is already on the chat screen, so this only repaints the icons with chat
     * highlighted.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            //button selection
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        }
    }

    /**
     * Like the home, recording and profile handlers below, this asks for confirmation first, and
     * the tag given to the dialog selects the destination in sendRequestCode. Taps while logged
     * out are ignored.
     */
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("DiamondClick");
            quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("HomeClick");
            quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");
        }
    }

    @OnClick({R.id.ivBottomBarRecording})
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("RecordingClick");
            quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");
        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("ProfileClick");
            quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");
        }
    }

    @OnClick(R.id.ivFavourite)
    public void favoriteClick() {
        // favMusic pins the track that was clicked, so a reply arriving after the queue has moved
        // on updates that track's flag, not the new one's.
        final Musiclist favMusic = currentMusic;
        if (favMusic == null) return;
        if (favMusic.getFavorite().equals("0")) {
            API api = App.retrofit.create(API.class);
            Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(access_token, userName, currentMusic.getUploadid(), "user");
            addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
                @Override
                public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                    // The local flag and the heart change only on HTTP 200 with RESP_OKAY.
                    // Failures leave both as they were.
                    if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        favMusic.setFavorite("1");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivFavourite.setImageResource(R.drawable.ic_heart_red);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {

                }
            });
        } else {
            API api = App.retrofit.create(API.class);
            // Removal uses the same argument shape as adding, and success sets the flag back to
            // "0".
            Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(access_token, userName, currentMusic.getUploadid(), "user");
            removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
                @Override
                public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                    if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        favMusic.setFavorite("0");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivFavourite.setImageResource(R.drawable.ic_heart_white);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {

                }
            });
        }
    }

    /**
     * super is not called, so back never leaves directly. Leaving happens in sendRequestCode's
     * "backpress" case.
     */
    @Override
    public void onBackPressed() {

        QuitChatConfirmDialog quitChatConfirmDialog = new QuitChatConfirmDialog("backpress");
        quitChatConfirmDialog.show(getSupportFragmentManager(), "QuitChat");


    }


    /**
     * Shows a progress dialog, fetches the stored history with the access token and dismisses the
     * dialog on every outcome. On RESP_OKAY the list is replaced and a new adapter installed. From
     * then on onTextMessage adds to that adapter, because it reads the chatHistoryAdapter field.
     */
    public void apiCallChatRoomMessageList() {

        ///Progress Dialog
        final Dialog dialog = ProgressDialog.show(ChatActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<ChatRoomMessageList> chatRoomMessageListCall = api.chatroomMessageList(access_token);
        chatRoomMessageListCall.enqueue(new Callback<ChatRoomMessageList>() {
            @Override
            public void onResponse(Call<ChatRoomMessageList> call, Response<ChatRoomMessageList> response) {

                // A null body covers non-success replies, and only the status code is shown for
                // them.
                if (response.body() == null) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(ChatActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    // The cast relies on Gson building List fields as ArrayList, which is its
                    // default.
                    messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                    chatHistoryAdapter = new ChatHistoryRecyclerAdapter(ChatActivity.this, messagelistArrayList);
                    lvChatHistory.setAdapter(chatHistoryAdapter);
                    lvChatHistory.setLayoutManager(forSmoothScrolling());
                    lvChatHistory.setHasFixedSize(true);

                } else {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(ChatActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMessageList> call, Throwable t) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(ChatActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Builds a layout manager whose smoothScrollToPosition uses a slower scroller.
     * calculateSpeedPerPixel returns milliseconds per pixel, so at densityDpi 480 each pixel takes
     * 300/480 = 0.625 ms and a 1,000-pixel scroll takes about 625 ms. Both places that install the
     * chat adapter use it.
     */
    public LinearLayoutManager forSmoothScrolling() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChatActivity.this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(ChatActivity.this) {
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return null;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        return layoutManager;
    }

    /**
     * Unlike the other bottom-bar buttons, this opens downloads without the quit dialog and
     * without finishing, so this activity and its socket stay alive behind it. Either login flag
     * enables it.
     */
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin||RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(ChatActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
        }
    }

}
