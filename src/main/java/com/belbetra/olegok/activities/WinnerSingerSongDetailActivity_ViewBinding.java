/*
 * Fills WinnerSingerSongDetailActivity's view fields from a root view, attaches tap listeners that
 * call its handler methods, and clears both in unbind. Besides the back arrow and bottom bar, it
 * binds user statistics labels, playback labels and a progress bar, a comments list, message
 * entry, and level indicators. It also wires clickable favourite, user image, play and add-message
 * views. Each clickable view is kept in a private field for unbind to detach; all views but
 * ivBottomBarDown are required, and that one is wired only when the layout has it. A second unbind
 * call throws.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class WinnerSingerSongDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. A null value marks the bindings as already cleared.
     */
    private WinnerSingerSongDetailActivity target;

    /**
     * Each of these holds the view that received one listener: eleven clickable views, where the
     * last one stays null when the optional download icon is absent.
     */
    private View view2131296472;
    private View view2131296479;
    private View view2131296475;
    private View view2131296481;
    private View view2131296478;
    private View view2131296480;
    private View view2131296496;
    private View view2131296903;
    private View view2131296512;
    private View view2131296471;
    private View view2131296477;

    @UiThread
    public WinnerSingerSongDetailActivity_ViewBinding(WinnerSingerSongDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WinnerSingerSongDetailActivity_ViewBinding(final WinnerSingerSongDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296472 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one is handled, so a double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
        target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
        target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarChat();
            }
        });
        // On this screen the recording tap calls clickedonBottomBarRecording, and the description
        // string repeats that name for the error message.
        view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedonBottomBarRecording'");
        target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedonBottomBarRecording();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
        target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickiedOnBottomBarFav();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
        target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarProfile();
            }
        });
        // The layout id ivFavourite feeds the field ivFavSong; the error text names the field, not
        // the id.
        view = Utils.findRequiredView(source, R.id.ivFavourite, "field 'ivFavSong' and method 'clickedOnFav'");
        target.ivFavSong = Utils.castView(view, R.id.ivFavourite, "field 'ivFavSong'", ImageView.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnFav();
            }
        });
        // These labels and the progress bar have no handler, so they are typed lookups that are
        // not stored for detaching.
        target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
        target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
        target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
        target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tvUploadedDate, "field 'tvUploadDate'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUserName'", TextView.class);
        target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
        target.tvTotalMark = Utils.findRequiredViewAsType(source, R.id.tvTotalMark, "field 'tvTotalMark'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
        target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
        // The lookup checks that this view is a ProgressBar; a view of any other class makes the
        // binding fail with a message naming songProgressBar.
        target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", ProgressBar.class);
        target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
        // The user image must be a CircularImageView from the com.pkmmte library, and tapping it
        // calls gotoProfileActivity.
        view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'gotoProfileActivity'");
        target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", CircularImageView.class);
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProfileActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickedOnPlayButton'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnPlayButton();
            }
        });
        target.lvComments = Utils.findRequiredViewAsType(source, R.id.lvComments, "field 'lvComments'", ListView.class);
        // This is the same view type as userImage but has no click handler.
        target.ivUserImg = Utils.findRequiredViewAsType(source,  R.id.ivUserImg, "field 'ivUserImg'", CircularImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAddMessage, "field 'ivAddMessage' and method 'addMessage'");
        // Despite its name, ivAddMessage is cast to TextView, so the layout view must be a
        // TextView or a subclass of it.
        target.ivAddMessage = Utils.castView(view, R.id.ivAddMessage, "field 'ivAddMessage'", TextView.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMessage();
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
        target.ivUserLevel_Super = Utils.findRequiredViewAsType(source, R.id.ivUserLevel_Super, "field 'ivUserLevel_Super'", ImageView.class);
        // An absent download icon gives null here; castView passes null through, and the view is
        // stored and wired only when found.
        view = source.findViewById(R.id.ivBottomBarDown);
        target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
        if (view != null) {
            view2131296477 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickedonBottomBarDown();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and cleared before the fields are nulled, so a second call throws
        // instead of running again.
        WinnerSingerSongDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivBottomBarHome = null;
        target.ivBottomBarChat = null;
        target.ivBottomBarRecording = null;
        target.ivBottomBarFav = null;
        target.ivBottomBarProfile = null;
        target.ivFavSong = null;
        target.tvUserDiamond = null;
        target.tvUserCoin = null;
        target.tvUserJudgeCount = null;
        target.tvUploadDate = null;
        target.tvUserName = null;
        target.tvSongNameAndSingerName = null;
        target.tvTotalMark = null;
        target.tvDiamond = null;
        target.songCurrentDurationLabel = null;
        target.songProgressBar = null;
        target.songTotalDurationLabel = null;
        target.userImage = null;
        target.ivPlay = null;
        target.lvComments = null;
        target.ivUserImg = null;
        target.ivAddMessage = null;
        target.tvMessage = null;
        target.tvUserLevel = null;
        target.ivUserLevel = null;
        target.ivUserLevel_Super = null;
        target.ivBottomBarDown = null;

        // Removing the listeners drops each anonymous listener's reference to the activity held by
        // the views.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        // This guard is needed because the optional download view may never have been bound.
        if (view2131296477 != null) {
            view2131296477.setOnClickListener(null);
            view2131296477 = null;
        }
    }
}
