// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library), which no served repository has:
// a list adapter that may turn the swipe off for some rows.
package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
