package com.belbetra.olegok;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.vending.billing.PlayBillingStandIn;
import com.belbetra.olegok.activities.LoginActivity;
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.activities.RegisterActivity;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.utilities.Const;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import server.StandInServer;

/**
 * What a device and the app's server give the app here: a fresh stand-in server on free ports (pointed at by the server setting),
 * the Play billing stand-in bound to the billing intent, and the permissions granted. Call start() before each test
 * that loads the app's classes (the app reads the server setting once, when its classes load).
 */
public final class Host {

    private static final String RUNNING = "olegok.stand-in";

    public static StandInServer.Running server;
    public static PlayBillingStandIn billing;

    public static void start() throws Exception {
        // one server at a time, on the same port, so that the app's base URL stays right across tests
        Object previous = System.getProperties().get(RUNNING);
        if (previous != null) {
            previous.getClass().getMethod("stop").invoke(previous);
        }
        String[] setting = System.getProperty("olegok.server", "127.0.0.1:0:0").split(":");
        server = StandInServer.start(Integer.parseInt(setting[1]), Integer.parseInt(setting[2]));
        System.getProperties().put(RUNNING, server);
        System.setProperty("olegok.server", server.serverSetting() + ":" + server.chatPort);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        billing = new PlayBillingStandIn();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), billing);

        // the app's process-wide state, as a new process has it
        MainActivity.isUserTokenProper = false;
        MainActivity.isLogOut = false;
        LoginActivity.isLogin = false;
        RegisterActivity.isLogin = false;
        // a ButterKnife click left unsettled by an earlier test would drop this test's first tap
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Stores the session of a seeded user as a login does (LoginTask). */
    public static void signIn(String username, String level) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE).edit();
        editor.putString(Const.ACCESS_TOKEN, server.token(username));
        editor.putString(Const.USERNAME, username);
        editor.putString(Const.USEREMAIL, username + "@example.com");
        editor.putString(Const.USER_PROFILE_IMG, server.baseUrl() + "img/user/defaulticon.png");
        editor.putString(Const.USER_LEVEL, level);
        editor.putBoolean(Const.IS_LOGGEDIN, true);
        editor.commit();
        new DatabaseHelper(app).setVideoQuality(username, false);
        LoginActivity.isLogin = true;
    }

    /** Runs the main looper until the app's network calls and what they post are done. */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) App.retrofit.callFactory();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0, quiet = 0; i < 2000 && quiet < 10; i++) {
            main.idle();
            boolean busy = client.dispatcher().runningCallsCount() > 0 || !main.isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
