/*
 * Wires the views of ProfilePersonalSettingsActivity's layout into the activity's fields and
 * routes their clicks to the activity's handler methods, then undoes both in unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root view it is given. The constructor assigns each field, and every view that gets
 * a click listener is also kept in a private field so unbind can detach that listener later. The
 * activity's layout must be in place before construction, because each required lookup fails when
 * its view is absent. unbind may run only once; a second call throws IllegalStateException.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;

/**
 * Holds the bound activity plus one reference to each view that got a listener; the target field
 * doubles as the bound/unbound flag that unbind checks.
 */
public class ProfilePersonalSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to reject
     * a second call.
     */
    private ProfilePersonalSettingsActivity target;

    /**
     * Each of these fields holds a view given a click listener in the constructor, so unbind can
     * clear that listener. All but view2131296477 come from required lookups and are therefore
     * non-null until unbind.
     */
    private View view2131296472;
    private View view2131296479;
    private View view2131296475;
    private View view2131296481;
    private View view2131296478;
    private View view2131296480;
    private View view2131296533;
    private View view2131296477;
    private View view2131296581;
    private View view2131296588;
    private View view2131296577;
    private View view2131296570;
    private View view2131296582;
    private View view2131296579;
    private View view2131296567;
    private View view2131296575;
    private View view2131296585;
    private View view2131296532;

    @UiThread
    public ProfilePersonalSettingsActivity_ViewBinding(ProfilePersonalSettingsActivity target) {
        // Uses the decor view as the search root so lookups cover the whole window; it has to run
        // after the activity's content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfilePersonalSettingsActivity_ViewBinding(final ProfilePersonalSettingsActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it is looked up once, cast into the activity field
        // where there is one, saved for unbind, then given its listener.
        View view;
        target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
        target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
        // findRequiredView throws when ivBack is absent and castView throws if it is not an
        // ImageView, so ivBack is non-null once binding passes this point.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296472 = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // the re-enable step posted by the previous click, so a fast double tap reaches
        // backPressed once. The View argument passed to doClick is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedOnRecording'");
        target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnRecording();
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
        view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'");
        target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarProfile();
            }
        });
        // Views that only need a field and no click handler are found and cast in one call; they
        // are not remembered separately because unbind only has to null the field.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
        target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tvDoc, "field 'tvDoc'", TextView.class);
        target.tvOlegok = Utils.findRequiredViewAsType(source, R.id.tvOlegok, "field 'tvOlegok'", TextView.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tvLock, "field 'tvLock'", TextView.class);
        target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tvPartner, "field 'tvPartner'", TextView.class);
        target.tvTiers = Utils.findRequiredViewAsType(source, R.id.tvTiers, "field 'tvTiers'", TextView.class);
        target.frameTutorial = Utils.findRequiredViewAsType(source, R.id.frameTutorial, "field 'frameTutorial'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivTutorialImage, "field 'ivTutorialImage' and method 'ivTutorialImageClicked'");
        target.ivTutorialImage = Utils.castView(view, R.id.ivTutorialImage, "field 'ivTutorialImage'", ImageView.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivTutorialImageClicked();
            }
        });
        target.switchUserPrivacy = Utils.findRequiredViewAsType(source, R.id.switchUserPrivacy, "field 'switchUserPrivacy'", SwitchCompat.class);
        target.switchVideoQuality = Utils.findRequiredViewAsType(source, R.id.switchVideoQuality, "field 'switchVideoQuality'", SwitchCompat.class);
        // ivBottomBarDown is optional: findViewById returns null when the layout lacks it,
        // castView passes that null through, and the saved reference and listener are set only
        // when the view exists.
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
        // The rows from here on are bound only for their clicks and get no activity field, so the
        // saved view fields are the only references this class keeps to them.
        view = Utils.findRequiredView(source, R.id.linearOlegok, "method 'webViewolegok'");
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webViewolegok();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearTiers, "method 'webViewTiers'");
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webViewTiers();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLock, "method 'webViewLock'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webViewLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearDoc, "method 'webViewDoc'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webViewDoc();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearPartner, "method 'webViewPartner'");
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webViewPartner();
            }
        });
        // The remaining click targets each need their view present, or binding stops with an
        // exception before the listeners after them are set.
        view = Utils.findRequiredView(source, R.id.linearMatchTutorial, "method 'matchTutorialImg'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.matchTutorialImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearChatRoomTutorial, "method 'chatRoomTutorialImg'");
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatRoomTutorialImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearJudgeTutorail, "method 'judgeTutorailImg'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.judgeTutorailImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearRewardTutorial, "method 'rewardTutorialImg'");
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rewardTutorialImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTutorialCancel, "method 'cancelTutorialImg'");
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelTutorialImg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and clears the field before anything else, so a repeat call
        // hits the null check even if a later step threw.
        ProfilePersonalSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to the views; any later use of these
        // fields from the activity finds null.
        target.loginToolbarLayout = null;
        target.tvLabelNm = null;
        target.ivBack = null;
        target.headerViewLayout = null;
        target.ivBottomBarHome = null;
        target.ivBottomBarChat = null;
        target.ivBottomBarRecording = null;
        target.ivBottomBarFav = null;
        target.ivBottomBarProfile = null;
        target.scrollView = null;
        target.tvDoc = null;
        target.tvOlegok = null;
        target.tvLock = null;
        target.tvPartner = null;
        target.tvTiers = null;
        target.frameTutorial = null;
        target.ivTutorialImage = null;
        target.switchUserPrivacy = null;
        target.switchVideoQuality = null;
        target.ivBottomBarDown = null;

        // Removing each listener releases the anonymous listener, which holds the activity through
        // the captured target. These views are non-null here because their required lookups would
        // have thrown otherwise.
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
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        // Only the optional ivBottomBarDown view can be null here, so it alone needs a guard.
        if (view2131296477 != null) {
            view2131296477.setOnClickListener(null);
            view2131296477 = null;
        }
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
    }
}
