/*
 * Shows a grid of Singer items passed in by the launching screen, under a title built from two
 * string extras, inside the shared toolbar and bottom bar layout. onCreate binds the views,
 * switches to the compact toolbar, and fills the grid through showGridList. onResume redirects to
 * login whenever LoginActivity's static isLogin flag is false, and each bottom bar handler checks
 * a login flag before acting. A bottom bar tap repaints the icons, starts another screen and
 * finishes this one, so this screen leaves the back stack.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ExpandAdapter;
import com.belbetra.olegok.models.Singer;
import com.belbetra.olegok.utilities.Functions;

import java.util.ArrayList;

public class ExpandGridActivity extends AppCompatActivity {

    /**
     * This icon alone is optional: the layout need not contain it, so the binding leaves the field
     * null and wires its click handler only when the view exists.
     */
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    /**
     * Overwritten by the deserialized "List" extra in showGridList and getData; the empty lists
     * assigned here and in onCreate are replaced before the adapter is built.
     */
    ArrayList<Singer> tmpList = new ArrayList<>();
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
    @BindView(R.id.gvExpand)
    GridView gvExpand;

    ExpandAdapter expandAdapter;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_grid);
        ButterKnife.bind(this);
        tmpList = new ArrayList<>();
        // Hides the header image area and shows the compact toolbar with a title and back arrow
        // instead.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        setDynamicWidth(gvExpand);
        showGridList();
        ivBack.setVisibility(View.VISIBLE);
        // Every bottom bar icon starts white, so none appears selected on this screen.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
    }

    @Override
    protected void onResume() {
        // Checked on every resume, not only on creation, so a login flag cleared while the screen
        // was in the background still leads to Functions.redirectLogin.
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    /**
     * The cast checks only that the "List" extra is an ArrayList; its element types are not
     * checked, so the sender must fill it with Singer objects.
     */
    public void showGridList() {
        Intent intent = getIntent();
        String heading = intent.getStringExtra("grid_heading");
        String region = intent.getStringExtra("region");
        tmpList = (ArrayList<Singer>) intent.getSerializableExtra("List");
        // Region and heading are joined with no separator, e.g. region "East" and heading "Top"
        // show as "EastTop".
        tvLabelNm.setText(region + heading);
        expandAdapter = new ExpandAdapter(this, tmpList);
        gvExpand.setAdapter(expandAdapter);
        gvExpand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every cell opens the same detail screen; neither the position nor the Singer is
                // put on the intent.
                startActivity(new Intent(getApplicationContext(), SingleGridImageDetailActivity.class));
            }
        });
    }

    /**
     * Sizes the grid to hold all items side by side: item 0 is measured with unspecified
     * constraints and its width multiplied by the item count, e.g. a 150 px item and 4 items give
     * a 600 px grid. All items are taken to be as wide as the first, and nothing changes when no
     * adapter is attached.
     */
    private void setDynamicWidth(GridView gridView) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            return;
        }
        int totalWidth = 0;

        int items = gridViewAdapter.getCount();
        View listItem = gridViewAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalWidth = listItem.getMeasuredWidth();

        totalWidth = totalWidth * items;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = totalWidth;
        gridView.setLayoutParams(params);
    }

    @Override
    public boolean onSupportNavigateUp() {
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
     * Pattern shared by the bottom bar handlers: nothing happens unless logged in; otherwise its
     * own icon turns pink, the others white, its screen opens and this one finishes.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(ExpandGridActivity.this, ChatActivity.class));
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
            startActivity(new Intent(ExpandGridActivity.this, ProfilePersonalFavouriteActivity.class));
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
            Intent i = new Intent(this, MainActivity.class);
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
            // Unlike the other handlers, this one leaves its own icon white.
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            // The extra's key and value are both "Recording"; the profile handler sends "Profile"
            // the same way.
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
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }


    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // This handler alone also accepts RegisterActivity's login flag. ivBottomBarDown is
        // non-null here because the binding attaches this listener only when that view was found.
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
     * Re-reads the same extra as showGridList into tmpList without rebuilding or notifying the
     * adapter.
     */
    public void getData() {
        Intent intent = getIntent();
        tmpList = (ArrayList<Singer>) intent.getSerializableExtra("List");
    }
}
