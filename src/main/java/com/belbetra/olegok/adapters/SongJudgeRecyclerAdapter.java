/*
 * Shows a reorderable list of songs to judge, with a play/stop button in each row that streams the
 * song's link through one shared MediaPlayer. Binding a row fills its texts and logo and wires
 * three clicks. Play/stop compares the row's link with currentPlayedRingtonePath to decide whether
 * to stop or switch songs. Up and down swap the item with its neighbour in the backing list, slide
 * the two visible rows and call the refresh callback. Starting a song shows a progress dialog and
 * prepares the player asynchronously; onPrepared posts message 8, which closes the dialog and
 * starts playback a second later.
 */
package com.belbetra.olegok.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.SongJudgingActivity;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.Songjudgerefresh;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

public class SongJudgeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; its order is the shown order, and the arrow buttons change it in place.
     */
    ArrayList<Songlist> songlistArrayList;
    /**
     * One player for every row, so only one song plays at a time; it is reused across songs by
     * reset.
     */
    MediaPlayer mediaPlayer;
    MediaPlayer backupPlayer;
    /**
     * Last row view inflated; its height is the distance each swapped row slides.
     */
    View rowView;
    Dialog progressDialog;
    Songjudgerefresh songjudgerefresh;
    private Context mcontext;
    /**
     * Button of the row whose song is playing or being prepared; its icon switches between the
     * start and stop images.
     */
    private ImageView ivCurrentPlaying;
    /**
     * Link of the song playing or being prepared, or empty when none; row links are compared with
     * it ignoring case.
     */
    private String currentPlayedRingtonePath = "";
    // Any message closes the progress dialog; message 8 means the player is prepared and should start.
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // The failure paths of setMediaPlayer send message 9, which only reaches the dialog
            // dismissal above.
            if (msg.what == 8) {
                mediaPlayer.start();
                if (ivCurrentPlaying != null)
                    ivCurrentPlaying.setImageResource(R.drawable.ic_judgestopbtn);
            }
            return false;
        }
    });
    private LayoutInflater inflater = null;

    public SongJudgeRecyclerAdapter(ArrayList<Songlist> songlistArrayList, Context context,
                                    Songjudgerefresh songjudgerefresh) {

        this.songlistArrayList = songlistArrayList;
        this.songjudgerefresh = songjudgerefresh;
        this.mcontext = context;
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_judgestartbtn);
                }
                currentPlayedRingtonePath = "";
                // reset returns the player to idle so the next setDataSource call is allowed.
                mp.reset();
                // Drops a start already queued by onPrepared so the failed song is not started.
                cancelPendingStart();
                Toast.makeText(mcontext, "Can't play.", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Start is deferred by 1000 ms through message 8 and happens on the handler's
                // thread, not here.
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPlayedRingtonePath = "";

                if (ivCurrentPlaying != null) {
                    ivCurrentPlaying.setImageResource(R.drawable.ic_judgestartbtn);
                }
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    // Reset to idle so the next setMediaPlayer can give it a new data source.
                    mediaPlayer.reset();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_song_judge_list, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(rowView);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

        // Rows are numbered from 1, so position 0 shows "1".
        recyclerViewHolder.tvNumber.setText("" + (position + 1));
        recyclerViewHolder.tvSongName.setText(songlistArrayList.get(position).getSongname());
        recyclerViewHolder.tvSingerName.setText(songlistArrayList.get(position).getSinger());
        recyclerViewHolder.tvSongDuration.setText(songlistArrayList.get(position).getSongtime());

        Picasso.with(mcontext)
                .load(songlistArrayList.get(position).getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon)
                .into(recyclerViewHolder.ivCompanyLogo);


        // A recycled row showing the playing song gets the stop icon back and becomes the tracked
        // button, so a later switch resets the right icon.
        if (songlistArrayList.get(position).getSonglink().equalsIgnoreCase(currentPlayedRingtonePath)) {
            ((RecyclerViewHolder) holder).ivSongLink.setImageResource(R.drawable.ic_judgestopbtn);
            ivCurrentPlaying = ((RecyclerViewHolder) holder).ivSongLink;
        } else {
            ((RecyclerViewHolder) holder).ivSongLink.setImageResource(R.drawable.ic_judgestartbtn);
        }

        // The position is kept in the tag and read back on click; it changes only when this row is
        // bound again.
        recyclerViewHolder.ivSongLink.setTag(position);
        ((RecyclerViewHolder) holder).ivSongLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();

                // Clicking the button of the song already playing stops it.
                if (songlistArrayList.get(index).getSonglink().
                        equalsIgnoreCase(currentPlayedRingtonePath)) {
                    currentPlayedRingtonePath = "";
                    ((ImageView) v).setImageResource(R.drawable.ic_judgestartbtn);
                    if (mediaPlayer != null) {
                        if (songlistArrayList.get(index).getSonglink().length() > 0) {
                            // Only a player that is actually playing is paused and reset here.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                            }
                        }
                    }
                } else {
                    // Switching songs: the previous button shows start again, and a playing player
                    // is stopped before the new link is prepared.
                    if (ivCurrentPlaying != null)
                        ivCurrentPlaying.setImageResource(R.drawable.ic_judgestartbtn);

                    if (mediaPlayer != null) {
                        if (currentPlayedRingtonePath.length() > 0 || songlistArrayList.get(index).getSonglink().length() > 0) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                            }
                        }
                    }
                    ivCurrentPlaying = (ImageView) v;

                    setMediaPlayer(songlistArrayList.get(index).getSonglink());
                }
            }
        });

        recyclerViewHolder.upArrow.setTag(position);
        recyclerViewHolder.upArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int current_position = (int) v.getTag();
                // Example: up on position 3 swaps items 3 and 2; the row at 3 slides up one row
                // height and the row at 2 slides down. Position 0 gives the toast instead.
                int previous_position = current_position - 1;
                if (previous_position >= 0) {
                    Collections.swap(songlistArrayList, current_position,previous_position);
                    // findViewByPosition returns null for a row that is not laid out, and scrollUp
                    // and scrollDown then do nothing.
                    scrollUp(SongJudgingActivity.lvSongJudgList.getLayoutManager().findViewByPosition(current_position));
                    scrollDown(SongJudgingActivity.lvSongJudgList.getLayoutManager().findViewByPosition(previous_position));
                    // The refresh callback runs right after the swap and again when each animation
                    // ends.
                    songjudgerefresh.songrefresh();
                } else {
                    Toast.makeText(mcontext, "Can not swap", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyclerViewHolder.downArrow.setTag(position);
        recyclerViewHolder.downArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int current_position = (int) v.getTag();
                int next_position = current_position + 1;
                // Example: with 5 items, down on position 4 has no next item and shows the toast.
                if (next_position < songlistArrayList.size()) {
                    Collections.swap(songlistArrayList, current_position, next_position);
                    scrollUp(SongJudgingActivity.lvSongJudgList.getLayoutManager().findViewByPosition(next_position));
                    scrollDown(SongJudgingActivity.lvSongJudgList.getLayoutManager().findViewByPosition(current_position));
                    songjudgerefresh.songrefresh();
                } else {
                    Toast.makeText(mcontext, "Can not swap", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * The path is recorded before preparing so a rebind shows the stop icon. The dialog opens on
     * the calling thread; a worker thread sets the data source and calls prepareAsync. An empty
     * path or an exception sends message 9, which only closes the dialog; on an exception the
     * recorded path is also cleared.
     */
    private void setMediaPlayer(final String path) {


        currentPlayedRingtonePath = path;
        progressDialog = ProgressDialog.show(mcontext, "",
                "Please Wait...");
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (path.length() > 0) {
                    try {
                        mediaPlayer.setDataSource(path);
                        // prepareAsync returns at once; onPrepared later queues the delayed start.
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

    /**
     * A released player cannot be used again, and initMediaPlayer is only called from the
     * constructor.
     */
    public void releaseMediaPlayer() {
        cancelPendingStart();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Removes a queued start so a cancelled song does not begin after its dialog is gone, then
     * closes the dialog.
     */
    private void cancelPendingStart() {
        handler.removeMessages(8);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stops playback without releasing: the tracked button gets the ic_watchnearnlisten image, and
     * the player is paused, rewound and reset to idle.
     */
    public void pauseMediaPlayer() {

        cancelPendingStart();
        currentPlayedRingtonePath = "";
        if (ivCurrentPlaying != null) {
            ivCurrentPlaying.setImageResource(R.drawable.ic_watchnearnlisten);
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaPlayer.reset();
        }
    }

    @Override
    public int getItemCount() {
        return songlistArrayList.size();
    }

    /**
     * A row scrolled out of view has no view to slide.
     */
    private void scrollUp(View v) {
        if (v == null) {
            return;
        }
        for (int i = 0; i < songlistArrayList.size(); i++) {
            final View child = v;
            int newleft = child.getLeft() + 0;
            // The target top is one row height above the current top; for example, top 300 and row
            // height 120 give 180.
            final int newTop = child.getTop() - rowView.getHeight();

            TranslateAnimation scrollUp = new TranslateAnimation(0, 0, 0, -rowView.getHeight());
            scrollUp.setDuration(200);
            // Each slide takes 200 ms.
            scrollUp.setFillEnabled(true);
            final int finalNewleft = newleft;
            scrollUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the slide the view is laid out at its new top so it stays there, and
                    // then the list is refreshed.
                    child.layout(finalNewleft, newTop,
                            finalNewleft + child.getMeasuredWidth(),
                            newTop + child.getMeasuredHeight());
                    songjudgerefresh.songrefresh();
                }
            });

            child.startAnimation(scrollUp);
        }
    }

    private void scrollDown(View v) {
        if (v == null) {
            return;
        }
        for (int i = 0; i < songlistArrayList.size(); i++) {
            final View child = v;
            int newleft = child.getLeft() + 0;
            // The target top is one row height below the current top; for example, top 300 and row
            // height 120 give 420.
            final int newTop = child.getTop() + rowView.getHeight();

            TranslateAnimation scrollDown = new TranslateAnimation(0, 0, 0, rowView.getHeight());
            scrollDown.setDuration(200);
            scrollDown.setFillEnabled(true);
            final int finalNewleft = newleft;
            scrollDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Lays the view out at its new place after the slide, then refreshes the list
                    // as scrollUp does.
                    child.layout(finalNewleft, newTop,
                            finalNewleft + child.getMeasuredWidth(),
                            newTop + child.getMeasuredHeight());
                    songjudgerefresh.songrefresh();
                }
            });

            child.startAnimation(scrollDown);
        }
    }

    /**
     * Holds one row's views; its fields are filled by ButterKnife through the generated binding
     * class.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvSingerName)
        TextView tvSingerName;
        @BindView(R.id.tvSongName)
        TextView tvSongName;
        @BindView(R.id.tvSongDuration)
        TextView tvSongDuration;
        @BindView(R.id.ivCompanyLogo)
        ImageView ivCompanyLogo;
        @BindView(R.id.ivSongLink)
        ImageView ivSongLink;
        @BindView(R.id.upArrow)
        LinearLayout upArrow;
        @BindView(R.id.downArrow)
        LinearLayout downArrow;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Every annotated id must be present in itemView, or binding throws.
            ButterKnife.bind(this, itemView);

        }
    }
}
