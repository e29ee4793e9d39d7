/*
 * Shows the signed-in user's downloaded songs in a reorderable list, with a toolbar back button
 * and a bottom navigation bar. onCreate binds the views, sets the toolbar and bottom-bar icons,
 * then starts getDownloadedFileList, which reads the local database on a worker thread. That
 * thread filters out invalid downloads, deleting their files and records when no pending recording
 * needs them. It then posts message 0 to handler, which builds the adapter and drag helper on the
 * main thread. Bottom-bar clicks open another screen and finish this one, but only while
 * LoginActivity.isLogin is set.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfilePersonalDownloadAdapterCopy;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.myinterface.OnStartDragListener;
import com.belbetra.olegok.myinterface.SimpleItemTouchHelperCallback;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.util.ArrayList;

public class ProfilePersonalDownloadActivityCopy extends AppCompatActivity implements OnStartDragListener {
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.lvProfileSongDownloadList)
    RecyclerView lvProfileSongDlList;
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
    /**
     * Stays null until handler processes message 0, so the save and restore callbacks skip adapter
     * state before the list has loaded.
     */
    ProfilePersonalDownloadAdapterCopy profilePersonalDownloadAdapter;
    // Program data
    private ArrayList<DownloadFileDetailModel> downloadFileDetailModelList;
    /**
     * Set on the worker thread from the USER_PROFILE preferences; it selects whose downloads the
     * database query returns.
     */
    private String username;
    private ProgressDialog pd;
    /**
     * Created in handler together with the adapter; onStartDrag uses it, and the adapter is the
     * only object holding this activity as its drag listener.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Needed because setCompoundDrawablesRelativeWithIntrinsicBounds below only exists from API 17
     * (JELLY_BEAN_MR1).
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    /**
     * Default method called onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_download_copy);
        // Binding must come before any use of the annotated view fields below, or they are still
        // null.
        ButterKnife.bind(this);
        Functions.checkUserToken(this);
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dl, 0, 0, 0);
        tvLabelNm.setText("  我的下載");
        ivBack.setVisibility(View.VISIBLE);
        // The icons depend on the launching intent; the list load is asynchronous, so onCreate
        // returns before the list is filled.
        getIntentData();
        getDownloadedFileList();
    }

    /**
     * Save profile details adapter state in outState.
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the background load has not finished yet, no adapter state is written to outState.
        if (profilePersonalDownloadAdapter != null) {
            profilePersonalDownloadAdapter.saveStates(outState);
        }
    }

    /**
     * Restore profile details adapter state from savedInstanceState.
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The adapter is created asynchronously, so state is restored only if it already exists
        // when the framework calls this.
        if (profilePersonalDownloadAdapter != null) {
            profilePersonalDownloadAdapter.restoreStates(savedInstanceState);
        }
    }

    /**
     * Get intent data for this class
     */
    public void getIntentData() {
        String getIntentPrevious = getIntent().getStringExtra("searchTab");
        // When the extra equals "searchTab", the recording icon is reset and the download icon is
        // left as in the layout; otherwise the download icon is highlighted pink and the recording
        // icon is left alone.
        if (getIntentPrevious != null && getIntentPrevious.equals("searchTab")) {
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
        } else {
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        }
    }

    /**
     * Get downloaded list from local DB and validate.
     */
    private void getDownloadedFileList() {
        // A new empty list is created on the main thread before the worker starts, so handler
        // never reads a null list.
        downloadFileDetailModelList = new ArrayList<DownloadFileDetailModel>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                username = sharedPreferences.getString(Const.USERNAME, "");
                DatabaseHelper db = new DatabaseHelper(ProfilePersonalDownloadActivityCopy.this);
                // The helper is closed right after the query; the loop below opens its own helpers
                // for cleanup.
                ArrayList<DownloadFileDetailModel> downloadedList = db.getDownloadFileModelList(username);
                db.close();
                for (DownloadFileDetailModel model : downloadedList) {
                    // Invalid entries are left out of the displayed list in both branches; only
                    // their files and record are kept when a pending recording still uses the
                    // song.
                    if (model.isValid(ProfilePersonalDownloadActivityCopy.this)) {
                        downloadFileDetailModelList.add(model);
                    } else {
                        // Invalid download: remove its files and record unless a pending recording still uses the song
                        DatabaseHelper tempDb = new DatabaseHelper(ProfilePersonalDownloadActivityCopy.this);
                        if (!db.checkPendingRecordingBySongId(model.getSongId())) {
                            model.removeFiles(ProfilePersonalDownloadActivityCopy.this);
                            new DatabaseHelper(ProfilePersonalDownloadActivityCopy.this).removeSongById(model.getSongId());
                        }
                        tempDb.close();
                    }
                }
                // Delivering message 0 through the handler moves the UI work to the main thread,
                // and the list filled above is visible there.
                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * activity and runs the callback there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // pd is only dismissed if it was assigned and is showing; no progress dialog is
            // created in this class.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (msg.what == 0) {
                // The activity is passed both as context and as the OnStartDragListener the
                // adapter calls back.
                profilePersonalDownloadAdapter = new ProfilePersonalDownloadAdapterCopy(ProfilePersonalDownloadActivityCopy.this, downloadFileDetailModelList, ProfilePersonalDownloadActivityCopy.this);
                lvProfileSongDlList.setAdapter(profilePersonalDownloadAdapter);
                lvProfileSongDlList.setLayoutManager(new LinearLayoutManager(ProfilePersonalDownloadActivityCopy.this));
                lvProfileSongDlList.setHasFixedSize(true);
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(profilePersonalDownloadAdapter);
                mItemTouchHelper = new ItemTouchHelper(callback);
                // mItemTouchHelper is set in the same main-thread message as the adapter, before
                // any touch can reach the list, so onStartDrag always finds it.
                mItemTouchHelper.attachToRecyclerView(lvProfileSongDlList);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Default method
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Invoked when Back Button clicked
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        // The toolbar back arrow shares the up-navigation path, which just finishes this activity.
        onSupportNavigateUp();
    }

    /**
     * Convert dp to pixels for the current display.
     *
     * @param dp
     * @return
     */
    private int dp2px(int dp) {
        // Example: dp 8 at display density 2.0 gives 16.0, cast to 16 pixels; fractional results
        // are truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Clicked on Bottom Bar Chat button
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // When not logged in, the tap does nothing; the icon changes happen just before this
        // screen finishes.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(ProfilePersonalDownloadActivityCopy.this, ChatActivity.class));
            finish();
        }
    }

    /**
     * Clicked on Bottom Bar Favourite button
     */
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        // Same login guard as the chat button; this activity finishes after the favourites screen
        // starts.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(ProfilePersonalDownloadActivityCopy.this, ProfilePersonalFavouriteActivity.class));
            finish();
        }
    }

    /**
     * Invoked on Bottom bar Home button clicked
     */
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            // Clears MainActivity's token flag before launching it.
            MainActivity.isUserTokenProper = false;
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Invoked on Bottom Bar Recording Selected
     */
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            // The extra name and value are both "Recording".
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    /**
     * Invoked on Bottom Bar Profile Selected
     */
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ProfileActivity.class);
            // Here the recording icon turns pink along with the profile icon.
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    /**
     * Invoked when Bottom Bar Down selected
     */
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other buttons, registration login also passes; it relaunches this same screen
        // and finishes the current instance, so the download list is read again.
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

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter to start dragging a row through the helper attached in handler.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
