/*
 * Drives the personal-recordings screen end to end under Robolectric against the test Host. Each
 * test seeds rows straight into the local database through take(), builds the activity, and calls
 * Host.settle() after every step that reaches the server. It then reads the tabs' rows through
 * row(), text() and icon(). Robolectric starts no activity itself, so each screen opened for a
 * result is built from the recorded intent, and its result is handed back with receiveResult. The
 * session-expiry test clears the server's token map by reflection and passes as long as nothing
 * throws.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.fragments.ProfileRecordDiamondTabFragment;
import com.belbetra.olegok.fragments.ProfileRecordStarTabFragment;
import com.belbetra.olegok.models.Recording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

/** My recordings, the server's uploads above the local takes; upload a saved take later, delete one, open an upload. */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobsListTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.signIn("demo", "free");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bothTabsListTheUploadsAboveTheTakesAndASavedTakeIsUploadedLater() throws Exception {
        // The take is seeded before the screen is built, so the first load already sees it. The
        // returned bytes are what the upload must carry.
        byte[] take = savedTake();
        ProfilePersonalRecordActivity screen = Robolectric.buildActivity(ProfilePersonalRecordActivity.class).setup().visible().get();
        Host.settle();
        Fragment star = tab(screen, ProfileRecordStarTabFragment.class);
        Fragment diamond = tab(screen, ProfileRecordDiamondTabFragment.class);
        // Both tabs must show the same two lists: the server's uploads in firstList and the local
        // takes in secondList.
        for (Fragment f : new Fragment[]{star, diamond}) {
            assertEquals("Typhoon Signal", text(row(f, R.id.firstList, 0), R.id.tvSongName));
            assertEquals("Harbour Moon", text(row(f, R.id.secondList, 0), R.id.tvSongName));
        }
        // ic_record_not_upload marks a take whose upload id is empty, as savedTake() leaves it.
        assertEquals(R.drawable.ic_record_not_upload, icon(row(star, R.id.secondList, 0)));

        // the take, whose download is gone, is uploaded from its own screen
        row(star, R.id.secondList, 0).findViewById(R.id.llRecord).performClick();
        // The take is opened for a result. Its intent is used both to build UploadSongActivity
        // and, later, to hand that activity's result back to the list screen.
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        UploadSongActivity upload = Robolectric.buildActivity(UploadSongActivity.class, open.intent).setup().get();
        Host.settle();
        upload.findViewById(R.id.recording_upload).performClick();
        Host.settle();
        // The container of the latest dialog is clicked before the upload's result code and intent
        // are read on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.llContainer).performClick();
        shadowOf(screen).receiveResult(open.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        Host.settle();

        // Row 0 is the only take, now filled with the upload's URL. Fetching that URL must return
        // exactly the seeded 3000 bytes.
        Recording row = new DatabaseHelper(app).getRecordingList().get(0);
        try (InputStream in = new URL(row.getRecordingUrl()).openStream()) {
            assertArrayEquals(take, com.google.common.io.ByteStreams.toByteArray(in));
        }
        // The tab is fetched again rather than reused after the result comes back. The take's icon
        // must now be ic_record_upload, and the new upload heads firstList.
        star = tab(screen, ProfileRecordStarTabFragment.class);
        assertEquals(R.drawable.ic_record_upload, icon(row(star, R.id.secondList, 0)));
        View newest = row(star, R.id.firstList, 0);
        assertEquals("Harbour Moon", text(newest, R.id.tvSongName));

        // and opened from the uploads above
        newest.findViewById(R.id.llRecord).performClick();
        // Opening an upload starts a plain activity, not one for a result, and passes the row's
        // upload id under the UploadId extra.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(row.getUploadId(), detail.getStringExtra("UploadId"));
        // Registers a 25 000 ms length for the uploaded URL, so the detail page's player has media
        // info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.getRecordingUrl()), new ShadowMediaPlayer.MediaInfo(25_000, 0));
        UploadedSongDetailActivity page = Robolectric.buildActivity(UploadedSongDetailActivity.class, detail).setup().get();
        Host.settle();
        assertEquals("Harbour Moon - Leon Kwan", ((TextView) page.findViewById(R.id.tvSongNameAndSingerName)).getText().toString());
    }

    @Test
    public void leavingBeforeAnExpiredSessionsListsAnswerIsQuiet() throws Exception {
        // Both screens are set up and settled while the session is still valid, so their first
        // loads succeed before the token is dropped.
        ActivityController<RecordingActivity> sing = Robolectric.buildActivity(RecordingActivity.class,
                new Intent(app, RecordingActivity.class).putExtra("Recording", "Recording")).setup();
        ActivityController<ProfilePersonalRecordActivity> record = Robolectric.buildActivity(ProfilePersonalRecordActivity.class).setup();
        Host.settle(); // the play list pages and the recording tabs are up
        // Reaches the server's store field and its tokens map by reflection. Clearing that map
        // ends the session, so every request made after it is answered as expired.
        Field store = Host.server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Field tokens = store.getType().getDeclaredField("tokens");
        tokens.setAccessible(true);
        ((Map<?, ?>) tokens.get(store.get(Host.server))).clear(); // the server ends the session
        sing.pause().resume().pause().stop().destroy(); // the pages refetch on resume
        ((ViewPager) record.get().findViewById(R.id.viewpager)).setCurrentItem(1); // and the tabs on a switch
        // The test has no assertions. It passes only if nothing throws during the final settle,
        // when the failed refetches are answered after both screens are destroyed.
        record.pause().stop().destroy();
        Host.settle();
    }

    @Test
    public void aSwipeDeletesATakeWithItsFile() throws Exception {
        // A take with an empty upload id appears only in secondList, a ListView whose rows carry a
        // swipe menu.
        savedTake();
        Recording saved = new DatabaseHelper(app).getRecordingList().get(0);
        ProfilePersonalRecordActivity screen = Robolectric.buildActivity(ProfilePersonalRecordActivity.class).setup().visible().get();
        Host.settle();
        ListView list = tab(screen, ProfileRecordStarTabFragment.class).getView().findViewById(R.id.secondList);
        // ListView rows are SwipeMenuLayout wrappers. The row is swiped right to left until its
        // menu opens, and then the menu's first item is clicked.
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(0);
        swipeLeft(list, row);
        assertTrue(row.isOpen());
        row.getMenuView().getChildAt(0).performClick();
        // With no settle in between, the delete must already have removed the database row, the
        // file at its saved path, and the adapter's only row.
        assertTrue(new DatabaseHelper(app).getRecordingList().isEmpty());
        assertFalse(new File(saved.getRecordingFileName()).exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void anUploadPromotedOnItsPageShowsPromotedInTheList() throws Exception {
        // An uploaded take has upload id 105 and a URL on the host, so it shows ic_record_upload
        // from the first load. Its media length is registered so the detail page can prepare its
        // player.
        String url = Host.server.baseUrl() + "upload/record/105.mp3";
        take("4", "Typhoon Signal", "105", url);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(25_000, 0));
        ProfilePersonalRecordActivity screen = Robolectric.buildActivity(ProfilePersonalRecordActivity.class).setup().visible().get();
        Host.settle();
        assertEquals(R.drawable.ic_record_upload, icon(row(tab(screen, ProfileRecordStarTabFragment.class), R.id.secondList, 0)));
        row(tab(screen, ProfileRecordStarTabFragment.class), R.id.secondList, 0).findViewById(R.id.llRecord).performClick();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        UploadedSongDetailActivity page = Robolectric.buildActivity(UploadedSongDetailActivity.class, open.intent).setup().get();
        Host.settle();
        // Promotion goes through the promo button, a dialog's OK, a settle, and then a second
        // dialog's container. Only after ivBack is the page's result passed back to the list.
        page.findViewById(R.id.recording_promo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.llContainer).performClick();
        page.findViewById(R.id.ivBack).performClick();
        shadowOf(screen).receiveResult(open.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Host.settle();
        assertEquals(R.drawable.ic_record_promote, icon(row(tab(screen, ProfileRecordStarTabFragment.class), R.id.secondList, 0)));
    }

    // ---- helpers ----

    /** A take of song 1 as the review screen's save leaves it (file under recordings/, row with no upload id); no download row. */
    private byte[] savedTake() throws Exception {
        // Song 1 with an empty upload id and an empty URL is the shape of a take that was saved
        // but never uploaded.
        return take("1", "Harbour Moon", "", "");
    }

    /** A take's file and Recording row as the review screen leaves them after a save or an upload. */
    private byte[] take(String songId, String songName, String uploadId, String url) throws Exception {
        // Each byte is i*7 cut to a byte, giving fixed contents: 0, 7, 14, and so on. Index 37
        // gives 259, which is stored as 3.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        File file = new File(app.getFilesDir(), "recordings/" + System.currentTimeMillis() + ".mp3");
        // mkdirs creates recordings/ under the app's files directory on the first take. The file
        // name is the current millisecond count.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        Recording r = new Recording();
        r.setSongId(songId);
        r.setSongName(songName);
        r.setSongArtist("Leon Kwan");
        r.setSongDuration("0:25");
        r.setCompanyLogoUrl(Host.server.baseUrl() + "img/label/bluewave.png");
        r.setRecordingFileName(file.getAbsolutePath());
        r.setUploadId(uploadId);
        r.setRecordingUrl(url);
        r.setRefname("");
        // Only the file and the database row are written. Nothing reaches the server here.
        new DatabaseHelper(app).insertRecording(r);
        return bytes;
    }

    /**
     * Returns the first attached fragment of the given class. If none is attached, it fails the
     * test with the class's simple name.
     */
    private static Fragment tab(ProfilePersonalRecordActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Row i of a list of the tab, laid out as the screen shows it. */
    private static View row(Fragment tab, int listId, int i) {
        ViewGroup list = tab.getView().findViewById(listId);
        // The list is measured exactly 720 wide and at most 2000 high, then laid out, so that the
        // adapter creates its child views. Before layout, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // RecyclerView children are the row views themselves. ListView rows are wrapped in
        // SwipeMenuLayout, and the wrapper's content view holds the row's widgets.
        return list instanceof RecyclerView ? list.getChildAt(i) : ((SwipeMenuLayout) list.getChildAt(i)).getContentView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Compares icons by the resource id that Robolectric's drawable shadow records for the
        // drawable ImageView shows.
        return shadowOf(((ImageView) row.findViewById(R.id.ivUploaded)).getDrawable()).getCreatedFromResId();
    }

    private static void swipeLeft(ListView list, View row) {
        // All events share the down time t. Their event times t, t+10 and t+20 only need to
        // increase.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 10 px in from the right edge and steps 20 px left. For a 720 px row:
        // down at 710, moves at 690, 670 and so on down to 10 (35 moves), then up at 10.
        int from = row.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int x = from - 20; x >= 10; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
        // Runs whatever the touch events posted to the main looper before the caller checks
        // isOpen.
        ShadowLooper.idleMainLooper();
    }
}
