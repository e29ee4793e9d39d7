/*
 * Binds the chat screen's views to a ChatActivity's fields and wires its taps to the activity's
 * handler methods through ButterKnife's Unbinder. The constructor resolves every view under a root
 * by id, storing each on the activity, and for the tappable ones attaches a debouncing click
 * listener that calls one activity method and keeps the view in a private field. Every view here
 * is required, so a layout missing any id fails at construction. unbind() must follow construction
 * exactly once: it nulls the activity's fields, then detaches each stored listener.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private ChatActivity target;

  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivBottomBarDownView;

  /**
   * These fields exist only so unbind() can reach the listener-bearing views after the activity's
   * own fields have been nulled.
   */
  private View ivFavouriteView;

  private View ivAddMessageView;

  private View ivCancelView;

  private View llPlaySongView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the decor view as root, so the layout must already be inflated into the window before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    // Every lookup below is required: a missing id or wrong view type throws IllegalStateException
    // with the quoted description, so the activity is left partly bound.
    this.target = target;

    View view;
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // Back arrow bound as a field only; unlike the bottom-bar icons it gets no click listener from
    // this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    // Tappable views follow one pattern: find, cast to the field's type, keep the raw view for
    // unbind(), then attach a listener that calls the named activity method.
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    ivBottomBarHomeView = view;
    // Debouncing means rapid repeated taps on the same or another debounced view are ignored until
    // the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
    target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
    ivBottomBarChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedOnRecording'");
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    ivBottomBarRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    ivBottomBarFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiedOnBottomBarFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    ivBottomBarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // The down arrow is a required view here, so unbind() can clear its listener without a null
    // check.
    view = Utils.findRequiredView(source, R.id.ivBottomBarDown, "field 'ivBottomBarDown' and method 'clickedonBottomBarDown'");
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    ivBottomBarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFavourite, "field 'ivFavourite' and method 'favoriteClick'");
    target.ivFavourite = Utils.castView(view, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    ivFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    target.lvChatHistory = Utils.findRequiredViewAsType(source, R.id.lvChatHistory, "field 'lvChatHistory'", RecyclerView.class);
    target.tvChatRoomQuota = Utils.findRequiredViewAsType(source, R.id.tvChatRoomQuota, "field 'tvChatRoomQuota'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", CircularImageView.class);
    // Bound as a TextView even though its id and field name suggest an image, so the layout
    // element must be a TextView or the cast fails.
    view = Utils.findRequiredView(source, R.id.ivAddMessage, "field 'ivAddMessage' and method 'addMessage'");
    target.ivAddMessage = Utils.castView(view, R.id.ivAddMessage, "field 'ivAddMessage'", TextView.class);
    ivAddMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMessage();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.songNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'songNameAndSingerName'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", ProgressBar.class);
    // The id and field name differ, so renaming one side requires updating this lookup.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'videoView'", VideoView.class);
    target.ivSongImage = Utils.findRequiredViewAsType(source, R.id.ivSongImage, "field 'ivSongImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'quitchat'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitchat();
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    // The tap target for playback is the enclosing layout, not ivPlay, so taps anywhere in it call
    // clickedOnPlayButton().
    view = Utils.findRequiredView(source, R.id.llPlaySong, "field 'llPlaySong' and method 'clickedOnPlayButton'");
    target.llPlaySong = Utils.castView(view, R.id.llPlaySong, "field 'llPlaySong'", LinearLayout.class);
    llPlaySongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnPlayButton();
      }
    });
    target.nestedScrollvew = Utils.findRequiredViewAsType(source, R.id.nestedScrollvew, "field 'nestedScrollvew'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target first makes a second call fail fast with
    // "Bindings already cleared." instead of reaching null listener fields.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view hierarchy.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.ivFavourite = null;
    target.lvChatHistory = null;
    target.tvChatRoomQuota = null;
    target.tvUserName = null;
    target.ivUserImg = null;
    target.ivAddMessage = null;
    target.tvMessage = null;
    target.songCurrentDurationLabel = null;
    target.songTotalDurationLabel = null;
    target.songNameAndSingerName = null;
    target.songProgressBar = null;
    target.videoView = null;
    target.ivSongImage = null;
    target.ivCancel = null;
    target.ivPlay = null;
    target.llPlaySong = null;
    target.nestedScrollvew = null;

    // Detaching listeners removes the anonymous callbacks, which hold the activity, from the
    // views; each field here is non-null because its lookup was required.
    ivBottomBarHomeView.setOnClickListener(null);
    ivBottomBarHomeView = null;
    ivBottomBarChatView.setOnClickListener(null);
    ivBottomBarChatView = null;
    ivBottomBarRecordingView.setOnClickListener(null);
    ivBottomBarRecordingView = null;
    ivBottomBarFavView.setOnClickListener(null);
    ivBottomBarFavView = null;
    ivBottomBarProfileView.setOnClickListener(null);
    ivBottomBarProfileView = null;
    ivBottomBarDownView.setOnClickListener(null);
    ivBottomBarDownView = null;
    ivFavouriteView.setOnClickListener(null);
    ivFavouriteView = null;
    ivAddMessageView.setOnClickListener(null);
    ivAddMessageView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    llPlaySongView.setOnClickListener(null);
    llPlaySongView = null;
  }
}
