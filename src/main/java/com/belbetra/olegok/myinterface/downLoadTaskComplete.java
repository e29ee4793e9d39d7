/*
 * Callback that receives a Bundle describing a finished song download.
 */
package com.belbetra.olegok.myinterface;

import android.os.Bundle;

public interface downLoadTaskComplete {

    void downloadSongCompleted(Bundle result);
}
