package com.belbetra.olegok.myinterface;

/**
 * Lets a view holder show and then clear its drag or swipe state.
 */
public interface ItemTouchHelperViewHolder
{
    //Called when the item is moved or swiped
    void onItemSelected();

    //Called when the item has been moved or swiped ,to restore the item's original state
    void onItemClear();
}
