/*
 * Shows the signed-in user's downloaded songs in a swipeable list and lets the user delete them.
 * onCreate binds the views, sets up the toolbar, and picks bottom-bar icons from the launching
 * intent. It then starts a worker thread that loads the download records for the username saved in
 * SharedPreferences. Records that fail isValid are purged unless a pending recording still refers
 * to the song. The worker then sends message 0 to the handler, which builds the adapter on the UI
 * thread. A swipe-menu delete either flags the song for later deletion or removes its files and
 * database row, and the bottom-bar buttons switch screens only while LoginActivity.isLogin (or
 * RegisterActivity.isLogin for the download button) is set.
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
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfilePersonalDownloadAdapter;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.utilities.Const;

import java.util.ArrayList;

public class ProfilePersonalDownloadActivity extends AppCompatActivity {

    @BindView(R.id.lvProfileSongDownloadList)
    SwipeMenuListView lvProfileSongDlList;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    /**
     * Stays null until the handler receives message 0, so the swipe-menu callbacks below depend on
     * the list having been loaded first.
     */
    ProfilePersonalDownloadAdapter profilePersonalDownloadAdapter;
    /**
     * Filled by the worker thread in getDownloadedFileList and handed to the adapter by the
     * handler once the worker signals completion.
     */
    private ArrayList<DownloadFileDetailModel> downloadFileDetailModelList;
    private String username;
    /**
     * The handler dismisses this only if it is non-null and still showing when the list is ready.
     */
    private ProgressDialog pd;

    @BindView(R.id.scrollview)
    LockableScrollView scrollView;


    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds was added in API 17, which is what this
     * annotation covers.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_download);
        // Binding must follow setContentView, because the @BindView lookups search the inflated
        // layout.
        ButterKnife.bind(this);

        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        // The icon goes on the start side, which is the left in left-to-right layouts and the
        // right in right-to-left ones.
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dl, 0, 0, 0);
        tvLabelNm.setText("  我的下載");
        ivBack.setVisibility(View.VISIBLE);

        getIntentData();
        // Loading is asynchronous, so the list has no adapter when onCreate returns; the adapter
        // arrives later through the handler.
        getDownloadedFileList();
        // The library calls this for each row's menu, so every row gets a single Delete item,
        // which appears as index 0 in the click listener.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(R.color.view_color);
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a title and an icon
                deleteItem.setTitle("Delete");
                deleteItem.setIcon(R.drawable.ic_dltrash);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        lvProfileSongDlList.setMenuCreator(creator);
        // listener item click event
        lvProfileSongDlList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Delete is the only menu item, so index 0 is the only case handled.
                switch (index) {
                    case 0:

                        DownloadFileDetailModel model = profilePersonalDownloadAdapter.getModelByPosition(position);
                        DatabaseHelper db = new DatabaseHelper(ProfilePersonalDownloadActivity.this);
                        // If a pending recording still uses this song, the files are kept and the
                        // record is stored with pendingDelete "true". Otherwise the files are
                        // removed from storage and the song row is deleted.
                        if (db.checkPendingRecordingBySongId(model.getSongId())){
                            model.setPendingDelete("true");
                            db.updateDownloadFileModelBySongId(model);
                        } else {
                            model.removeFiles(ProfilePersonalDownloadActivity.this);
                            new DatabaseHelper(ProfilePersonalDownloadActivity.this)
                                    .removeSongById(model.getSongId());
                        }
                        // In both branches the row leaves the visible list at once, whether or not
                        // its files were removed.
                        profilePersonalDownloadAdapter.removePosition(position);
                        break;
                }
                // Returning false tells SwipeMenuListView to close the open menu after the click.
                return false;
            }
        });

        // set SwipeListener
        lvProfileSongDlList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        lvProfileSongDlList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                // getChildAt only covers rows currently on screen and returns null past them. With
                // 50 items and 8 visible rows, for example, i from 8 to 49 gives null and is
                // skipped.
                for (int i = 0; i < profilePersonalDownloadAdapter.getCount(); i++) {
                    View v = lvProfileSongDlList.getChildAt(i);
                    if (v != null) {
                        TextView tvDownload = lvProfileSongDlList.getChildAt(i).findViewById(R.id.tvSongSize);
                        tvDownload.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onMenuClose(int position) {
                for (int i = 0; i < profilePersonalDownloadAdapter.getCount(); i++) {
                    View v = lvProfileSongDlList.getChildAt(i);
                    if (v != null) {
                        TextView tvDownload = lvProfileSongDlList.getChildAt(i).findViewById(R.id.tvSongSize);
                        tvDownload.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Chooses the bottom-bar icons from the "searchTab" extra. When it equals "searchTab", every
     * tab, including recording, is shown white. Any other value, or no extra, highlights profile
     * in pink and leaves the recording icon as the layout set it.
     */
    public void getIntentData() {
        String getIntentPrevious = getIntent().getStringExtra("searchTab");
        if (getIntentPrevious != null) {
            if (getIntentPrevious.equals("searchTab")) {
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

            } else {
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            }
        } else {
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        }
    }

    /**
     * The list is replaced on the UI thread before the worker starts, so the worker always appends
     * to a fresh, empty list.
     */
    private void getDownloadedFileList() {
        downloadFileDetailModelList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                // An empty string is used when no username has been saved.
                username = sharedPreferences.getString(Const.USERNAME, "");
                DatabaseHelper db = new DatabaseHelper(ProfilePersonalDownloadActivity.this);
                ArrayList<DownloadFileDetailModel> downloadedList = db.getDownloadFileModelList(username);
                // The database is closed as soon as the records are read, before the per-record
                // validity checks run.
                db.close();
                for (DownloadFileDetailModel model : downloadedList) {
                    // Only records that pass isValid are shown; the rest go through cleanup
                    // instead of being displayed.
                    if (model.isValid(ProfilePersonalDownloadActivity.this)) {
                        downloadFileDetailModelList.add(model);
                    } else {
                        DatabaseHelper tempDb = new DatabaseHelper(ProfilePersonalDownloadActivity.this);
                        // As with a swipe delete, files and rows are kept while a pending
                        // recording still refers to the song.
                        if (!db.checkPendingRecordingBySongId(model.getSongId())) {
                            model.removeFiles(ProfilePersonalDownloadActivity.this);
                            new DatabaseHelper(ProfilePersonalDownloadActivity.this).removeSongById(model.getSongId());
                        }
                        tempDb.close();
                    }

                }
                // Message 0 is sent only after every record has been checked, so the handler
                // always sees the finished list.
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // Only message 0 builds and attaches the adapter; other codes just dismiss the dialog.
            if (msg.what == 0) {
                profilePersonalDownloadAdapter = new ProfilePersonalDownloadAdapter(ProfilePersonalDownloadActivity.this,
                        downloadFileDetailModelList);
                lvProfileSongDlList.setAdapter(profilePersonalDownloadAdapter);
            }

            return false;
        }
    });

    /**
     * Closes this screen rather than navigating up to a parent activity, and returns true to mark
     * the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar back icon goes through onSupportNavigateUp, so it closes the screen the same way
     * as the up button.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    /**
     * Converts density-independent pixels to pixels using the current display metrics; the cast
     * drops any fraction, so 1.5 px becomes 1.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    // chatactivity

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Clicks do nothing when not logged in. When logged in, the icons are updated before the
        // switch and finish removes this screen from the back stack.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(ProfilePersonalDownloadActivity.this, ChatActivity.class));
            finish();
        }
    }

    // favouriteactivity

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Leaves for the favourites screen and finishes this one, so Back from there does not
            // return here.
            startActivity(new Intent(ProfilePersonalDownloadActivity.this, ProfilePersonalFavouriteActivity.class));
            finish();
        }
    }

    // homeaactivity
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Goes to MainActivity with only the home icon pink, then finishes this screen.
            Intent i = new Intent(ProfilePersonalDownloadActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }


    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(ProfilePersonalDownloadActivity.this, RecordingActivity.class);
            // The "Recording" extra is passed under the key "Recording" for RecordingActivity to
            // read.
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }


    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            // Unlike the other tabs, switching to profile also sets the recording icon pink before
            // starting ProfileActivity with the "Profile" extra.
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(ProfilePersonalDownloadActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }


    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, this one also accepts RegisterActivity.isLogin. It can only fire
        // when ivBottomBarDown was bound, so the call on it below does not receive a null view.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            // Opens ProfilePersonalDownloadActivityCopy and finishes this activity.
            Intent i = new Intent(ProfilePersonalDownloadActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }
}
