/*
 * Robolectric tests of MainActivity with no one signed in. One checks the two tabs, the bottom bar
 * and that the first tab lays out 6 songs. The other checks that pausing, stopping, restarting and
 * resuming neither shows a toast nor starts another screen.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void startsLoggedOutOnAFreshInstallWithItsTabsAndBottomBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Host.settle();
        // Idles the main looper one more second so delayed posts run before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertNotNull(MainActivity.viewPager);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivBottomBarHome).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivBottomBarRecording).getVisibility());
        // the pager takes its page's height, so the first tab's songs are laid out on the screen
        RecyclerView songs = main.findViewById(R.id.lvLatestSongList);
        // Only rows that are actually laid out count, so this fails if the pager leaves the list
        // too short for all six.
        assertEquals(6, songs.getChildCount());
        assertTrue(MainActivity.viewPager.getHeight() >= songs.getHeight());
    }

    @Test
    public void comingBackLoggedOutIsNotTakenForAnExpiredSession() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // A full trip to the background and back, as when the user leaves the app and returns.
        // Host.settle afterwards lets calls started on resume finish before the asserts.
        home.pause().stop().restart().start().resume();
        Host.settle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
