// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library), which no served repository has:
// builds the menu items of one row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
