/*
 * Serves four fixed tabs, each an ImageGridFragment, whose titles are paired by index with the
 * region codes HK, TW, CN and EU. getItem builds a fresh fragment that carries the tab's index
 * under "POSITION" and its region under "REGION" as arguments, and it passes the title through
 * setTitle. Because getItemPosition returns POSITION_NONE, a data-set change makes the pager
 * discard and rebuild every page.
 */
package com.belbetra.olegok.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.belbetra.olegok.fragments.ImageGridFragment;

import java.util.ArrayList;

public class ImageGridSlidingPagerAdapter extends FragmentStatePagerAdapter {

    private String tabTitles[] = new String[]{"香港", "台灣", "中國", "歐美"};
    /**
     * The same four titles as a list. getItem reads this list while getPageTitle reads the array,
     * so both must keep the same order as tabRegion.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private String tabRegion[] = new String[]{"HK", "TW", "CN", "EU"};
    /**
     * The page count follows the title array's length, so tabRegion and titles need at least that
     * many entries or getItem fails.
     */
    final int PAGE_COUNT = tabTitles.length;

    public ImageGridSlidingPagerAdapter(FragmentManager fm) {
        super(fm);
        titles.add("香港");
        titles.add("台灣");
        titles.add("中國");
        titles.add("歐美");
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        ImageGridFragment fragment = new ImageGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        // Index 0 gets "HK" and index 3 gets "EU"; the fragment reads both values from its
        // arguments.
        bundle.putString("REGION", tabRegion[position]);
        fragment.setTitle(titles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // drop fragments whose page no longer exists
        if (position >= this.getCount()) {
            // Only reached when position is at or past getCount, which with the fixed count of
            // four means a page index of 4 or more.
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so every page is
        // recreated on refresh.
        return POSITION_NONE;
    }
}
