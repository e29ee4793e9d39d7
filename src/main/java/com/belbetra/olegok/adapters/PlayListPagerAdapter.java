/*
 * Supplies one PlayListFilterFragment page per BlockList entry to a ViewPager. Each fragment gets
 * its page index and that entry's category id as arguments, and the entry's title is used as the
 * tab label. The page count follows categoryList, so the list passed in decides how many tabs
 * exist. Because getItemPosition forces pages to be rebuilt, destroyItem also removes fragments
 * whose position lies beyond the list's current size.
 */
package com.belbetra.olegok.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.belbetra.olegok.ApiCallBack.BlockList;
import com.belbetra.olegok.fragments.PlayListFilterFragment;

import java.util.ArrayList;

public class PlayListPagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTitles = {"香港", "台灣", "中國", "歐美"};
    private ArrayList<String> titles = new ArrayList<>();
    private String[] tabRegion = {"HK", "TW", "CN", "EU"};
    final int PAGE_COUNT = tabTitles.length;
    /**
     * Shared with the caller: getCount, getItem and getPageTitle all index into this same list at
     * call time.
     */
    ArrayList<BlockList> categoryList;

    public PlayListPagerAdapter(FragmentManager fm, ArrayList<BlockList> categroyList) {
        super(fm);
        this.categoryList = categroyList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Fragment getItem(int position) {
        PlayListFilterFragment fragment = new PlayListFilterFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        // The fragment reads its category only from these arguments, so the id is looked up from
        // the entry at this position.
        args.putInt("CATEGORY_ID",categoryList.get(position).getCategoryId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getCategoryTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Once the list has shrunk, pages past its end are removed with their own transaction. For
        // example, if the list drops from 5 to 3 entries, destroying position 4 gives 4 >= 3, so
        // that fragment is removed.
        if(position >= getCount()) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }
    }

    /**
     * Makes the pager recreate every page whenever the data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
