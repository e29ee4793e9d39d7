package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belbetra.olegok.App;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The home screen, logging in (email and password, Smartone), registering, a forgotten password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** The intent of the screen that {@code from} opened, checked to be {@code screen}. */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that {@code from} opened, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return show(screen, opened(from, screen));
    }

    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        Host.settle();
        return started;
    }

    private static MainActivity home() {
        return show(MainActivity.class, new Intent());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SharedPreferences profile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
    }

    private static void assertLoggedInHome(MainActivity home, String user, String coins, String diamonds, String judgeCount) {
        assertTrue(LoginActivity.isLogin);
        assertEquals(user, profile().getString("USERNAME", null));
        assertEquals(View.GONE, home.findViewById(R.id.iv_loginLogoWithoutLogin).getVisibility());
        assertEquals(coins, text(home, R.id.userCoin));
        assertEquals(diamonds, text(home, R.id.userDiamond));
        assertEquals(judgeCount, text(home, R.id.userJudgeCount));
    }

    private static void assertLoggedOutHome(MainActivity home) {
        assertFalse(LoginActivity.isLogin);
        assertFalse(profile().getBoolean("is_loggedin", true));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_loginLogoWithoutLogin).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.llHeaderContainer).getVisibility());
    }

    // ---- tests ----

    @Test
    public void homeOfALoggedInUserChecksTheSessionAndShowsCountersBannersAndTheAdvert() {
        Host.signIn("demo", "free");
        ShadowProcess.setPid(4242);
        MainActivity home = home();

        assertLoggedInHome(home, "demo", "500", "50", "5");
        ViewPager banners = home.findViewById(R.id.viewimgpager);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals("1", MainActivity.matchId);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutAdBanner).getVisibility());
        // the advert shows once a process
        assertEquals(View.GONE, home().findViewById(R.id.layoutAdBanner).getVisibility());
    }

    @Test
    public void logsInWithEmailAndPasswordAndComesHomeWithTheServersCounters() {
        MainActivity main = home();
        tap(main, R.id.ivLogin);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.etEmail, "demo@example.com");
        type(login, R.id.etPassword, "demo1234");
        tap(login, R.id.btnLogin);

        // where the coin check of a locked song reads them (SongAdapterHelper)
        assertEquals("500", profile().getString("USER_COIN", null));
        assertLoggedInHome(next(login, MainActivity.class), "demo", "500", "50", "5");
    }

    /** Taps the Smartone button of {@code login}; the Smartone page hands back {@code cusid} as it does after its login. */
    private static void smartoneHandsBack(LoginActivity login, String cusid) {
        tap(login, R.id.btnTelcoLogin);
        Intent toSmartone = opened(login, SmartoneLoginActiviy.class);
        SmartoneLoginActiviy smartone = show(SmartoneLoginActiviy.class, toSmartone);
        WebView page = smartone.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://wap.smartone.com/wmc/success.aspx?oleid=olegokng&cusid=" + cusid);
        assertTrue(smartone.isFinishing());
        shadowOf(login).receiveResult(toSmartone, shadowOf(smartone).getResultCode(), shadowOf(smartone).getResultIntent());
        Host.settle();
    }

    @Test
    public void logsInThroughSmartoneWithTheIdThePageHandsBack() {
        LoginActivity login = show(LoginActivity.class, new Intent());
        smartoneHandsBack(login, "SMT0001");

        assertLoggedInHome(next(login, MainActivity.class), "smtuser", "50", "0", "5");
    }

    @Test
    public void signsUpThroughSmartoneWithANewIdThenLogsInWithIt() {
        LoginActivity login = show(LoginActivity.class, new Intent());
        smartoneHandsBack(login, "SMT0500");
        RegisterActivity register = next(login, RegisterActivity.class);
        fillRegistration(register, "newbie");
        tap(register, R.id.btnRegister);
        assertLoggedInHome(next(register, MainActivity.class), "newbie", "50", "0", "5");

        // the id now belongs to newbie: Smartone alone logs newbie in
        profile().edit().clear().commit();
        login = show(LoginActivity.class, new Intent());
        smartoneHandsBack(login, "SMT0500");
        assertLoggedInHome(next(login, MainActivity.class), "newbie", "50", "0", "5");
    }

    private static void fillRegistration(RegisterActivity register, String username) {
        type(register, R.id.etUsername, username);
        type(register, R.id.etEmail, username + "@example.com");
        type(register, R.id.etPhoneNo, "55501234");
        type(register, R.id.etPassword, "secret123");
        type(register, R.id.etConfirmPassword, "secret123");
        ((CheckBox) register.findViewById(R.id.checkboxTerms)).setChecked(true);
    }

    @Test
    public void registersFromTheHomePanelAndIsLoggedInAutomatically() throws Exception {
        MainActivity main = home();
        tap(main, R.id.headphoneLayout);
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginRegisterLayout).getVisibility());
        tap(main, R.id.ivRegisterCircle);
        RegisterActivity register = next(main, RegisterActivity.class);
        fillRegistration(register, "newbie");
        // the gender is left as the form ticks it
        assertTrue(((RadioButton) register.findViewById(R.id.radioFemale)).isChecked());
        tap(register, R.id.btnRegister);

        assertLoggedInHome(next(register, MainActivity.class), "newbie", "50", "0", "5");
        String token = profile().getString("ACCESS_TOKEN", null);
        assertEquals("female", App.retrofit.create(API.class).getUserProfile(token, "newbie", "newbie").execute().body().getGender());
    }

    /** The push host starts the service registered for a token change; the server then holds the new token. */
    @Test
    public void aRefreshedPushTokenIsSentForTheStoredSession() throws Exception {
        Host.signIn("demo", "free");
        Intent changed = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo registered = RuntimeEnvironment.getApplication().getPackageManager().resolveService(changed, 0);
        FirebaseInstanceIdService service = Robolectric.buildService(
                Class.forName(registered.serviceInfo.name).asSubclass(FirebaseInstanceIdService.class), changed).create().get();
        service.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        for (int i = 0; i < 100 && !token.equals(Host.server.pushToken("demo")); i++) {
            Host.settle();
        }
        assertEquals(token, Host.server.pushToken("demo"));
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheSuccessDialog() {
        LoginActivity login = show(LoginActivity.class, new Intent());
        tap(login, R.id.tvForgotPass);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.etEmail, "demo@example.com");
        tap(forgot, R.id.btnSendEmail);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Password recovery email sent", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logsOutFromTheAvatarMenu() {
        Host.signIn("demo", "free");
        MainActivity main = home();
        tap(main, R.id.ivLogin);
        assertEquals("demo", text(main, R.id.tvUsername));
        tap(main, R.id.layLogout);

        assertLoggedOutHome(next(main, MainActivity.class));
    }

    // ---- the rules they rest on ----

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        LoginActivity login = show(LoginActivity.class, new Intent());
        type(login, R.id.etEmail, "demo@example.com");
        type(login, R.id.etPassword, "wrong-one");
        tap(login, R.id.btnLogin);

        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LoginActivity.isLogin);
        assertNull(profile().getString("ACCESS_TOKEN", null));
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        LoginActivity login = show(LoginActivity.class, new Intent());
        tap(login, R.id.btnLogin);
        assertEquals("please fill the blank!", ((EditText) login.findViewById(R.id.etEmail)).getError().toString());
        type(login, R.id.etEmail, "demo@example.com");
        tap(login, R.id.btnLogin);
        assertEquals("please fill the blank!", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        assertNull(ShadowToast.getLatestToast());

        RegisterActivity register = show(RegisterActivity.class, new Intent());
        fillRegistration(register, "newbie");
        type(register, R.id.etPhoneNo, " ");
        tap(register, R.id.btnRegister);
        assertEquals("請輸入電話號碼", ((EditText) register.findViewById(R.id.etPhoneNo)).getError().toString());
        assertNull(ShadowToast.getLatestToast());
        assertNull(Host.server.token("newbie"));
    }

    @Test
    public void anExpiredTokenSendsTheUserBackLoggedOut() {
        Host.signIn("demo", "free");
        profile().edit().putString("ACCESS_TOKEN", "expired").commit();
        MainActivity main = home();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.token_expire), ShadowToast.getTextOfLatestToast());
        MainActivity expired = next(main, MainActivity.class);
        assertTrue(expired.getIntent().getBooleanExtra("tokenExpired", false));
        assertLoggedOutHome(next(expired, MainActivity.class));
    }
}
