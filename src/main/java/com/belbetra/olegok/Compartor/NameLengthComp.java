/*
 * Sorts TmpSong values by getLegnth in descending order, so larger values come first and equal
 * values compare as 0.
 */
package com.belbetra.olegok.Compartor;

import com.belbetra.olegok.models.TmpSong;

import java.util.Comparator;

public class NameLengthComp implements Comparator<TmpSong> {
    @Override
    public int compare(TmpSong current, TmpSong next) {
        // Longer names first
        if (current.getLegnth() < next.getLegnth()) {
            return 1;
        }
        return current.getLegnth() > next.getLegnth() ? -1 : 0;
    }
}
