/*
 * Shows the user's uploaded songs with a mark; each row can preview its audio or open the upload's
 * detail screen. Subclasses change only the row layout and the shown mark, through rowLayout and
 * mark. playOrStop, pauseMediaPlayer and the player listeners share currentPlayedPath and
 * ivCurrentPlaying, which name the song being previewed and its button. onBindViewHolder reads
 * them to give a rebound row the right play or pause icon.
 */
package com.belbetra.olegok.adapters;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.UploadedSongDetailActivity;
import com.belbetra.olegok.models.Songlist;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Top list of the "total" record tab: the user's uploads on the server with their score. Only the
 * first count entries are shown. One MediaPlayer, made on the first play, previews one song at a
 * time.
 */
public class ProfileRecordStarListAdapter extends RecyclerView.Adapter {

    private Fragment fragment;
    private Context mcontext;
    ArrayList<Songlist> songlistArrayList;
    /**
     * This is the row count reported to the RecyclerView. It must not exceed the list size, or the
     * get in onBindViewHolder throws IndexOutOfBoundsException.
     */
    int count;
    /**
     * The player is null until the first play, and again after releaseMediaPlayer.
     */
    MediaPlayer mediaPlayer;
    /**
     * This is empty when nothing plays. It is compared with each song link to choose which row
     * shows the pause icon.
     */
    private String currentPlayedPath = "";
    /**
     * This is the button of the playing row, so pausing can restore its play icon. It is null when
     * nothing plays.
     */
    private ImageView ivCurrentPlaying;

    public ProfileRecordStarListAdapter(Fragment fragment, ArrayList<Songlist> songlistArrayList, Context context, int count) {
        this.fragment = fragment;
        this.songlistArrayList = songlistArrayList;
        this.mcontext = context;
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the overridable rowLayout, so a subclass's row must hold every id
        // the ViewHolder looks up. Otherwise the holder gets null fields and binding fails with a
        // NullPointerException.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout(), parent, false);
        return new ViewHolder(view);
    }

    protected int rowLayout() {
        return R.layout.row_profile_record_star_list;
    }

    protected String mark(Songlist song) {
        return song.getTotalmark();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final Songlist song = songlistArrayList.get(position);

        holder.tvSongName.setText(song.getSongname());
        holder.tvSingerName.setText(song.getSinger());
        holder.tvSongDuration.setText(song.getSongtime());
        // mark chooses which score the row shows. The diamond subclass, for example, returns
        // getDiamond instead of getTotalmark.
        holder.tvMark.setText(mark(song));
        // Picasso rejects an empty path, so a missing logo keeps the placeholder icon.
        if (song.getCompanyicon() != null && !song.getCompanyicon().equals("")) {
            Picasso.with(mcontext).load(song.getCompanyicon()).placeholder(R.drawable.ic_circle_comp_original_icon).into(holder.ivCompanyLogo);
        } else {
            holder.ivCompanyLogo.setImageResource(R.drawable.ic_circle_comp_original_icon);
        }

        // Recycled holders are redrawn from the shared state, so a playing song keeps its pause
        // icon after scrolling. The match also moves ivCurrentPlaying to the holder now showing
        // that song.
        if (song.getSonglink() != null && song.getSonglink().equals(currentPlayedPath)) {
            holder.ivPlaySong.setImageResource(R.drawable.ic_songrate_pause);
            ivCurrentPlaying = holder.ivPlaySong;
        } else {
            holder.ivPlaySong.setImageResource(R.drawable.ic_myheartplay);
        }
        holder.ivPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrStop(song.getSonglink(), holder.ivPlaySong);
            }
        });

        holder.llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 15 is the one the fragment answers with a fresh list, whatever
                // result the detail screen returns.
                Intent intent = new Intent(mcontext, UploadedSongDetailActivity.class)
                        .putExtra("UploadId", song.getUploadid())
                        .putExtra("SongLink", song.getSonglink());
                // The intent is started from the fragment, not the context, so the result goes to
                // the fragment's onActivityResult.
                fragment.startActivityForResult(intent, 15);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is count, not the list size. With count 3 and five songs, only the first
        // three are shown.
        return count;
    }

    /**
     * A tap on the playing song stops it; a tap on another song stops the current one and starts
     * that one.
     */
    private void playOrStop(String path, ImageView ivPlay) {
        // This is decided before pausing, because pauseMediaPlayer clears currentPlayedPath.
        // Tapping the playing song gives isSame true, the pause stops it, and the method returns
        // without restarting it.
        boolean isSame = path != null && path.equals(currentPlayedPath);
        pauseMediaPlayer();
        // A null or empty link only stops whatever was playing.
        if (isSame || path == null || path.length() == 0) {
            return;
        }
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        // The state and icon are set before preparing, so the tap shows pause at once. onPrepared
        // starts the sound later.
        currentPlayedPath = path;
        ivCurrentPlaying = ivPlay;
        ivPlay.setImageResource(R.drawable.ic_songrate_pause);
        try {
            // A new player starts idle, and a used one was just reset by pauseMediaPlayer, so
            // setDataSource is accepted here.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here undoes the path and pause icon set above and resets the player.
            pauseMediaPlayer();
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only when prepareAsync finishes, not during the tap.
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of a song, the button returns to play and the player is reset for the
                // next one.
                pauseMediaPlayer();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Handled here, so the completion listener does not run for the failure.
                pauseMediaPlayer();
                return true;
            }
        });
    }

    /**
     * Stops any preview and resets the player, which leaves it ready for the next song.
     */
    public void pauseMediaPlayer() {
        // This is cleared even when no player exists, so later binds draw every row with the play
        // icon.
        currentPlayedPath = "";
        if (ivCurrentPlaying != null) {
            ivCurrentPlaying.setImageResource(R.drawable.ic_myheartplay);
            ivCurrentPlaying = null;
        }
        if (mediaPlayer != null) {
            // reset stops playback and returns the player to idle, which lets the next
            // setDataSource succeed.
            mediaPlayer.reset();
        }
    }

    /**
     * Frees the player. A later play makes a new one.
     */
    public void releaseMediaPlayer() {
        pauseMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The player is nulled so the next playOrStop builds a new one instead of using the
            // released one.
            mediaPlayer = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCompanyLogo;
        ImageView ivPlaySong;
        TextView tvSongName;
        TextView tvSingerName;
        TextView tvSongDuration;
        TextView tvMark;
        LinearLayout llRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the inflated layout lacks. The failure then
            // surfaces only in onBindViewHolder.
            ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
            ivPlaySong = itemView.findViewById(R.id.ivPlaySong);
            tvSongName = itemView.findViewById(R.id.tvSongName);
            tvSingerName = itemView.findViewById(R.id.tvSingerName);
            tvSongDuration = itemView.findViewById(R.id.tvSongDuration);
            tvMark = itemView.findViewById(R.id.tvMark);
            llRecord = itemView.findViewById(R.id.llRecord);
        }
    }
}
