package com.belbetra.olegok.myinterface;

import android.support.v7.widget.RecyclerView;

/**
 * Lets an adapter ask its host to begin dragging a view holder.
 */
public interface OnStartDragListener
{
    //Called when the recycler view element is clicked and starts dragging
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
