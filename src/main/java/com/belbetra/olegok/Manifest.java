/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.belbetra.olegok;

public final class Manifest {
    public final static class permission
    {
        public final static String C2D_MESSAGE = "com.belbetra.olegok.permission.C2D_MESSAGE";
    }
}
