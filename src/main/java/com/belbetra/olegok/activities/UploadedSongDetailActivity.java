/*
 * Shows one uploaded recording: it plays the media, shows the uploader and scores, and lets the
 * viewer comment and favourite it, while the uploader can also pay to promote or extend it.
 * onCreate reads the upload id and media link from the Intent and picks a video or audio layout
 * from the link's extension. It then loads saved credentials and requests the song details. That
 * reply fills the page and then starts the comment list request, and each later add, edit or
 * delete reply replaces the whole list. Playback goes through either a MediaPlayer or a VideoView,
 * chosen by isVideo; play, pause, stop, the seek bar and a 100 ms polling Runnable share isPlaying
 * and isSeekPending. Results for the caller go out through setResult, with backResult holding the
 * last promote or extend success.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageAddCallBack;
import com.belbetra.olegok.ApiCallBack.ChatRoomMessageEditCallBack;
import com.belbetra.olegok.ApiCallBack.GetChatRoomMessageListCallBack;
import com.belbetra.olegok.ApiCallBack.GetSongDetailCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.CommentsRecyclerAdapter;
import com.belbetra.olegok.customdialogs.EditCommentPopupDialog;
import com.belbetra.olegok.customdialogs.FavouritePopupDialog;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the listener for comment edit and delete requests through sendRequestCode. It
 * handles seek bar events through the three SeekBar methods and registers itself on
 * songProgressBar in onCreate.
 */
public class UploadedSongDetailActivity extends AppCompatActivity implements
        EditCommentPopupDialog.InterfaceCommunicator, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvUploadedDate)
    TextView tvUploadDate;
    @BindView(R.id.tvUsername)
    TextView tvUserName;
    @BindView(R.id.tvSongNameAndSingerName)
    TextView tvSongNameAndSingerName;
    /**
     * Progress dialog shown while the player prepares; the prepared and error listeners of
     * whichever player was built dismiss it.
     */
    Dialog d;

    /**
     * Allowed to be missing from the inflated layout, so it can be null in audio mode; every use
     * of it sits behind an isVideo check.
     */
    @Nullable
    @BindView(R.id.surface_view)
    VideoView videoView;
    @BindView(R.id.tvTotalMark)
    TextView tvTotalMark;
    @BindView(R.id.tvDiamond)
    TextView tvDiamond;
    @BindView(R.id.ivUserImg)
    CircularImageView ivUserImg;
    @BindView(R.id.ivUserLevel)
    ImageView ivUserLevel;
    @BindView(R.id.ivUserLevel_Super)
    ImageView ivUserLevel_Super;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.userImage)
    CircularImageView userImage;
    @BindView(R.id.ivAddMessage)
    TextView ivAddMessage;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.tvPromoCost)
    TextView tvPromoCost;
    @BindView(R.id.recording_promo)
    ImageView ivRecordingPromo;
    @BindView(R.id.tvExtendCost)
    TextView tvExtendCost;
    @BindView(R.id.recording_extend)
    ImageView ivRecordingExtend;
    @BindView(R.id.ivFavourite)
    ImageView ivFavSong;
    /**
     * Hides the soft keyboard before a new or edited comment is sent; it is set in getPrefData, so
     * it stays null until onCreate has called that.
     */
    public InputMethodManager mgr;

    /**
     * Rebuilt from scratch after the list fetch and after each successful add, edit or delete,
     * since each of those replies carries the full message list.
     */
    public CommentsRecyclerAdapter commentsAdapter;
    @BindView(R.id.lvComments)
    RecyclerView lvComments;

    @BindView(R.id.llSongAction)
    LinearLayout llSongAction;

    SharedPreferences pref;
    SharedPreferences sharedPreferences;

    public String userName;
    public String userImg;

    /**
     * Static, so it keeps the last loaded uploader's level across instances; set from the song
     * details and passed to the profile screen.
     */
    public static String getUserLevel = "";

    /**
     * Replaced, never merged, by each server reply that returns the message list.
     */
    ArrayList<Messagelist> messagelistArrayList;
    public String access_token;

    /**
     * Mirrors the server's favourite flag. It is set from the song details, flipped only after add
     * or remove succeeds, and read by clickedOnFav to pick which request to send.
     */
    boolean isFavour = false;
    /**
     * Built only in audio mode, and released and cleared in onDestroy.
     */
    MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are read before setContentView because the media link decides which layout
        // is inflated.
        Intent in = getIntent();
        UploadId = in.getStringExtra("UploadId");
        Log.d("TAG", "onCreate: " + UploadId);

        SongLink = in.getStringExtra("SongLink");

        // The extension test ignores case, so a link ending in .MP4 also takes the video path; any
        // other ending is played as audio.
        if (SongLink.toLowerCase().endsWith(".mp4"))
        {
            isVideo = true;
        }


        setContentView((isVideo) ? R.layout.activity_uploaded_song_detail_video
                :R.layout.activity_uploaded_song_detail_audio);


        // Binding must follow setContentView; the views found depend on which of the two layouts
        // was chosen, so videoView may stay null.
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        // Header counts are first copied from MainActivity's static fields, and then refreshed by
        // the request in reloadHeaderValue.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        // Progress is kept on a 0 to 100 scale. The update task fills it from
        // utils.getProgressPercentage, and seeks convert it back with utils.progressToTimer.
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);
        songProgressBar.setOnSeekBarChangeListener(this);
        // Kept hidden until the song details show that the logged-in user uploaded this song.
        llSongAction.setVisibility(View.GONE);
        // getPrefData must run first, because setData and every request read userName and
        // access_token from it.
        getPrefData();
        setData();
        reloadHeaderValue();

        apiCallGetSongDetail();

        // utils is created before either player is built because their prepared listeners format
        // the duration with it.
        utils = new Utilities();

        if(isVideo)
        {
            initVideoPlayer();
        }
        else
        {
            initMediaPlayer();
        }


    }

    /**
     * Hands the three header views to HeaderValueUpdate, whose request refreshes them; it runs on
     * open and again after each paid promote or extend.
     */
    private void reloadHeaderValue() {
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this,tvUserDiamond,tvUserCoin,tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    /**
     * Uploader's username from the song details; it stays empty until that reply arrives, so the
     * profile link opens with an empty name before then.
     */
    String Unm = "";
    // What the back icon returns: 15, or the promote/extend result with the caller's extras (its Position).
    int backResult = 15;
    /**
     * Taken from the Intent extras. UploadId is sent as a string to most calls but parsed to an
     * int for the message list and add-message calls.
     */
    public String SongLink = "";
    public String UploadId = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // stop() runs before release so the polling Runnable is removed and cannot call into a
        // released player.
        stop();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also cancels the polling task, so nothing updates the views while the
        // screen is hidden; playback does not resume by itself on return.
        pause();
    }

    private void initMediaPlayer()
    {
        // The play button stays disabled until preparation succeeds; if setDataSource throws, the
        // method returns before the progress dialog exists, leaving the button disabled.
        ivPlay.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.setDataSource(SongLink);
        } catch (IOException e) {
            Log.d("TAG", "onClick: "+e.getLocalizedMessage());
            return;
        }



        // Preparation is asynchronous. Listeners attached just after still receive the events,
        // because MediaPlayer posts them to the looper of the thread that created it, here the
        // main thread.
        mediaPlayer.prepareAsync();

        d = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        d.show();


        mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // Once ready, the dialog closes and the player's real duration replaces the one
                // taken from the song details. Playback then starts at once through play().
                d.dismiss();
                ivPlay.setEnabled(true);

                        // Getting Song total duration
                        long totalDuration = mediaPlayer.getDuration();

                        // Displaying Total Duration time
                        songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration));


                play();

            }
        });


        // Returning false hands the error to MediaPlayer's default handling, which then calls the
        // completion listener, so stop() also runs after an error.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                d.dismiss();
                songProgressBar.setProgress(0);
                ivPlay.setEnabled(false);
                return false;
            }
        });

        // Completion rewinds to the start and resets the bar through stop(), so the next tap on
        // play starts from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
    }


    private void initVideoPlayer()
    {
        // Same life cycle as the audio player, but VideoView owns its MediaPlayer internally, so
        // onDestroy has nothing of its own to release for video.
        ivPlay.setEnabled(false);

        videoView.setVideoURI(Uri.parse(SongLink));
        videoView.requestFocus();

        d = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        d.show();


        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                d.dismiss();
                ivPlay.setEnabled(true);

                // Getting Song total duration
                long totalDuration = videoView.getDuration();

                // Displaying Total Duration time
                songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration));
                play();
            }
        });


        // Returning false leaves the error display and any follow-up to VideoView's own default
        // handling.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                d.dismiss();
                songProgressBar.setProgress(0);
                ivPlay.setEnabled(false);
                return false;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });

    }



    public void getPrefData() {
        // Missing values fall back to empty strings, except the image, which falls back to a
        // default icon address built through Const.onServer.
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
        userImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));

        Log.d("TAG", "apiCall: " + userName);

        mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }


    public void setData() {
        // Fills the header with the logged-in user's own name and round picture; tvUserName is
        // overwritten with the uploader's name once the song details arrive.
        tvUserName.setText(userName);

        Picasso.with(this)
                .load(userImg)
                .placeholder(R.drawable.ic_default)
                .transform(new PicassoRoundTransform())
                .into(ivUserImg);
    }


    //GetMessage List API
    public void getMessageList() {
        // Called only from the success branch of the song details request, so comments always load
        // after the page data.
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // UploadId is parsed to an int here; a non-numeric id throws NumberFormatException before
        // the request is queued.
        Call<GetChatRoomMessageListCallBack> getChatRoomMessageListCallBackCall = api.getMessageList(access_token, Integer.parseInt(UploadId));
        getChatRoomMessageListCallBackCall.enqueue(new Callback<GetChatRoomMessageListCallBack>() {
            @Override
            public void onResponse(Call<GetChatRoomMessageListCallBack> call, Response<GetChatRoomMessageListCallBack> response) {
                dialog.dismiss();
                // A 400 reply carries its message in the error body. That body is parsed with the
                // same response type so meta can be read and its message shown.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<GetChatRoomMessageListCallBack> adapter = gson.getAdapter(GetChatRoomMessageListCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            GetChatRoomMessageListCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Log.d("TAG", "GetMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // On success the adapter and layout manager are replaced outright rather than
                    // notifying the old adapter of changes.
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        messagelistArrayList = new ArrayList<>();
                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                        commentsAdapter = new CommentsRecyclerAdapter(UploadedSongDetailActivity.this, messagelistArrayList,getSupportFragmentManager());

                        lvComments.setAdapter(commentsAdapter);

                        lvComments.setLayoutManager(new LinearLayoutManager(UploadedSongDetailActivity.this));
                        lvComments.setHasFixedSize(true);

                        Log.d("TAG", "GetMessage Response" + new Gson().toJson(response));
                    } else if ((response.body().getMeta().getCode()).equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        // Only the exact pair of code error and message user token Unauthorized,
                        // compared without case, sends the user back to login; other non-okay
                        // replies are just logged.
                        new Functions(UploadedSongDetailActivity.this).redirectLogin();
                    } else {
                        dialog.dismiss();
                        Log.d("TAG", "GetMessage Response" + new Gson().toJson(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetChatRoomMessageListCallBack> call, Throwable t) {

                // Network or conversion failures only close the dialog, and the list keeps
                // whatever it showed before.
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });

    }

    //AddMessage API
    public void addMessageToMessageList(String Message) {
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // The logged-in user's name is sent with the text as its author.
        Call<ChatRoomMessageAddCallBack> chatRoomMessageAddCallBackCall = api.addChatRoomMessage(access_token, Integer.parseInt(UploadId), userName, Message);
        chatRoomMessageAddCallBackCall.enqueue(new Callback<ChatRoomMessageAddCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMessageAddCallBack> call, Response<ChatRoomMessageAddCallBack> response) {

                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMessageAddCallBack> adapter = gson.getAdapter(ChatRoomMessageAddCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            ChatRoomMessageAddCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Log.d("TAG", "AddMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // The reply holds the whole updated list, so the screen redraws from it
                    // instead of appending the new message locally.
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();

                        commentsAdapter = new CommentsRecyclerAdapter(UploadedSongDetailActivity.this, messagelistArrayList,getSupportFragmentManager());

                        lvComments.setAdapter(commentsAdapter);



                        lvComments.setLayoutManager(new LinearLayoutManager(UploadedSongDetailActivity.this));
                        lvComments.setHasFixedSize(true);
                        // The input is cleared only after the server accepts the message, so a
                        // failed send keeps the typed text in place.
                        tvMessage.setText("");
                        Log.d("TAG", "AddMessage Response" + new Gson().toJson(response));
                    } else if ((response.body().getMeta().getCode()).equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        new Functions(UploadedSongDetailActivity.this).redirectLogin();
                    } else {
                        dialog.dismiss();
                        // Any other non-okay code shows the server's own message as a toast.
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMessageAddCallBack> call, Throwable t) {

                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });
    }

    //OnClick of AddMessage
    @OnClick(R.id.ivAddMessage)
    public void addMessage() {
        // The check uses the untrimmed text, so only a completely empty box is ignored.
        if (!tvMessage.getText().toString().equals("")) {
            mgr.hideSoftInputFromWindow(tvMessage.getWindowToken(), 0);
            addMessageToMessageList(tvMessage.getText().toString());
        }
    }

    //OnClick of Profile pic
    @OnClick(R.id.userImage)
    public void gotoProfileActivity() {
        // Opens the uploader's profile with the name and level taken from the song details; both
        // are empty strings until that reply has arrived.
        startActivity(new Intent(this, ProfileFavSingerDetailActivity.class).putExtra("UserName", Unm).putExtra("User_Level", getUserLevel));
    }



    //region video player functionality

    boolean isPlaying = false;
    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    /**
     * Created on the main thread, so the update task runs there and may touch views directly.
     */
    private Handler mHandler = new Handler();
    private Utilities utils;
    /**
     * Set when the user releases the seek thumb while paused, telling the next play() to jump to
     * the bar's position before starting.
     */
    boolean isSeekPending = false;
    /**
     * Fixed in onCreate from the link's extension; every player call branches on it.
     */
    boolean isVideo = false;


    @OnClick(R.id.ivPlay)
    public void clickedOnPlayButton(){

        // isPlaying is kept in step with the icon by play, pause and stop, so this tap always does
        // the opposite of the current state.
        if (!isPlaying)
        {
            play();
        }
        else{
            pause();
        }
    }

    private void play() {

        // A pending seek is applied and cleared before starting, so playback resumes where the
        // thumb was dropped rather than where it paused.
        if(isSeekPending)
        {
            isSeekPending = false;

            int totalDuration;

            if(isVideo)
            {
                totalDuration= videoView.getDuration();
            }
            else
            {
                totalDuration = mediaPlayer.getDuration();
            }

            // Converts the bar's 0 to 100 position into milliseconds of the current track through
            // utils.progressToTimer.
            int currentPosition = utils.progressToTimer(songProgressBar.getProgress(), totalDuration);

            if(isVideo)
            {
                videoView.seekTo(currentPosition);
            }
            else
            {
                mediaPlayer.seekTo(currentPosition);
            }

        }

        ivPlay.setImageResource(R.drawable.ic_horizontalpause);
        // The first tick is delayed 100 ms, and from then on the task reschedules itself.
        mHandler.postDelayed(mUpdateTimeTask, 100);
        isPlaying=true;

        if(isVideo)
        {
            videoView.start();
        }
        else
        {
            mediaPlayer.start();
        }
    }

    private void pause() {

        // isPlaying is cleared and the pending tick cancelled before pausing, so the bar freezes
        // where playback stopped.
        isPlaying = false;
        mHandler.removeCallbacks(mUpdateTimeTask);
        ivPlay.setImageResource(R.drawable.ic_play);


        if(isVideo)
            videoView.pause();
        else
            mediaPlayer.pause();
    }

    private void stop() {

        // Unlike pause, this also rewinds to zero and resets the bar; it runs on completion, after
        // a player error through the completion path, and in onDestroy.
        isPlaying = false;
        mHandler.removeCallbacks(mUpdateTimeTask);
        ivPlay.setImageResource(R.drawable.ic_play);

        if(isVideo)
        {
            videoView.pause();
            videoView.seekTo(0);
        }
        else
        {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }

        songProgressBar.setProgress(0);
    }

    /**
     * Polls the active player every 100 ms while playing, refreshing both time labels and the bar.
     * Each run reschedules itself, so only removeCallbacks ends the loop.
     */
    Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration;
            if(isVideo)
            {
                totalDuration= videoView.getDuration();
            }
            else
            {
                totalDuration = mediaPlayer.getDuration();
            }

            long currentDuration;
            if(isVideo)
            {
                currentDuration= videoView.getCurrentPosition();
            }
            else
            {
                currentDuration = mediaPlayer.getCurrentPosition();
            }

            // Displaying Total Duration time
            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            // Displaying time completed playing
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

            // Updating progress bar
            int progress = (utils.getProgressPercentage(currentDuration, totalDuration));
            // Setting progress from code fires onProgressChanged with fromUser false, which does
            // nothing here, so polling never triggers a seek.
            songProgressBar.setProgress(progress);

            // Run again after 100 milliseconds
            mHandler.postDelayed(this, 100);
        }
    };

    //endregion

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {

        // Redirects to login whenever the static login flag is false; the check runs before
        // super.onResume.
        if (LoginActivity.isLogin == false)
            new Functions(UploadedSongDetailActivity.this).redirectLogin();

        super.onResume();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    //region onClick of Top of page

    //onClick of back button
    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Result code 15 (or the promote/extend result) is returned to the caller through the
        // on-screen back icon. The system back button returns the promote/extend result only.
        setResult(backResult, getIntent());
        // Reuses onSupportNavigateUp, which only finishes the activity, so the result set just
        // above is what the caller receives.
        onSupportNavigateUp();
    }

    //endregion

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        // Each bottom-bar handler acts only for a logged-in user. It highlights its own icon,
        // starts its screen and finishes this one, so this page leaves the back stack.
        if (LoginActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");

            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        if (LoginActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(this, ChatActivity.class);

            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {

        if (LoginActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);

            startActivity(i);

            finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        if (LoginActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {

        if (LoginActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");

            startActivity(i);
            finish();

        }
    }

    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {

        // This handler also accepts the registration flag as proof of login, unlike the other
        // bottom-bar handlers.
        if (LoginActivity.isLogin == true || RegisterActivity.isLogin == true) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);

            startActivity(i);

            finish();

        }
    }

    @OnClick(R.id.ivFavourite)
    public void clickedOnFav() {
        // The request is chosen from the last known favourite state; the icon and flag change only
        // after the server confirms.
        if (isFavour)
            apiCallremoveFavourite();
        else
            apiCallAddToFavourite();
    }


    // region Promo Functionality

    @OnClick(R.id.llPromote)
    public void promoClicked() {
        // An empty cost label means promotion is not on offer. The label is filled only when the
        // song details allow it and is cleared after a successful promote, so later taps do
        // nothing.
        if (!tvPromoCost.getText().equals("")) {
            // custom dialog
            final Dialog popupDialog = new Dialog(UploadedSongDetailActivity.this);
            popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popupDialog.setContentView(R.layout.row_recording_extend_confirm_dialog);

            popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupDialog.getWindow().setGravity(Gravity.CENTER);
            popupDialog.getWindow().setDimAmount(0);
            popupDialog.show();

            TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
            tvMessage.setText("宣傳歌曲");

            TextView tvCost = popupDialog.findViewById(R.id.tvCost);
            // The confirmation shows the cost text copied from the label; the request below sends
            // only the action name, not the cost.
            tvCost.setText(tvPromoCost.getText());

            ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
            ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);

            imgOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popupDialog.dismiss();

                    final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
                    dialog.show();

                    API api = App.retrofit.create(API.class);
                    // Asks the server for the promote action on this upload, identified by token,
                    // user name and the string upload id.
                    Call<JsonObject> judgesongactCall = api.judgesongact(access_token,userName,UploadId,"promote");
                    judgesongactCall.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismiss();

                            // Only HTTP 200 counts as success; any other code just closes the
                            // progress dialog and shows no message.
                            if(response.code() == 200)
                            {

                                reloadHeaderValue();
                                tvPromoCost.setText("");
                                // The assignment inside the call also stores the promote result in
                                // backResult, so the back icon returns it too.
                                setResult(backResult = UploadSongActivity.RESULT_CODE_PROMOTE, getIntent());
                                ivRecordingPromo.setImageResource(R.drawable.ic_record_promo_grey);

                                // The success notice closes when its container is tapped.
                                final Dialog popupDialog = new Dialog(UploadedSongDetailActivity.this);
                                popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                popupDialog.setContentView(R.layout.row_five_token_added_alert_dialog);

                                popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                popupDialog.getWindow().setGravity(Gravity.CENTER);
                                popupDialog.getWindow().setDimAmount(0);
                                popupDialog.show();

                                TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
                                tvMessage.setText("宣傳歌曲成功");

                                LinearLayout llContainer = popupDialog.findViewById(R.id.llContainer);
                                llContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        popupDialog.dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialog.dismiss();
                }
            });

        }
    }


    //endregion

    //region Extend Functionality

    @OnClick(R.id.llExtend)
    public void extendClicked() {
        // Mirrors promoClicked, but uses the delay action, the extend cost label and its own
        // success dialog.
        if (!tvExtendCost.getText().equals("")) {
            // custom dialog
            final Dialog popupDialog = new Dialog(UploadedSongDetailActivity.this);
            popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popupDialog.setContentView(R.layout.row_recording_extend_confirm_dialog);

            popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupDialog.getWindow().setGravity(Gravity.CENTER);
            popupDialog.getWindow().setDimAmount(0);
            popupDialog.show();

            TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
            tvMessage.setText("延長上榜時間");

            TextView tvCost = popupDialog.findViewById(R.id.tvCost);
            tvCost.setText(tvExtendCost.getText());

            ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
            ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);

            imgOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    popupDialog.dismiss();

                    final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
                    dialog.show();

                    API api = App.retrofit.create(API.class);
                    // Same request as promotion, with delay as the action name.
                    Call<JsonObject> judgesongactCall = api.judgesongact(access_token,userName,UploadId,"delay");
                    judgesongactCall.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismiss();

                            if(response.code() == 200)
                            {
                                reloadHeaderValue();
                                tvExtendCost.setText("");
                                // Storing the extend result in backResult replaces any earlier
                                // promote result, so the caller sees whichever succeeded last.
                                setResult(backResult = UploadSongActivity.RESULT_CODE_EXTEND, getIntent());
                                ivRecordingExtend.setImageResource(R.drawable.ic_record_extend_grey);


                                final Dialog popupDialog = new Dialog(UploadedSongDetailActivity.this);
                                popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                popupDialog.setContentView(R.layout.row_success_dialog);

                                popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                popupDialog.getWindow().setGravity(Gravity.CENTER);
                                popupDialog.getWindow().setDimAmount(0);
                                popupDialog.show();

                                TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
                                tvMessage.setText("延長上榜時間成功");

                                LinearLayout btnOk = popupDialog.findViewById(R.id.ivBtnOk);

                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        popupDialog.dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialog.dismiss();
                }
            });

        }
    }

    //endregion

    //region API Usages

    /*Get Song detail*/

    public void apiCallGetSongDetail() {
        // Fills the page from the song details and, on success, chains getMessageList. It is the
        // only source of Unm, getUserLevel, isFavour and the promote and extend costs.
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<GetSongDetailCallBack> getSongDetailCallBackCall = api.getSongDetails(access_token, userName, UploadId);

        getSongDetailCallBackCall.enqueue(new Callback<GetSongDetailCallBack>() {
            @Override
            public void onResponse(Call<GetSongDetailCallBack> call, Response<GetSongDetailCallBack> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse: "+response.code());
                Log.d("TAG", "onResponse: res"+new Gson().toJson(response));

                // As in the other calls, a 400 reply's message is read from the parsed error body
                // and shown as a toast.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<GetSongDetailCallBack> adapter = gson.getAdapter(GetSongDetailCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            GetSongDetailCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));

                        String[] date;
                        // The upload date is split on spaces and only the first token is shown, so
                        // a value holding a date and a time shows just the date part.
                        date = response.body().getUldate().split(" ");
                        tvUploadDate.setText(date[0]);
                        Unm = response.body().getUsername();
                        tvUserName.setText(response.body().getUsername());
                        tvSongNameAndSingerName.setText(response.body().getSongname() + " - " + response.body().getSinger());
                        tvTotalMark.setText(response.body().getTotalmark());
                        tvDiamond.setText(response.body().getDiamond());
                        // This duration text is replaced by the player's own duration once
                        // preparation finishes.
                        songTotalDurationLabel.setText(response.body().getSongtime());

                        getUserLevel = response.body().getVIP();

                        // Four levels are recognised without case. Super shows both badges, and
                        // any other value leaves the layout's default badge and text.
                        if (response.body().getVIP().equalsIgnoreCase("free")) {
                            ivUserLevel.setImageResource(R.drawable.ic_normalac);
                            tvUserLevel.setText("普通會員");
                        } else if (response.body().getVIP().equalsIgnoreCase("vip")) {
                            ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                            tvUserLevel.setText("VIP");
                        } else if (response.body().getVIP().equalsIgnoreCase("diamond")) {
                            ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
                            tvUserLevel.setText("鑽石會員");
                        } else if (response.body().getVIP().equalsIgnoreCase("super")) {
                            ivUserLevel_Super.setVisibility(View.VISIBLE);
                            ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                            ivUserLevel_Super.setImageResource(R.drawable.ic_diamond_account);
                            tvUserLevel.setText("VIP鑽石會員");
                        }


                        /*Favourite Status*/
                        if(response.body().getFavorite().equalsIgnoreCase("1"))
                        {
                            // Only 1 and 0 are recognised; any other value leaves isFavour as it
                            // was, which is false on a fresh screen.
                            isFavour = true;
                            ivFavSong.setImageResource(R.drawable.ic_heart_red);
                        }
                        else if(response.body().getFavorite().equalsIgnoreCase("0"))
                        {
                            isFavour = false;
                            ivFavSong.setImageResource(R.drawable.ic_heart_white);
                        }



                        // Promote and extend controls appear only when the uploader's name equals
                        // the logged-in user's name, compared with case.
                        if (response.body().getUsername().equals(userName)) {
                            llSongAction.setVisibility(View.VISIBLE);
                        }

                        Picasso.with(UploadedSongDetailActivity.this)
                                .load(response.body().getUserimg())
                                .placeholder(R.drawable.ic_default)
                                .into(userImage);

                        // The deactive date is parsed as yyyy-MM-dd HH:mm:ss in the device's
                        // default time zone; a parse failure leaves it null.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date deactive=null;
                        try {
                            deactive = df.parse(response.body().getDeactive_date());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date now = new Date();

                        // Promote and extend are offered only while now is before the deactive
                        // time and their status is 0. Otherwise the cost labels stay empty and the
                        // taps in promoClicked and extendClicked are ignored.
                        if (deactive != null && now.getTime() < deactive.getTime()) {
                            //Promote Value
                            if (response.body().getPromotestatus().equals("0")) {
                                tvPromoCost.setText(response.body().getPromotioncost());
                                ivRecordingPromo.setImageResource(R.drawable.ic_record_promo_red);
                            }
                            //Delay Value
                            if (response.body().getDeleystatus().equals("0")) {
                                tvExtendCost.setText(response.body().getDelaycost());
                                ivRecordingExtend.setImageResource(R.drawable.ic_record_extend_red);
                            }

                        }



                        // Comments load only from here, so an error or a failed detail request
                        // leaves the comment list empty.
                        getMessageList();

                    } else if ((response.body().getMeta().getCode()).equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        new Functions(UploadedSongDetailActivity.this).redirectLogin();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<GetSongDetailCallBack> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /*Add song to favourite*/
    public void apiCallAddToFavourite() {
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        // Sends the literal type user along with token, name and upload id; success turns the
        // heart red, sets isFavour and shows FavouritePopupDialog.
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(access_token, userName, UploadId, "user");

        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            AddToFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));

                        ivFavSong.setImageResource(R.drawable.ic_heart_red);
                        isFavour = true;

                        // This local dialog shadows the progress dialog captured above; it is a
                        // fragment dialog shown through the support fragment manager.
                        final FavouritePopupDialog dialog = new FavouritePopupDialog();
                        dialog.show(getSupportFragmentManager(), "FavouritePopup");

                    } else if ((response.body().getMeta().getCode()).equalsIgnoreCase("error")) {
                            dialog.dismiss();
                            Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                            Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        dialog.dismiss();
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /*Removed song from favourite*/
    public void apiCallremoveFavourite() {
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        // On success the heart turns white and isFavour is cleared; an error reply shows a toast
        // only when its message is Username added before.
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(access_token, userName, UploadId, "user");

        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            RemoveFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 23: " + new Gson().toJson(response));

                        isFavour = false;
                        ivFavSong.setImageResource(R.drawable.ic_heart_white);

                    } else if ((response.body().getMeta().getCode()).equalsIgnoreCase("error")) {
                        dialog.dismiss();
                            Log.d("TAG", "Remove Favourite Response 24: " + new Gson().toJson(response));
                            if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before"))
                                Toast.makeText(UploadedSongDetailActivity.this, "Username added before", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        dialog.dismiss();
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    //endregion

    //region Edit Message Functionality

    @Override
    public void sendRequestCode(int Code, int position, View view, String messageId)
    {

        // Code 11 turns the comment row passed in as view into an inline editor, and code 12
        // deletes the message at once. Any other code is ignored, and position is not used.
        if (Code == 11) {
            final TextView tvComment = view.findViewById(R.id.tvComment);
            final EditText etComment = view.findViewById(R.id.etComment);
            final LinearLayout edit_comment_control = view.findViewById(R.id.edit_comment_control);

            final Button SubmitComment = view.findViewById(R.id.ivSubmitComment);
            final Button CancelComment = view.findViewById(R.id.ivCancelComment);

            etComment.setVisibility(View.VISIBLE);
            // The editor is pre-filled with the text currently shown in the row.
            etComment.setText(tvComment.getText().toString());

            tvComment.setVisibility(View.GONE);
            edit_comment_control.setVisibility(View.VISIBLE);


            SubmitComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit is trimmed before both the empty check and the request, so a blank
                    // edit is refused with a toast and nothing is sent.
                    if (!etComment.getText().toString().trim().equals("")) {
                        mgr.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                        callEditCommentApi(messageId, userName, etComment.getText().toString().trim());

                    } else {
                        Toast.makeText(UploadedSongDetailActivity.this, "Please write comment", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            CancelComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel restores the row's read-only look without any request, and the shown
                    // text stays unchanged.
                    mgr.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    edit_comment_control.setVisibility(View.GONE);
                    etComment.setVisibility(View.GONE);
                    tvComment.setVisibility(View.VISIBLE);
                }
            });

        } else if (Code == 12) {
            callDeleteCommentApi(messageId, userName);
        }

    }

    public void callEditCommentApi(String mid, String Username, String message) {
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // Success rebuilds the list from the reply, which also replaces the row that was in edit
        // mode. Unlike the other message calls there is no login redirect, so any non-okay reply
        // is shown as a toast.
        Call<ChatRoomMessageEditCallBack> chatRoomMessageEditCallBackCall = api.chatRoomMessageEdit(access_token, mid, Username, message);
        chatRoomMessageEditCallBackCall.enqueue(new Callback<ChatRoomMessageEditCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMessageEditCallBack> call, Response<ChatRoomMessageEditCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMessageEditCallBack> adapter = gson.getAdapter(ChatRoomMessageEditCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            ChatRoomMessageEditCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Log.d("TAG", "EditMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();

                        commentsAdapter = new CommentsRecyclerAdapter(UploadedSongDetailActivity.this, messagelistArrayList,getSupportFragmentManager());

                        lvComments.setAdapter(commentsAdapter);


                        lvComments.setLayoutManager(new LinearLayoutManager(UploadedSongDetailActivity.this));
                        lvComments.setHasFixedSize(true);
                        Log.d("TAG", "EditMessage Response" + new Gson().toJson(response));
                    } else {
                        dialog.dismiss();
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


            @Override
            public void onFailure(Call<ChatRoomMessageEditCallBack> call, Throwable t) {

                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });

    }

    public void callDeleteCommentApi(String mid, String Username) {
        final Dialog dialog = ProgressDialog.show(UploadedSongDetailActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // Uses the same response type as editing, and the reply's list replaces the shown one in
        // the same way.
        Call<ChatRoomMessageEditCallBack> chatRoomMessageEditCallBackCall = api.chatRoomMessageDelete(access_token, mid, Username);
        chatRoomMessageEditCallBackCall.enqueue(new Callback<ChatRoomMessageEditCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMessageEditCallBack> call, Response<ChatRoomMessageEditCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMessageEditCallBack> adapter = gson.getAdapter(ChatRoomMessageEditCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            ChatRoomMessageEditCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            Log.d("TAG", "DeleteMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(UploadedSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                }
                else if (response.body() != null) {
                    if ((response.body().getMeta().getCode()).equalsIgnoreCase("RESP_OKAY")) {
                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();

                        commentsAdapter = new CommentsRecyclerAdapter(UploadedSongDetailActivity.this, messagelistArrayList,getSupportFragmentManager());

                        lvComments.setAdapter(commentsAdapter);

                        lvComments.setLayoutManager(new LinearLayoutManager(UploadedSongDetailActivity.this));
                        lvComments.setHasFixedSize(true);
                        Log.d("TAG", "DeleteMessage Response" + new Gson().toJson(response));
                    } else {
                        dialog.dismiss();
                        Toast.makeText(UploadedSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMessageEditCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });
    }

    //endregion

    // region SeekBar Functionality

    /**
     * When user starts moving the progress handler
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * When user stops moving the progress hanlder
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        // A release while paused is deferred: isSeekPending makes play() seek to the bar's
        // position and then start, so releasing the thumb also resumes playback.
        if(!isPlaying)
        {
            isSeekPending = true;
            play();
        }
        else
        {
            // Removing the tick again before seeking ensures that, once it is posted below, only
            // one update loop is running.
            mHandler.removeCallbacks(mUpdateTimeTask);

            int totalDuration;

            if(isVideo)
            {
                totalDuration= videoView.getDuration();
            }
            else
            {
                totalDuration = mediaPlayer.getDuration();
            }

            // The thumb's 0 to 100 position at release is turned into a position in milliseconds
            // by utils.progressToTimer before seeking.
            int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

            if(isVideo)
            {
                videoView.seekTo(currentPosition);
            }
            else
            {
                mediaPlayer.seekTo(currentPosition);
            }

            mHandler.postDelayed(mUpdateTimeTask, 100);
        }
    }

    /**
     * Left empty, so seeking happens only when the thumb is released and not on every progress
     * change.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    //endregion



}
