/*
 * Shows one uploaded song with its player, uploader details, favourite toggle and comment thread.
 * onCreate reads SongId, SongLink and UploadId from the launching intent, loads the signed-in user
 * from the "USER_PROFILE" preferences, then starts Retrofit calls for the song details and for the
 * comment list of chat room UploadId. SongLink is streamed with a MediaPlayer that prepares
 * asynchronously behind a progress dialog, and a Handler-posted runnable refreshes the progress
 * bar and time labels while it plays. The favourite state is cached as "0" or "1" in the
 * "SONG_FAVOURITE" preferences: the details response writes it, the add and remove callbacks flip
 * it, and clickedOnFav reads it to pick a call. Every successful comment add, edit or delete
 * response carries the whole message list, which replaces the adapter and resizes the list view.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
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
import com.belbetra.olegok.adapters.CommentsAdapter;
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
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the popup's communicator so EditCommentPopupDialog can report a chosen action through
 * sendRequestCode, where code 11 opens inline editing of a row and code 12 deletes the message.
 */
public class WinnerSingerSongDetailActivity extends AppCompatActivity implements EditCommentPopupDialog.InterfaceCommunicator {
    /**
     * Filled from the "SongId" intent extra. onCreate calls equals on it, so the launching intent
     * must supply the extra. clickedOnFav reads the extra again rather than using this field.
     */
    public String SongId = "";
    public String UserName = "";
    /**
     * Copied from access_token in getPrefData and reloaded in clickedOnFav. This is the value the
     * edit and delete comment calls send.
     */
    public String token = "";
    /**
     * Stream address handed to MediaPlayer.setDataSource. An empty string means no player is
     * created at all.
     */
    public String SongLink = "";
    /**
     * Used both as the comment chat room id and for addMessage. It must be a decimal integer
     * string, because it is passed to Integer.parseInt.
     */
    public String UploadId = "";
    public String myFav = "";
    /**
     * Reassigned by clickedOnFav, first to the "SONG_FAVOURITE" file and then to "USER_PROFILE".
     * After a tap it points at the profile preferences, not the favourite ones.
     */
    SharedPreferences pref;
    /**
     * Cached favourite flag for this screen. Only "0" and "1" drive any behaviour. Any other
     * value, including the "" default, leaves the icon and the toggle untouched.
     */
    String favorSong;
    @BindView(R.id.tvSongNameAndSingerName)
    TextView tvSongNameAndSingerName;
    @BindView(R.id.tvUsername)
    TextView tvUserName;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tvUploadedDate)
    TextView tvUploadDate;
    @BindView(R.id.tvTotalMark)
    TextView tvTotalMark;
    @BindView(R.id.tvDiamond)
    TextView tvDiamond;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivUserImg)
    CircularImageView ivUserImg;
    @BindView(R.id.ivUserLevel)
    ImageView ivUserLevel;
    @BindView(R.id.ivUserLevel_Super)
    ImageView ivUserLevel_Super;
    @BindView(R.id.lvComments)
    ListView lvComments;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivAddMessage)
    TextView ivAddMessage;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    String songIdOfApi = "";
    /**
     * Stays null when SongLink is empty. Otherwise it is created and prepared in initMediaPlayer
     * and released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    boolean isPlaying = false;
    @BindView(R.id.songProgressBar)
    ProgressBar songProgressBar;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    /**
     * Progress dialog shown while the player prepares. Both the prepared listener and the error
     * listener dismiss it.
     */
    Dialog d;
    @BindView(R.id.ivFavourite)
    ImageView ivFavSong;
    /**
     * Username of the uploader, taken from the song details response. It stays "" until that
     * response arrives, so an early tap on the name opens the profile screen with an empty name.
     */
    String Unm = "";
    @BindView(R.id.userImage)
    CircularImageView userImage;
    /**
     * Replaced as a whole by every successful list, add, edit or delete response. It is never
     * edited item by item.
     */
    ArrayList<Messagelist> messagelistArrayList;
    /**
     * Null until the first play. removeCallbacks with null removes nothing, so onPause and
     * onDestroy can call it before any playback.
     */
    Runnable mUpdateTimeTask;
    /**
     * Editor on the "SONG_FAVOURITE" preferences, created in getPrefData. The favourite flag
     * writes in the detail, add and remove callbacks all go through it.
     */
    SharedPreferences.Editor editor;
    SharedPreferences favorPref;
    SharedPreferences sharedPreferences;
    String access_token;
    String userName;
    String userImg;

    public static boolean isFavourite = false;
    int cr_id;
    /**
     * Set in getPrefData. It hides the soft keyboard before comments are sent, edited or
     * cancelled.
     */
    public InputMethodManager mgr;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Created when the activity is constructed on the main thread, so the progress runnable it
     * posts runs on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Created in onCreate before initMediaPlayer, so it exists by the time the prepared listener
     * and the ticker format times with it.
     */
    private Utilities utils;


    /**
     * Gives the ListView a fixed height tall enough for every row, so all rows are laid out at
     * once. It sums the measured row heights, the dividers, the vertical padding and 50 extra
     * pixels. Example: three rows of 120 px, a 2 px divider and 10 px top and bottom padding give
     * 360 + 4 + 20 + 50 = 434. It returns false and changes nothing when no adapter is set.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Passing null as convertView makes the adapter build a fresh row view on every
                // pass. Measuring therefore costs one full row creation per item.
                View item = listAdapter.getView(itemPos, null, listView);
                // Converts 500 dp to pixels with the screen density, for example 1000 px at
                // density 2.0. The value is the same on every pass of the loop.
                float px = 500 * (listView.getResources().getDisplayMetrics().density);
                // AT_MOST lets a row's text wrap within the width cap, and UNSPECIFIED height lets
                // the row report its full natural height.
                item.measure(View.MeasureSpec.makeMeasureSpec((int) px, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);

            // Get padding
            int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The extra 50 is raw pixels and is not scaled by density.
            params.height = totalItemsHeight + totalDividersHeight + totalPadding + 50;//add few extra pixels in height of listview
            listView.setLayoutParams(params);
            listView.requestLayout();

            return true;

        } else {
            return false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_singer_song_detail);
        // Must run before any bound view is touched. Every later line in onCreate uses the
        // injected fields.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        // Header counters are copied from static strings on MainActivity, then refreshed through
        // HeaderValueUpdate a few lines down.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
        Intent in = getIntent();
        SongId = in.getStringExtra("SongId");
        SongLink = in.getStringExtra("SongLink");
        UploadId = in.getStringExtra("UploadId");
        cr_id = 0;

        // Must run before setData and the API calls, because it loads access_token, userName and
        // userImg. It also creates the favourite editor and the input manager.
        getPrefData();
        setData();

        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
        // An empty SongId skips the details call. The uploader fields, the level badge and the
        // server's favourite flag then stay at their layout or cached values.
        if (!SongId.equals("")) {


            apiCallGetSongDetail(access_token, userName, SongId);
        }
        // Requests the comment list right away. The details callback requests it again after a
        // successful response, so a screen opened with a SongId fetches the list twice.
        if (UploadId != null) {
            getMessageList(Integer.parseInt(UploadId));
        }

        utils = new Utilities();
        songProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progrss_drawable));
        // Called after utils exists, because the prepared listener formats the duration with it.
        initMediaPlayer();
        // Sets the heart from the flag last stored in preferences. That value may belong to an
        // earlier song until apiCallGetSongDetail's response overwrites it.
        pref = getSharedPreferences("SONG_FAVOURITE", MODE_PRIVATE);
        favorSong = pref.getString(Const.SONG_FAVOURITE, "");
        if (favorSong.equalsIgnoreCase("0")) {
            ivFavSong.setImageResource(R.drawable.ic_heart_white);
        } else if (favorSong.equalsIgnoreCase("1")) {
            ivFavSong.setImageResource(R.drawable.ic_heart_red);
        }


    }

    @Override
    protected void onResume() {
        // Sends a signed-out user to login but still lets super.onResume run, because the redirect
        // does not return early.
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();

        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The ticker is removed before release so that no queued run calls getDuration on a
            // released player.
            mHandler.removeCallbacks(mUpdateTimeTask);
            mediaPlayer.release();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also resets the icon. After this, mediaPlayer.isPlaying() is false, so the next
        // tap in clickedOnPlayButton starts playback again.
        if (mediaPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            ivPlay.setImageResource(R.drawable.ic_play);
        }
    }

    private void initMediaPlayer() {
        // The play button stays disabled until onPrepared. When no player is created or
        // setDataSource fails, it is never enabled, so clickedOnPlayButton cannot run against a
        // null or unprepared player.
        ivPlay.setEnabled(false);

        if (!SongLink.equals("")) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(SongLink);
            } catch (IOException e) {
                // On a data source failure the method returns before the progress dialog is shown
                // and before any listener is attached.
                Log.d("TAG", "onClick: " + e.getLocalizedMessage());
                return;
            }
            // prepareAsync returns at once. MediaPlayer posts its events through the looper of the
            // creating thread, so the listeners attached below are in place before onPrepared is
            // delivered.
            mediaPlayer.prepareAsync();
            d = ProgressDialog.show(this, "", "Please Wait...");
            d.show();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    d.dismiss();
                    ivPlay.setEnabled(true);

                    // getDuration is in milliseconds. It is formatted into the total-time label,
                    // which the details response can overwrite with its songtime value.
                    long totalDuration = mediaPlayer.getDuration();


                    // Displaying Total Duration time
                    songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));


                }
            });
            // Returning false tells MediaPlayer the error was not handled, so the platform goes on
            // to call the completion listener below.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    d.dismiss();
                    songProgressBar.setProgress(0);
                    ivPlay.setEnabled(false);
                    return false;
                }
            });
            // Stops the ticker, pauses and rewinds to zero, so that the next tap plays from the
            // start and the play icon returns.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        mHandler.removeCallbacks(mUpdateTimeTask);
                        mediaPlayer.pause();
                        mediaPlayer.seekTo(0);
                        ivPlay.setImageResource(R.drawable.ic_play);
                    }
                }
            });
        }
    }

    public void getPrefData() {
        // Reads the signed-in user's token, name and picture from "USER_PROFILE". A missing
        // picture falls back to a default image address built by Const.onServer.
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        token = access_token;
        userName = sharedPreferences.getString(Const.USERNAME, "");
        userImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));
        Log.d("TAG", "apiCall: " + userName);
        // Logs only whether a token exists, not its value.
        Log.d("TAG", "getPrefData: Token : " + (access_token.isEmpty() ? "none" : "present"));

        // The editor is created once here and shared by every callback that stores the favourite
        // flag.
        favorPref = getSharedPreferences("SONG_FAVOURITE", MODE_PRIVATE);
        editor = favorPref.edit();
        mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    public void setData() {
        // Shows the signed-in user first. apiCallGetSongDetail later replaces tvUserName with the
        // uploader's name, while ivUserImg keeps the signed-in user's picture.
        tvUserName.setText(userName);
        Picasso.
                with(this).
                load(userImg).
                placeholder(R.drawable.ic_default).
                transform(new PicassoRoundTransform()).
                into(ivUserImg);
    }


    //GetMessageForGroupChat API
    public void getMessageList(int chatRoomId) {

        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        // Only HTTP 400 is read as an error body. Every other status falls through to the body
        // branch when a body is present.
        Call<GetChatRoomMessageListCallBack> getChatRoomMessageListCallBackCall = App.retrofit.create(API.class).getMessageList("", chatRoomId);
        getChatRoomMessageListCallBackCall.enqueue(new Callback<GetChatRoomMessageListCallBack>() {
                                                       @Override
                                                       public void onResponse(Call<GetChatRoomMessageListCallBack> call, Response<GetChatRoomMessageListCallBack> response) {
                                                           dialog.dismiss();
                                                           // The 400 error body is parsed with a Gson adapter
                                                           // for the same response class, so its meta message
                                                           // can be shown in a toast.
                                                           if (response.code() == 400) {
                                                               Log.d("TAG", "onResponse - Status : " + response.code());
                                                               Gson gson = new Gson();
                                                               TypeAdapter<GetChatRoomMessageListCallBack> adapter = gson.getAdapter(GetChatRoomMessageListCallBack.class);
                                                               try {
                                                                   if (response.errorBody() != null) {
                                                                       GetChatRoomMessageListCallBack f = adapter.fromJson(

                                                                               response.errorBody().string());
                                                                       Log.d("qwe", f.getMeta().getCode());
                                                                       Log.d("TAG", "GetMessage Response else part : " + new Gson().toJson(response));
                                                                       Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                                                                   }
                                                               } catch (IOException e) {
                                                                   e.printStackTrace();
                                                               }

                                                           } else if (response.body() != null) {

                                                               // The "RESP_OKAY" meta code is matched ignoring
                                                               // case.
                                                               if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                                                   dialog.dismiss();

                                                                   messagelistArrayList = new ArrayList<>();
                                                                   // The cast requires the parsed list to be an
                                                                   // ArrayList. Any other List type would throw
                                                                   // ClassCastException here.
                                                                   messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                                                                   // A new adapter is built on every refresh. It gets
                                                                   // the fragment manager so rows can open the edit
                                                                   // popup that calls back into sendRequestCode.
                                                                   CommentsAdapter commentsAdapter = new CommentsAdapter(WinnerSingerSongDetailActivity.this, messagelistArrayList, getSupportFragmentManager());
                                                                   lvComments.setAdapter(commentsAdapter);
                                                                   // Must follow setAdapter, since the height is
                                                                   // computed from the new adapter's rows.
                                                                   setListViewHeightBasedOnItems(lvComments);
                                                                   Log.d("TAG", "GetMessage Response" + new Gson().toJson(response));
                                                               } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                                                                   // Only this exact message (ignoring case), paired
                                                                   // with meta code "error", sends the user to login.
                                                                   // Other errors fall to the toast branch.
                                                                   Functions functions = new Functions(WinnerSingerSongDetailActivity.this);
                                                                   functions.redirectLogin();

                                                               } else {
                                                                   dialog.dismiss();
                                                                   Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                                                               }
                                                           }
                                                       }

                                                       @Override
                                                       public void onFailure(Call<GetChatRoomMessageListCallBack> call, Throwable t) {
                                                           // On a network failure only the dialog is closed.
                                                           // The list keeps its previous contents.
                                                           Log.d("TAG", "Error:" + t.getLocalizedMessage());
                                                           dialog.dismiss();
                                                       }
                                                   }
        );
    }


    //AddMessageToMessageListAPI
    public void addMessageToMessageList(String access_token, int cr_id, String userName, String Message) {
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        Call<ChatRoomMessageAddCallBack> chatRoomMessageAddCallBackCall = App.retrofit.create(API.class).addChatRoomMessage("", cr_id, userName, Message);
        chatRoomMessageAddCallBackCall.enqueue(new Callback<ChatRoomMessageAddCallBack>() {
                                                   @Override
                                                   public void onResponse(Call<ChatRoomMessageAddCallBack> call, Response<ChatRoomMessageAddCallBack> response) {
                                                       dialog.dismiss();
                                                       if (response.code() == 400) {
                                                           Log.d("TAG", "onResponse - Status : " + response.code());
                                                           Gson gson = new Gson();
                                                           TypeAdapter<ChatRoomMessageAddCallBack> adapter = gson.getAdapter(ChatRoomMessageAddCallBack.class);
                                                           try {
                                                               if (response.errorBody() != null) {
                                                                   ChatRoomMessageAddCallBack f = adapter.fromJson(

                                                                           response.errorBody().string());
                                                                   Log.d("qwe", f.getMeta().getCode());
                                                                   Log.d("TAG", "AddMessage Response else part : " + new Gson().toJson(response));
                                                                   Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                                                               }
                                                           } catch (IOException e) {
                                                               e.printStackTrace();
                                                           }

                                                       } else if (response.body() != null) {

                                                           if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                                               dialog.dismiss();
                                                               messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                                                               CommentsAdapter commentsAdapter = new CommentsAdapter(WinnerSingerSongDetailActivity.this, messagelistArrayList, getSupportFragmentManager());
                                                               lvComments.setAdapter(commentsAdapter);
                                                               setListViewHeightBasedOnItems(lvComments);
                                                               // The input is cleared only on success, so a failed
                                                               // send leaves the typed text in place for a retry.
                                                               tvMessage.setText("");
                                                               Log.d("TAG", "AddMessage Response" + new Gson().toJson(response));
                                                           } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                                                               Functions functions = new Functions(WinnerSingerSongDetailActivity.this);
                                                               functions.redirectLogin();

                                                           } else {
                                                               dialog.dismiss();
                                                               Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                                                           }
                                                       }

                                                   }

                                                   @Override
                                                   public void onFailure(Call<ChatRoomMessageAddCallBack> call, Throwable t) {
                                                       Log.d("TAG", "Error:" + t.getLocalizedMessage());
                                                       dialog.dismiss();
                                                   }
                                               }
        );
    }

    @OnClick(R.id.ivAddMessage)
    public void addMessage() {
        // The check is on the untrimmed text, so a message of only spaces is still sent, unlike
        // the edit path.
        if (!tvMessage.getText().toString().equals("")) {
            mgr.hideSoftInputFromWindow(tvMessage.getWindowToken(), 0);
            // Uses UploadId, not the cr_id field, as the chat room id, so UploadId must be numeric
            // by the time a message is sent.
            addMessageToMessageList(access_token, Integer.parseInt(UploadId), userName, tvMessage.getText().toString());
        }
    }


    @OnClick(R.id.tvUsername)
    public void gotoProfileActivity() {
        // Opens the uploader's profile using Unm, which is filled by the details response.
        startActivity(new Intent(this, ProfileFavSingerDetailActivity.class).putExtra("UserName", Unm));
    }

    @OnClick(R.id.ivPlay)
    public void clickedOnPlayButton() {
        // The first tap starts playback, and a tap while playing pauses it. The button is enabled
        // only after preparation, so mediaPlayer is not null here.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // Each start makes a fresh ticker that re-posts itself every 100 ms. It stops only
            // through removeCallbacks in the pause branch, completion, onPause or onDestroy.
            mUpdateTimeTask = new Runnable() {
                @Override
                public void run() {
                    long totalDuration = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();

                    // Displaying Total Duration time
                    songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
                    // Displaying time completed playing
                    songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

                    // Updating progress bar
                    int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                    songProgressBar.setProgress(progress);

                    // Run this task again after 100 milliseconds
                    mHandler.postDelayed(this, 100);
                }
            };
            // The first progress update runs 100 ms after start. Each run then reschedules itself.
            mHandler.postDelayed(mUpdateTimeTask, 100);
            ivPlay.setImageResource(R.drawable.ic_horizontalpause);
        } else {
            // Removing the ticker before pausing freezes the labels and the bar at the paused
            // position.
            mHandler.removeCallbacks(mUpdateTimeTask);
            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.ic_play);

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen and reports that navigation was handled. The back arrow view calls
        // this too.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    /**
     * Each bottom-bar handler does something only when LoginActivity.isLogin is true. It
     * highlights its own icon, starts the target screen and finishes this one, so this screen is
     * not left on the back stack.
     */
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent i = new Intent(this, ProfileActivity.class);
            // The "Profile" extra is passed along to ProfileActivity.
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Opens the chat screen with no extras.
            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Opens the personal favourites screen with no extras.
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Returns to MainActivity, which is a new instance started by this intent.
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            // The "Recording" extra is passed along to RecordingActivity.
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @Optional

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other bar handlers, this one also accepts RegisterActivity.isLogin.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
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

    /**
     * Chooses between the add and remove calls from the cached favourite flag. "0" adds, "1"
     * removes, and any other value, such as "" before details arrive, does nothing.
     */
    @OnClick(R.id.ivFavourite)
    public void clickedOnFav() {
        pref = getSharedPreferences("SONG_FAVOURITE", MODE_PRIVATE);
        favorSong = pref.getString(Const.SONG_FAVOURITE, "");
        SongId = getIntent().getStringExtra("SongId");
        // From here on pref refers to the profile preferences, and the username and token are read
        // from them.
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        UserName = pref.getString(Const.USERNAME, "");
        // token is first set in getPrefData and refreshed here. callEditCommentApi and
        // callDeleteCommentApi read this field.
        token = pref.getString(Const.ACCESS_TOKEN, "");
        if (favorSong.equalsIgnoreCase("0")) {
            apiCallAddToFavourite(token, UserName, SongId);
        } else if (favorSong.equalsIgnoreCase("1")) {
            apiCallremoveFavourite(token, UserName, SongId);
        }
    }


    /**
     * Fetches one song's details and fills the title, uploader, marks, diamonds, duration, level
     * badge, favourite heart and uploader picture. On success it also stores the favourite flag
     * and reloads the comment list.
     */
    public void apiCallGetSongDetail(String AccessTokent, String Username, String SongId) {

        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<GetSongDetailCallBack> getSongDetailCallBackCall = api.getSongDetails(AccessTokent, Username, SongId);
        getSongDetailCallBackCall.enqueue(new Callback<GetSongDetailCallBack>() {
            @Override
            public void onResponse(Call<GetSongDetailCallBack> call, Response<GetSongDetailCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<GetSongDetailCallBack> adapter = gson.getAdapter(GetSongDetailCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            GetSongDetailCallBack f = adapter.fromJson(

                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));


                        // Keeps only the text before the first space. A value "A B" shows "A", and
                        // a value without a space shows whole.
                        String[] date = response.body().getUldate().split(" ");
                        tvUploadDate.setText(date[0]);
                        Unm = response.body().getUsername();
                        tvUserName.setText(response.body().getUsername());
                        tvSongNameAndSingerName.setText(response.body().getSongname() + " - " + response.body().getSinger());
                        tvTotalMark.setText(response.body().getTotalmark());
                        tvDiamond.setText(response.body().getDiamond());
                        songTotalDurationLabel.setText(response.body().getSongtime());

                        // Maps the VIP value, ignoring case, to a badge and label. Only "super"
                        // reveals the second badge view. An unmatched value leaves the layout
                        // defaults.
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
                        // Storing the server flag lets clickedOnFav and the next onCreate use it.
                        editor.putString(Const.SONG_FAVOURITE, response.body().getFavorite());
                        editor.commit();

                        // Only "1" and "0" change the heart. Other values leave the icon as it
                        // was.
                        if (response.body().getFavorite().equalsIgnoreCase("1")) {
                            ivFavSong.setImageResource(R.drawable.ic_heart_red);
                        } else if (response.body().getFavorite().equalsIgnoreCase("0")) {
                            ivFavSong.setImageResource(R.drawable.ic_heart_white);
                        }

                        // This loads the uploader's picture into userImage, a separate view from
                        // the signed-in user's picture in ivUserImg.
                        Picasso.with(WinnerSingerSongDetailActivity.this)
                                .load(response.body().getUserimg())
                                .placeholder(R.drawable.ic_default)
                                .into(userImage);

                        songIdOfApi = response.body().getSongid();

                        // Requests the comments again after the details arrive. This is the second
                        // of two list requests when onCreate had a SongId.
                        if (UploadId != null) {
                            getMessageList(Integer.parseInt(UploadId));
                        }


                    } else {

                        dialog.dismiss();
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<GetSongDetailCallBack> call, Throwable t) {
                // A network failure only closes the dialog, with no message and no view changes.
                dialog.dismiss();

            }
        });

    }

    /**
     * Adds the song to favourites with type "singer". On success it turns the heart red, stores
     * "1" and shows the favourite popup.
     */
    public void apiCallAddToFavourite(String AccessToken, String Username, String SongId) {
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = App.retrofit.create(API.class).addToFavourite(AccessToken, Username, SongId, "singer");
        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            AddToFavouriteSongCallBack f = adapter.fromJson(

                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));


                        ivFavSong.setImageResource(R.drawable.ic_heart_red);
                        // Writing "1" makes the next heart tap take the remove path.
                        editor.putString(Const.SONG_FAVOURITE, "1");
                        editor.commit();
                        FavouritePopupDialog favouritePopupDialog = new FavouritePopupDialog();
                        favouritePopupDialog.show(getSupportFragmentManager(), "FavouritePopup");

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_LONG).show();


                    } else {
                        dialog.dismiss();
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the song from favourites with type "singer". On success it turns the heart white and
     * stores "0", so the next tap adds it again.
     */
    public void apiCallremoveFavourite(String AccessToken, String Username, String SongId) {
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = App.retrofit.create(API.class).removeFavourite(AccessToken, Username, SongId, "singer");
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
                            RemoveFavouriteSongCallBack f = adapter.fromJson(

                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 25: " + new Gson().toJson(response));

                        ivFavSong.setImageResource(R.drawable.ic_heart_white);

                        editor.putString(Const.SONG_FAVOURITE, "0");
                        editor.commit();


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Log.d("TAG", "Remove Favourite Response 26: " + new Gson().toJson(response));
                        // For an "error" meta code, only this one message produces a toast. Any
                        // other error message closes the dialog silently.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(WinnerSingerSongDetailActivity.this, "Username added before", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        dialog.dismiss();
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Called by EditCommentPopupDialog with the row view and message id. Code 11 turns that row
     * into an inline editor, code 12 deletes the message at once, and any other code is ignored.
     */
    @Override
    public void sendRequestCode(int Code, int position, View view, final String messageId) {

        if (Code == 11) {
            // All edit widgets are looked up inside the row view passed in, so the editing happens
            // in place in that list row.
            final TextView tvComment = view.findViewById(R.id.tvComment);
            final EditText etComment = view.findViewById(R.id.etComment);
            final LinearLayout edit_comment_control = view.findViewById(R.id.edit_comment_control);
            Button SubmitComment = view.findViewById(R.id.ivSubmitComment);
            Button CancelComment = view.findViewById(R.id.ivCancelComment);
            etComment.setVisibility(View.VISIBLE);
            // The editor starts with the current comment text, then the read-only text is hidden.
            etComment.setText(tvComment.getText().toString());
            tvComment.setVisibility(View.GONE);
            edit_comment_control.setVisibility(View.VISIBLE);

            // Listeners are set anew on each edit request and replace earlier ones on the same
            // button. Submit does not restore the row itself: a successful edit rebuilds the list
            // with a new adapter.
            SubmitComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty check runs on the trimmed text, so whitespace-only text is
                    // rejected.
                    if (!etComment.getText().toString().trim().equals("")) {
                        mgr.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                        callEditCommentApi(messageId, userName, etComment.getText().toString().trim());
                    } else {
                        Toast.makeText(WinnerSingerSongDetailActivity.this, "Please write comment", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Cancel restores the read-only text and hides the editor without any server call.
            // Edited text is dropped.
            CancelComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mgr.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    edit_comment_control.setVisibility(View.GONE);
                    etComment.setVisibility(View.GONE);
                    tvComment.setVisibility(View.VISIBLE);
                }
            });


        } else if (Code == 12) {
            // Deletes with no confirmation step of its own. The list is rebuilt from the server's
            // reply.
            callDeleteCommentApi(messageId, userName);
        }


    }


    /**
     * Sends the new text for message mid using the token field. A success reply carries the full
     * list, which replaces the adapter and so also ends the inline edit state.
     */
    public void callEditCommentApi(String mid, String Username, String message) {

        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<ChatRoomMessageEditCallBack> chatRoomMessageEditCallBackCall = api.chatRoomMessageEdit(token, mid, Username, message);
        chatRoomMessageEditCallBackCall.enqueue(new Callback<ChatRoomMessageEditCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMessageEditCallBack> call, Response<ChatRoomMessageEditCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMessageEditCallBack> adapter = gson.getAdapter(ChatRoomMessageEditCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ChatRoomMessageEditCallBack f = adapter.fromJson(

                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "EditMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {
                    // The progress dialog was already dismissed at the top of onResponse, so this
                    // branch only rebuilds the list.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                        CommentsAdapter commentsAdapter = new CommentsAdapter(WinnerSingerSongDetailActivity.this, messagelistArrayList, getSupportFragmentManager());
                        lvComments.setAdapter(commentsAdapter);
                        setListViewHeightBasedOnItems(lvComments);
                        Log.d("TAG", "EditMessage Response" + new Gson().toJson(response));
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                        Functions functions = new Functions(WinnerSingerSongDetailActivity.this);
                        functions.redirectLogin();

                    } else {
                        dialog.dismiss();
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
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

    /**
     * Deletes message mid using the token field. The reply is parsed as
     * ChatRoomMessageEditCallBack, and on success its list replaces the adapter, so the deleted
     * row disappears.
     */
    public void callDeleteCommentApi(String mid, String Username) {
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<ChatRoomMessageEditCallBack> chatRoomMessageEditCallBackCall = api.chatRoomMessageDelete(token, mid, Username);
        chatRoomMessageEditCallBackCall.enqueue(new Callback<ChatRoomMessageEditCallBack>() {
            @Override
            public void onResponse(Call<ChatRoomMessageEditCallBack> call, Response<ChatRoomMessageEditCallBack> response) {
                dialog.dismiss();
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ChatRoomMessageEditCallBack> adapter = gson.getAdapter(ChatRoomMessageEditCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ChatRoomMessageEditCallBack f = adapter.fromJson(

                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "DeleteMessage Response else part : " + new Gson().toJson(response));
                            Toast.makeText(WinnerSingerSongDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() != null) {

                    // A success rebuilds the adapter from the returned list rather than removing
                    // one row locally.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        messagelistArrayList = (ArrayList<Messagelist>) response.body().getMessagelist();
                        CommentsAdapter commentsAdapter = new CommentsAdapter(WinnerSingerSongDetailActivity.this, messagelistArrayList, getSupportFragmentManager());
                        lvComments.setAdapter(commentsAdapter);
                        setListViewHeightBasedOnItems(lvComments);
                        Log.d("TAG", "DeleteMessage Response" + new Gson().toJson(response));
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                        Functions functions = new Functions(WinnerSingerSongDetailActivity.this);
                        functions.redirectLogin();

                    } else {
                        dialog.dismiss();
                        Toast.makeText(WinnerSingerSongDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ChatRoomMessageEditCallBack> call, Throwable t) {
                // On a network failure the message stays in the list, because no refresh happens.
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });

    }
}
