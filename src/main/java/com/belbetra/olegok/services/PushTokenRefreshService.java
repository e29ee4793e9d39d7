package com.belbetra.olegok.services;

import android.content.Context;

import com.belbetra.olegok.tasks.UpdatePushTokenTask;
import com.belbetra.olegok.utilities.Const;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The push host calls this when this install's push token changes; the new token is sent for the
 * stored session (a login sends it too).
 */
public class PushTokenRefreshService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String accessToken = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE).getString(Const.ACCESS_TOKEN, null);
        if (accessToken != null) {
            new UpdatePushTokenTask(accessToken, FirebaseInstanceId.getInstance().getToken()).execute();
        }
    }
}
