package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void startsLoggedOutOnAFreshInstallWithItsTabsAndBottomBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertNotNull(MainActivity.viewPager);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivBottomBarHome).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivBottomBarRecording).getVisibility());
    }
}
