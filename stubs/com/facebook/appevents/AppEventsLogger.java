// Stand-in for com.facebook.appevents.AppEventsLogger (facebook-core): the real one needs a Facebook app id and
// sends app events to Facebook's servers. This one records nothing and sends nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
