// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid): the base of the app's token-refresh
// service. The push host that would start it and call onTokenRefresh when the token changes does not run here;
// the host's part (a test) does that.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
