// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (play-services-base): the
// real client binds to Play services, which this host has not. This one connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class GoogleApiClient {

    public abstract void connect();

    public abstract void disconnect();

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient() {
                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }
            };
        }
    }
}
