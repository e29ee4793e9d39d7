/*
 * Sorts TmpSong values in ascending natural compareTo order of whatever getStatus returns.
 */
package com.belbetra.olegok.Compartor;

import com.belbetra.olegok.models.TmpSong;

import java.util.Comparator;

public class StatusComp implements Comparator<TmpSong> {
    @Override
    public int compare(TmpSong c1, TmpSong c2) {
        return c1.getStatus().compareTo(c2.getStatus());
    }
}
