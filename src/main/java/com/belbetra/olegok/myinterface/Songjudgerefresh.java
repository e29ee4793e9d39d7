/*
 * Callback with one method that asks the implementer to refresh songs.
 */
package com.belbetra.olegok.myinterface;

public interface Songjudgerefresh {

    void songrefresh();
}
