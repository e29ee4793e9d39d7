// Stand-in for Google Play services' App Indexing Thing (play-services-appindexing, which no served repository
// has): the page an Action is about (name, URL).
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Thing {

    private final String mName;
    private final Uri mUrl;

    private Thing(String name, Uri url) {
        mName = name;
        mUrl = url;
    }

    public String getName() {
        return mName;
    }

    public Uri getUrl() {
        return mUrl;
    }

    public static final class Builder {

        private String mName;
        private Uri mUrl;

        public Builder() {
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            mUrl = url;
            return this;
        }

        public Thing build() {
            return new Thing(mName, mUrl);
        }
    }
}
