// Stand-in for com.chauthai.swipereveallayout (SwipeRevealLayout library), which no served repository has:
// keeps each row's open/closed state by id while row layouts are recycled, and across saved instance state.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's helper, this one has no setOpenOnlyOne, lockSwipe, openLayout or
 * closeLayout, so several rows may stay open at once.
 */
public class ViewBinderHelper {

    private static final String BUNDLE_KEY = "ViewBinderHelper_states";

    private final Map<String, Boolean> mOpenStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();

    public ViewBinderHelper() {
    }

    public void bind(SwipeRevealLayout layout, String id) {
        // the layout leaves the row it showed before; keep that row's state
        for (Map.Entry<String, SwipeRevealLayout> entry : new HashMap<>(mLayouts).entrySet()) {
            if (entry.getValue() == layout) {
                mOpenStates.put(entry.getKey(), layout.isOpened());
                mLayouts.remove(entry.getKey());
            }
        }
        mLayouts.put(id, layout);
        Boolean open = mOpenStates.get(id);
        if (open != null && open) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : mLayouts.entrySet()) {
            mOpenStates.put(entry.getKey(), entry.getValue().isOpened());
        }
        Bundle states = new Bundle();
        for (Map.Entry<String, Boolean> entry : mOpenStates.entrySet()) {
            states.putBoolean(entry.getKey(), entry.getValue());
        }
        outState.putBundle(BUNDLE_KEY, states);
    }

    public void restoreStates(Bundle inState) {
        if (inState == null || inState.getBundle(BUNDLE_KEY) == null) {
            return;
        }
        Bundle states = inState.getBundle(BUNDLE_KEY);
        for (String id : states.keySet()) {
            boolean open = states.getBoolean(id);
            mOpenStates.put(id, open);
            SwipeRevealLayout layout = mLayouts.get(id);
            if (layout != null) {
                if (open) {
                    layout.open(false);
                } else {
                    layout.close(false);
                }
            }
        }
    }
}
