/*
 * Callback for removing a list item by swipe or moving it by drag.
 */
package com.belbetra.olegok.myinterface;

public interface ItemMoveInterface {
    void onItemDismiss(int position);
    boolean onItemMove(int fromPosition, int toPosition);
}
