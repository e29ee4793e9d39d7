// Stand-in for Google Play services' com.google.android.gms.common.api.Api (play-services-base), which needs Play
// services on the device: only names an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
