// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): the real one needs an initialised
// FirebaseApp and Google's servers. This one hands out a push token for this install: a random id made once
// per process. No network.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private final String mToken = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public String getToken() {
        return mToken;
    }
}
