/*
 * Callback with one method that asks the implementer to check login.
 */
package com.belbetra.olegok.myinterface;

public interface LoginRegister {
    void checkLogin();
}
