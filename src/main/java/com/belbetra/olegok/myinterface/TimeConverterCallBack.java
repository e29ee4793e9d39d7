/*
 * Callback receiving timed lyric maps, a song id and an audio file path.
 */
package com.belbetra.olegok.myinterface;

import java.util.ArrayList;
import java.util.HashMap;

public interface TimeConverterCallBack {

    void complete(ArrayList<HashMap<String, Integer>> lyricArrayList, String songId, String audio_filePath);

}
