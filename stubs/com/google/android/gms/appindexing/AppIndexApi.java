// Stand-in for Google Play services' App Indexing API (play-services-appindexing, which no served repository has):
// reports that the user views a page. Nothing here is sent anywhere.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {

    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
