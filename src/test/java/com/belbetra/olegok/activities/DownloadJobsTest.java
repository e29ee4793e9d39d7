/*
 * Robolectric tests that drive the download and playback screens through their views by tapping
 * buttons, laying out lists and feeding media players. They then check the local database, the
 * downloaded files, the started intents and the players' state. Each test starts Host, signs in as
 * demo at the free level, and records every ShadowMediaPlayer created so that player() can find it
 * by data source. Downloads are awaited through the progress text on the row or the player. Before
 * a video screen is built, media() must register its sources, and surfaceReady() must run before
 * its players start. Files are compared byte for byte with what the host server serves for the
 * same song.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.Songlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Download, play, practise, the downloads list, from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    /**
     * Shadows of the MediaPlayers the code under test creates, in creation order. The create
     * listener set in setUp fills it, and player() searches it. It is an instance field, so each
     * test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.signIn("demo", "free");
        // The listener is set before any activity is built, so every player the screens make is
        // recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * The pending main-looper work is run first. Then the shared VideoPlaybackController from
     * getInstance() is stopped so its playback does not reach the next test. The create listener
     * is static on ShadowMediaPlayer, so it is cleared here; otherwise it would keep adding to
     * this test's list.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        VideoPlaybackController.getInstance().stop();
        ShadowMediaPlayer.setCreateListener(null);
    }

    /**
     * Taps the first home row's download button and expects one stored row for demo. That row's
     * three files must match the served mobile video, vocal and non-vocal files, and the button
     * must then show the sing icon. No video quality is set here, so mobile_video.mp4 is the
     * expected video.
     */
    @Test
    public void downloadsASongFromTheHomeListIntoItsFilesAndTable() throws Exception {
        MainActivity main = home();
        View row = homeRow(main, 0);
        ImageView download = row.findViewById(R.id.ivDownloadSong);
        download.performClick();
        awaitDownload(row);

        // The list is keyed by the user name signed in during setUp.
        List<DownloadFileDetailModel> rows = new DatabaseHelper(main).getDownloadFileModelList("demo");
        assertEquals(1, rows.size());
        DownloadFileDetailModel song = rows.get(0);
        assertEquals(((TextView) row.findViewById(R.id.tvSongName)).getText().toString(), song.getSongName());
        String id = song.getSongId();
        assertArrayEquals(served(id, "mobile_video.mp4"), read(song.getVideoDownloadFilePath(main)));
        assertArrayEquals(served(id, "vocal.mp3"), read(song.getVocalDownloadFilePath(main)));
        assertArrayEquals(served(id, "non_vocal.mp3"), read(song.getNonVocalDownloadFilePath(main)));
        // getCreatedFromResId tells which drawable resource the button's image was made from.
        assertEquals(R.drawable.ic_sing_song, shadowOf(download.getDrawable()).getCreatedFromResId());

        // a downloaded song's button opens the practice screen on the local files
        download.performClick();
        // getNextStartedActivity only hands back the intent; the practice activity is not built,
        // so only its target class and VideoPath extra are checked.
        Intent practice = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoRecordingPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(song.getVideoDownloadFilePath(main), practice.getStringExtra("VideoPath"));
    }

    /**
     * Tapping a home row starts VideoPlayActivity. The test builds that activity from the intent
     * after registering the three media sources and giving the TextureView a surface. It then
     * checks the play count, the players, the vocal switch and the download from the player.
     */
    @Test
    public void playsASongSwitchesToTheVocalTrackAndDownloadsFromThePlayer() throws Exception {
        MainActivity main = home();
        homeRow(main, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String id = intent.getStringExtra("Songid");
        // ShadowMediaPlayer looks up media info by data source when a player is given that source,
        // so the three paths are added before the activity exists.
        media(intent.getStringExtra("VideoPath"), intent.getStringExtra("VocalPath"), intent.getStringExtra("NonVocalPath"));
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().visible().get();
        surfaceReady(play.findViewById(R.id.texture_view));
        Host.settle();
        // One second of main-looper time lets the 100 ms preparations and the rendering-start info
        // 10 ms into playback run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Opening the player counts one play for this song id on the host server.
        assertEquals(1, Host.server.plays(Integer.parseInt(id)));
        assertTrue(player(intent.getStringExtra("VideoPath")).isReallyPlaying());
        ShadowMediaPlayer vocal = player(intent.getStringExtra("VocalPath"));
        ShadowMediaPlayer nonVocal = player(intent.getStringExtra("NonVocalPath"));
        assertTrue(vocal.isReallyPlaying());
        // The vocal track plays at volume 0 and the backing track at 1. The original-vocal button
        // swaps the two, as the next asserts show.
        assertEquals(0f, vocal.getLeftVolume(), 0f);
        assertEquals(1f, nonVocal.getLeftVolume(), 0f);

        play.findViewById(R.id.iv_play_original_vocal).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1f, vocal.getLeftVolume(), 0f);
        assertEquals(0f, nonVocal.getLeftVolume(), 0f);

        // the song is unlocked: the player's button downloads it, then opens the record-type dialog
        play.findViewById(R.id.audio_stop).performClick();
        // The whole window is searched, since here the progress text sits in the player's layout
        // rather than in a list row.
        awaitDownload(play.getWindow().getDecorView());
        DownloadFileDetailModel song = new DatabaseHelper(play).getDownloadFileModelBySongId(id);
        assertTrue(song.isValid(play));
        // The same button, tapped again once the song is stored, shows a dialog instead of
        // downloading.
        play.findViewById(R.id.audio_stop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The audio-recording choice starts AudioRecordingActivity on the downloaded vocal file.
        dialog.findViewById(R.id.lvAudioRecording).performClick();
        Intent record = shadowOf(play).getNextStartedActivity();
        assertEquals(AudioRecordingActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(song.getVocalDownloadFilePath(play), record.getStringExtra("VocalPath"));
    }

    /**
     * Downloads the first two home songs, opens the downloads list and plays its first row in
     * VideoRecordingPracticeActivity. Each opening of a song counts a play. Going next counts 1
     * for the second song, and coming back makes 2 for the first.
     */
    @Test
    public void practisesTheDownloadsWithNextAndPrevious() throws Exception {
        MainActivity main = home();
        String first = download(main, 0);
        String second = download(main, 1);
        ProfilePersonalDownloadActivityCopy list = downloadsList(main);
        RecyclerView rows = laidOut(list.findViewById(R.id.lvProfileSongDownloadList));
        rows.getChildAt(0).findViewById(R.id.ivPlaySong).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        DatabaseHelper db = new DatabaseHelper(list);
        DownloadFileDetailModel one = db.getDownloadFileModelBySongId(first);
        DownloadFileDetailModel two = db.getDownloadFileModelBySongId(second);
        // Both songs' files are registered before the activity starts, since next and previous
        // open the other song's players.
        for (DownloadFileDetailModel m : new DownloadFileDetailModel[]{one, two}) {
            media(m.getVideoDownloadFilePath(list), m.getVocalDownloadFilePath(list), m.getNonVocalDownloadFilePath(list));
        }
        VideoRecordingPracticeActivity practice = Robolectric.buildActivity(VideoRecordingPracticeActivity.class, intent).setup().visible().get();
        surfaceReady(practice.findViewById(R.id.texture_view));
        Host.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView title = practice.findViewById(R.id.tvSongName);
        assertEquals(one.getSongName(), title.getText().toString());
        // With the first song showing, the next-song label names the second.
        assertEquals(two.getSongName(), ((TextView) practice.findViewById(R.id.txtNextSong)).getText().toString());
        assertTrue(player(one.getVideoDownloadFilePath(list)).isReallyPlaying());

        practice.findViewById(R.id.ivNextSong).performClick();
        Host.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(two.getSongName(), title.getText().toString());
        assertEquals(one.getSongName(), ((TextView) practice.findViewById(R.id.txtPreviousSong)).getText().toString());
        assertTrue(player(two.getVideoDownloadFilePath(list)).isReallyPlaying());
        assertEquals(1, Host.server.plays(Integer.parseInt(second)));

        practice.findViewById(R.id.ivPreviousSong).performClick();
        Host.settle();
        assertEquals(one.getSongName(), title.getText().toString());
        assertEquals(2, Host.server.plays(Integer.parseInt(first)));
    }

    /**
     * Checks in order: a drag reorders the list and the stored order; the favourite button marks
     * the row in the database and on the server; delete removes the row, its database entry and
     * its files.
     */
    @Test
    public void downloadsListReordersByDragFavouritesAndDeletes() throws Exception {
        MainActivity main = home();
        String first = download(main, 0);
        String second = download(main, 1);
        ProfilePersonalDownloadActivityCopy list = downloadsList(main);
        RecyclerView rows = laidOut(list.findViewById(R.id.lvProfileSongDownloadList));
        assertEquals(2, rows.getChildCount());

        // Drags the first row down to the second row's bottom edge. Afterwards the stored list
        // starts with the second song.
        drag(rows, rows.getChildAt(0), rows.getChildAt(1).getBottom());
        List<DownloadFileDetailModel> stored = new DatabaseHelper(list).getDownloadFileModelList("demo");
        assertEquals(second, stored.get(0).getSongId());
        assertEquals(first, stored.get(1).getSongId());

        // Laid out again so getChildAt follows the new order, in which child 0 is the second song.
        laidOut(rows);
        rows.getChildAt(0).findViewById(R.id.linearFavorite).performClick();
        Host.settle();
        assertEquals("1", new DatabaseHelper(list).getDownloadFileModelBySongId(second).getFavourite());
        assertTrue(favouriteSongs().contains(second));

        // Read before the delete, because the entry and its paths are gone afterwards.
        DownloadFileDetailModel gone = new DatabaseHelper(list).getDownloadFileModelBySongId(first);
        // After the drag, child 1 is the first song.
        rows.getChildAt(1).findViewById(R.id.llDelete).performClick();
        laidOut(rows);
        assertEquals(1, rows.getChildCount());
        // stored.get(0) is the second song, the only one left.
        assertEquals(stored.get(0).getSongName(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvDownloadListInflaterSongName)).getText().toString());
        assertNull(new DatabaseHelper(list).getDownloadFileModelBySongId(first));
        assertFalse(new File(gone.getVideoDownloadFilePath(list)).exists());
        assertFalse(new File(gone.getVocalDownloadFilePath(list)).exists());
    }

    /**
     * Files aged 2 days and 1 hour show a day count of 1 in the list. After aging them to 3 days
     * and 1 hour, opening the list again removes the entry and its video file.
     */
    @Test
    public void aDownloadIsValidForThreeDaysThenTheListRemovesIt() throws Exception {
        MainActivity main = home();
        String id = download(main, 0);
        DownloadFileDetailModel song = new DatabaseHelper(main).getDownloadFileModelBySongId(id);
        // Only the three files' modification times move back; the database row is left as it was.
        age(song, 2);
        ProfilePersonalDownloadActivityCopy list = downloadsList(main);
        RecyclerView rows = laidOut(list.findViewById(R.id.lvProfileSongDownloadList));
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDownloadListInflaterDayCount)).getText().toString());

        age(song, 3);
        // A new list activity is opened after the further aging.
        list = downloadsList(main);
        assertEquals(0, laidOut(list.findViewById(R.id.lvProfileSongDownloadList)).getChildCount());
        assertNull(new DatabaseHelper(main).getDownloadFileModelBySongId(id));
        assertFalse(new File(song.getVideoDownloadFilePath(main)).exists());
    }

    /**
     * With high quality set, the download fetches video.mp4; with it unset, the next one gets
     * mobile_video.mp4. The second download takes row 1, so it is a different song with its own
     * files.
     */
    @Test
    public void theVideoIsTheFullOneOnlyWhenHighQualityIsSet() throws Exception {
        MainActivity main = home();
        new DatabaseHelper(main).setVideoQuality("demo", true);
        String id = download(main, 0);
        DownloadFileDetailModel song = new DatabaseHelper(main).getDownloadFileModelBySongId(id);
        assertArrayEquals(served(id, "video.mp4"), read(song.getVideoDownloadFilePath(main)));

        new DatabaseHelper(main).setVideoQuality("demo", false);
        id = download(main, 1);
        song = new DatabaseHelper(main).getDownloadFileModelBySongId(id);
        assertArrayEquals(served(id, "mobile_video.mp4"), read(song.getVideoDownloadFilePath(main)));
    }

    /**
     * The server is stopped before the tap, so the download fails. No row is stored, the button
     * goes back to the download icon, and the failure toast shows.
     */
    @Test
    public void aFailedDownloadLeavesNoRowAndOffersTheDownloadAgain() throws Exception {
        MainActivity main = home();
        View row = homeRow(main, 0);
        ImageView download = row.findViewById(R.id.ivDownloadSong);
        Host.server.stop();
        download.performClick();
        // awaitDownload returns once the progress text hides or its rounds run out, so it also
        // ends after a failure.
        awaitDownload(row);
        assertTrue(new DatabaseHelper(main).getDownloadFileModelList("demo").isEmpty());
        assertEquals(R.drawable.ic_download_song, shadowOf(download.getDrawable()).getCreatedFromResId());
        assertEquals("未能完成下載", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers: the screens as the user reaches them, and what a device gives the players

    private MainActivity home() {
        // Builds MainActivity through create, start, resume and visible, then calls Host.settle
        // before the home list is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Host.settle();
        return main;
    }

    /**
     * Pending main-looper work runs first. The list is then measured and laid out at 1080 by 4000
     * px, since without a real window a RecyclerView makes no child rows. getChildAt only sees
     * rows laid out in that space.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Row i among the home list's laid-out children. It is null if fewer rows fit.
     */
    private static View homeRow(MainActivity main, int i) {
        return laidOut(main.findViewById(R.id.lvLatestSongList)).getChildAt(i);
    }

    /** Taps the download button of a home row and waits for the files; returns the song id. */
    private String download(MainActivity main, int i) throws Exception {
        View row = homeRow(main, i);
        String name = ((TextView) row.findViewById(R.id.tvSongName)).getText().toString();
        row.findViewById(R.id.ivDownloadSong).performClick();
        awaitDownload(row);
        // The match is by the name shown on the row, since the row gives no id. The first stored
        // song with that name is returned.
        for (DownloadFileDetailModel m : new DatabaseHelper(main).getDownloadFileModelList("demo")) {
            if (m.getSongName().equals(name)) {
                return m.getSongId();
            }
        }
        // The download did not store any song with the row's name.
        throw new AssertionError("not downloaded: " + name);
    }

    /** Waits while the row's (or player's) progress text shows, as the user does. */
    private static void awaitDownload(View screen) throws InterruptedException {
        View progress = screen.findViewById(R.id.tvDownloadSongProgress);
        // First waits up to 200 rounds of 10 ms, about 2 s, for the progress text to appear. Each
        // round idles the main looper so posted UI changes run, and the sleep gives real time to
        // work the idle does not run.
        for (int i = 0; i < 200 && progress.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Then waits up to 1000 rounds, about 10 s, while the text stays visible. Neither loop
        // fails on a timeout; the asserts after the call do.
        for (int i = 0; i < 1000 && progress.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A last idle runs the UI changes posted as the text hid.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the bottom bar's download button, builds the activity it started, and waits up to 500
     * rounds of 10 ms for the list's adapter to be set.
     */
    private static ProfilePersonalDownloadActivityCopy downloadsList(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.ivBottomBarDown).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ProfilePersonalDownloadActivityCopy list = Robolectric.buildActivity(ProfilePersonalDownloadActivityCopy.class, intent)
                .setup().visible().get();
        for (int i = 0; i < 500 && ((RecyclerView) list.findViewById(R.id.lvProfileSongDownloadList)).getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Host.settle();
        return list;
    }

    /** Long-presses a row and drags it to y, as a finger does. */
    private static void drag(RecyclerView list, View row, int y) {
        // The touches start at the row's centre.
        float x = row.getWidth() / 2f;
        float from = row.getTop() + row.getHeight() / 2f;
        long t = 0;
        // ACTION_DOWN goes first, so the list has a touch under way when the long press comes.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        row.findViewById(R.id.llSongView).performLongClick();
        // Ten moves 20 ms apart, each a tenth further from the centre to y. For a centre at 150
        // and y at 600, the moves go 195, 240, and so on up to 600. Laying out after each move
        // lets the list shift its rows as a device frame would.
        for (int step = 1; step <= 10; step++) {
            t += 20;
            list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, x, from + (y - from) * step / 10f, 0));
            laidOut(list);
        }
        // ACTION_UP at y ends the drag, and a second of main-looper time lets the work it posts
        // run.
        list.dispatchTouchEvent(MotionEvent.obtain(0, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The media a device can play: 3 minutes each, the video rendering its first frame as it starts. */
    private static void media(String video, String vocal, String nonVocal) {
        // MediaInfo(180000, 100) means a 180 s duration with a 100 ms preparation delay. Only the
        // video also gets MEDIA_INFO_VIDEO_RENDERING_START, 10 ms into playback.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(180000, 100);
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(vocal), new ShadowMediaPlayer.MediaInfo(180000, 100));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(nonVocal), new ShadowMediaPlayer.MediaInfo(180000, 100));
    }

    /** What the window does once the video view is drawn: the TextureView gets its surface. */
    private static void surfaceReady(TextureView view) {
        // The view is never drawn here, so the activity's listener is called directly with a 1080
        // by 608 surface. The activity must already have set that listener, or
        // getSurfaceTextureListener returns null.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 608);
    }

    /**
     * Keeps the last player that matches, so a source opened twice, as after next and previous,
     * gives the newest one. The test fails if no player used the source.
     */
    private ShadowMediaPlayer player(String source) {
        ShadowMediaPlayer found = null;
        for (ShadowMediaPlayer p : players) {
            if (DataSource.toDataSource(source).equals(p.getDataSource())) {
                found = p;
            }
        }
        assertNotNull("no player for " + source, found);
        return found;
    }

    private static void age(DownloadFileDetailModel song, int days) {
        // Goes back the given days plus one hour; for example, 2 gives a time 49 hours before now.
        // The assert fails the test if setLastModified returns false.
        long then = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(1);
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (String path : new String[]{song.getVideoDownloadFilePath(app), song.getVocalDownloadFilePath(app), song.getNonVocalDownloadFilePath(app)}) {
            assertTrue(new File(path).setLastModified(then));
        }
    }

    /** The catalogue songs the server holds as demo's favourites. */
    private static List<String> favouriteSongs() throws Exception {
        List<String> ids = new ArrayList<>();
        // Calls the favourites API synchronously through the app's Retrofit instance, with demo's
        // token from the server. Only entries with a non-null buy type are collected.
        for (Songlist s : App.retrofit.create(API.class).getUserFavoriteList(Host.server.token("demo"), "demo").execute().body().getSonglist()) {
            if (s.getBuyType() != null) {
                ids.add(s.getSongid());
            }
        }
        return ids;
    }

    private static byte[] served(String songId, String name) throws Exception {
        // Fetches media/song/<id>/<name> from the host server and reads it in 4 KB chunks until
        // read gives no more bytes.
        try (InputStream in = new URL(Host.server.baseUrl() + "media/song/" + songId + "/" + name).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static byte[] read(String path) throws Exception {
        // The whole downloaded file, compared with what served() returns.
        return Files.readAllBytes(new File(path).toPath());
    }
}
