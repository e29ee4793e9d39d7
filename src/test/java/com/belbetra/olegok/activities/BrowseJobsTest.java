/*
 * Robolectric tests drive the app's screens the way a signed-in user would. Each test opens
 * MainActivity through home, taps views, follows every started screen with next, and reads list
 * rows through rows and texts after forcing a layout. Favourites and coins are read back from the
 * server with App.retrofit calls, not only from the screen. Host.settle is called after each tap
 * or screen start, before anything is asserted. next needs the previous screen to have started an
 * activity, so the helpers must be called in the order the user would move.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belbetra.olegok.App;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.fragments.ImageGridFragment;
import com.belbetra.olegok.fragments.PlayListFragment;
import com.belbetra.olegok.fragments.SearchTabFragment;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.utilities.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse the home tabs, singers, search and playlists; favourite and unlock a song. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Host.start runs before every test, ahead of the sign-in that home performs.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void homeTabsShowTheServersThemesGroupedAndADownloadMovesItsRowFirst() throws Exception {
        MainActivity main = home("demo");
        RecyclerView top10 = main.findViewById(R.id.lvLatestSongList);
        // Unlocked songs (longest name first), then the locked one
        assertEquals(Arrays.asList("Tea House Morning", "Grey Sky Letters", "River of Stars", "Harbour Moon", "Neon Rain",
                "Lantern Street"), texts(top10, R.id.tvSongName));

        // Row 4 is "Neon Rain" in the first order. Tapping its download starts work that the loop
        // below waits for.
        rows(top10).get(4).findViewById(R.id.ivDownloadSong).performClick();
        // Each pass idles the main looper and sleeps 20 ms, for at most 500 passes (about 10 s),
        // stopping once "Neon Rain" heads the list. If it never does, the assertion below fails
        // and shows the list.
        for (int i = 0; i < 500 && !texts(top10, R.id.tvSongName).get(0).equals("Neon Rain"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The downloaded row moves to the front, and the other five keep their relative order.
        assertEquals(Arrays.asList("Neon Rain", "Tea House Morning", "Grey Sky Letters", "River of Stars", "Harbour Moon",
                "Lantern Street"), texts(top10, R.id.tvSongName));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Settling after the tab switch lets the hot list fill before it is read.
        Host.settle();
        assertEquals(Arrays.asList("Northbound Train", "Five Beacons", "Paper Kite", "Midnight Snacks", "Typhoon Signal",
                "Silk Road Wind", "Boulevard"), texts(main.findViewById(R.id.lvHotToSingList), R.id.tvSongName));
    }

    @Test
    public void singTabShowsARegionsSingersThenASingersSongs() {
        RecordingActivity sing = singTab(home("demo"));
        SearchTabFragment search = fragment(sing.getSupportFragmentManager().getFragments(), SearchTabFragment.class, 0);
        // Index 0 picks the first ImageGridFragment among the search fragment's children, which is
        // the grid of the first region tab.
        ImageGridFragment hk = fragment(search.getChildFragmentManager().getFragments(), ImageGridFragment.class, 0);
        assertEquals("Leon Kwan", texts(hk.recyclerView1, R.id.row_img_text).get(0));

        ((TabLayout) search.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        Host.settle();
        // Index 1 picks the second ImageGridFragment, the grid behind the tab just selected.
        ImageGridFragment tw = fragment(search.getChildFragmentManager().getFragments(), ImageGridFragment.class, 1);
        // These are the first singer of each of the grid's three lists.
        assertEquals(Arrays.asList("Jay Lin", "Mei Tsai", "Night Market"), Arrays.asList(texts(tw.recyclerView1, R.id.row_img_text).get(0),
                texts(tw.recyclerView2, R.id.row_img_text).get(0), texts(tw.recyclerView3, R.id.row_img_text).get(0)));

        // tv_grid_right1 opens the expanded grid for the first of the three lists.
        tw.getView().findViewById(R.id.tv_grid_right1).performClick();
        ExpandGridActivity more = next(sing, ExpandGridActivity.class);
        GridView grid = more.findViewById(R.id.gvExpand);
        // A GridView has no child views until it is measured and laid out, here 1080 px wide and
        // up to 2000 px high.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        // Exactly one item view is laid out, and its first cell opens the singer's screen.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.LinearLayoutgridItem1).performClick();
        SingleGridImageDetailActivity singer = next(more, SingleGridImageDetailActivity.class);
        assertEquals("Mei Tsai", ((TextView) singer.findViewById(R.id.singerName)).getText().toString());
        assertEquals(Arrays.asList("Paper Kite"), texts(singer.findViewById(R.id.lvGridSongList), R.id.tvSongName));
    }

    @Test
    public void searchShowsSingersAndSongsAndTheHeartFavouritesOnTheServer() throws Exception {
        SearchedRecordActivity found = search(singTab(home("demo")), "leon");
        assertEquals(Arrays.asList("Leon Kwan"), texts(found.findViewById(R.id.topRecyclerView), R.id.tvSingerName));
        RecyclerView songs = found.findViewById(R.id.bottomRecyclerView);
        assertEquals(Arrays.asList("Harbour Moon", "Typhoon Signal"), texts(songs, R.id.tvSongName));

        // The first tap adds the first row's song, so the server list grows from "2" to "2", "1".
        // The second tap removes it again.
        rows(songs).get(0).findViewById(R.id.linearFavorite).performClick();
        Host.settle();
        assertEquals(Arrays.asList("2", "1"), favourites("demo"));
        rows(songs).get(0).findViewById(R.id.linearFavorite).performClick();
        Host.settle();
        assertEquals(Arrays.asList("2"), favourites("demo"));
    }

    @Test
    public void playlistShowsACategorysThemesThenAThemesSongs() {
        RecordingActivity sing = singTab(home("demo"));
        ((TabLayout) sing.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.settle();
        // The playlist fragment belongs to sing's own fragment manager, not to a child manager.
        PlayListFragment playlists = fragment(sing.getSupportFragmentManager().getFragments(), PlayListFragment.class, 0);
        TabLayout categories = playlists.getView().findViewById(R.id.tabs);
        assertEquals("Occasions", categories.getTabAt(1).getText().toString());

        // The banner list of the first category's child fragment holds two themes.
        List<View> themes = rows(playlists.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerViewBanner));
        assertEquals(2, themes.size());
        themes.get(0).findViewById(R.id.ivThemeBanner).performClick();
        // The theme screen is started from sing, the activity that hosts the fragment.
        BannerThemeSongListActivity theme = next(sing, BannerThemeSongListActivity.class);
        assertEquals(Arrays.asList("Grey Sky Letters", "Harbour Moon", "Paper Kite"),
                texts(theme.findViewById(R.id.lvBannerThemeSongList), R.id.tvSongName));
    }

    @Test
    public void aLockedSongUnlocksForCoinsOrItsLockLeadsToVip() throws Exception {
        MainActivity main = home("demo");
        // Row 5 is the locked song, placed last in the top list.
        View locked = rows(main.findViewById(R.id.lvLatestSongList)).get(5);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ivLock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ivDownloadSong).getVisibility());

        // Tapping the lock opens a dialog whose OK starts ProfilePersonalUpgradeActivity rather
        // than unlocking the song.
        locked.findViewById(R.id.ivLock).performClick();
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfilePersonalUpgradeActivity.class.getName(), vip.getComponent().getClassName());

        // The row's download icon offers the coin unlock instead.
        confirmUnlock(locked);
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.ivLock).getVisibility());
        // demo has 500 coins (505 after the 5 for joining in the competition tests), so the unlock
        // cost 10: 500 - 10 = 490.
        assertEquals("490", coins("demo"));
        // The paid song ids are kept per user under PAID_SONG_IDS + "_" + user. contains is a
        // substring check on that string.
        assertTrue(prefs().getString(Const.PAID_SONG_IDS + "_demo", "").contains("3"));
    }

    @Test
    public void unlockingWithTooFewCoinsIsRefused() throws Exception {
        MainActivity main = home("poor");
        View locked = rows(main.findViewById(R.id.lvLatestSongList)).get(5);
        confirmUnlock(locked);
        // "poor" holds 5 coins, as the check below shows, and the unlock needs more than that.
        assertEquals("Not enough token!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ivLock).getVisibility());
        assertEquals("5", coins("poor"));
        assertFalse(prefs().getString(Const.PAID_SONG_IDS + "_poor", "").contains("3"));
    }

    @Test
    public void aHeartTappedWithAnExpiredSessionLeadsToLogin() {
        RecordingActivity sing = singTab(home("demo"));
        // The token is overwritten after sign-in, so the search still opens but the heart's
        // request carries "expired".
        prefs().edit().putString(Const.ACCESS_TOKEN, "expired").commit();
        SearchedRecordActivity found = search(sing, "leon");
        rows(found.findViewById(R.id.bottomRecyclerView)).get(0).findViewById(R.id.linearFavorite).performClick();
        Host.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the user's steps ----

    /** A signed-in user (as a login stores it, with the profile picture) on the home screen. */
    private static MainActivity home(String user) {
        Host.signIn(user, "free");
        // The picture URL is built on the server's base URL, as a login would store it.
        prefs().edit().putString(Const.USER_PROFILE_IMG, Host.server.baseUrl() + "img/user/defaulticon.png").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Host.settle();
        return main;
    }

    private static RecordingActivity singTab(MainActivity main) {
        // The bottom bar's recording icon starts RecordingActivity, which next then brings up.
        main.findViewById(R.id.ivBottomBarRecording).performClick();
        return next(main, RecordingActivity.class);
    }

    private static SearchedRecordActivity search(RecordingActivity sing, String text) {
        // The search fragment is the first SearchTabFragment in sing's fragment manager.
        SearchTabFragment search = fragment(sing.getSupportFragmentManager().getFragments(), SearchTabFragment.class, 0);
        ((TextView) search.getView().findViewById(R.id.search_view)).setText(text);
        search.getView().findViewById(R.id.search).performClick();
        return next(sing, SearchedRecordActivity.class);
    }

    private static void confirmUnlock(View row) {
        row.findViewById(R.id.ivDownloadSong).performClick();
        Host.settle();
        // The latest dialog is the confirmation that the download tap opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ivBtnOk).performClick();
        Host.settle();
    }

    // ---- what the user sees, what the server holds ----

    private static SharedPreferences prefs() {
        // This is the preferences file "USER_PROFILE" that the app reads, holding the token, the
        // picture and the paid ids.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
    }

    /** The catalogue songs among the user's favourites on the server. */
    private static List<String> favourites(String user) throws Exception {
        List<String> ids = new ArrayList<>();
        // Entries with a non-null upload id are skipped, so only song ids from the catalogue are
        // collected.
        for (Songlist s : App.retrofit.create(API.class).getUserFavoriteList(Host.server.token(user), user).execute().body().getSonglist()) {
            if (s.getUploadid() == null) {
                ids.add(s.getSongid());
            }
        }
        return ids;
    }

    private static String coins(String user) throws Exception {
        // The user's coin count as the server reports it through checkjudgecount.
        return App.retrofit.create(API.class).checkjudgecount(Host.server.token(user), user).execute().body().getUserCoin();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent it was started with, so its extras reach it.
        T started = Robolectric.buildActivity(type, intent).setup().visible().get();
        Host.settle();
        return started;
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type, int index) {
        for (Fragment f : fragments) {
            // index counts down only on fragments of the wanted type. With index 1, the first
            // match lowers it to 0 and is passed over, and the second match is returned.
            if (type.isInstance(f) && index-- == 0) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates views only for rows that fit, so the 20000 px height lets every
        // row of these short lists get one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
