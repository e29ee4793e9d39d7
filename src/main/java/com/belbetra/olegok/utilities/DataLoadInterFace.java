/*
 * Receives loaded Singer lists; the three methods differ only in name.
 */
package com.belbetra.olegok.utilities;

import com.belbetra.olegok.models.Singer;

import java.util.ArrayList;

public interface DataLoadInterFace {
    void dataLoaded(ArrayList<Singer> singersList);
    void dataLoaded1(ArrayList<Singer> singersList);
    void dataLoaded2(ArrayList<Singer> singersList);
}
