/*
 * Robolectric tests that walk the profile screens as a user does. A test signs in through Host,
 * opens MainActivity and taps the profile tab. It then moves between screens by taking each
 * started intent and building the activity. The helpers call Host.settle after every click and
 * build. back() hands a finished screen's result to its caller by hand, since separately built
 * activities are not linked. Results are checked on screen, in toasts and dialogs, in the
 * USER_PROFILE preferences, in the local database, and against the host's server and billing.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.belbetra.olegok.App;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.utilities.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

/** Profile, picture, personal info, password, upgrade and billing, notices, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * A Robolectric setting read as a system property; when it is true, a Spinner reports its
     * selection the way a device does.
     */
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    @Before
    public void setUp() throws Exception {
        Host.start();
        // a spinner tells its listener of a selection once laid out, as on a device (the gender on personal info)
        System.setProperty(REAL_SPINNER, "true");
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so the setting is cleared after each test rather
        // than left for other test classes.
        System.clearProperty(REAL_SPINNER);
    }

    // ---- overview, personal info and password ----

    @Test
    public void personalInfoKeepsTheEditedPhoneAgeAndPrivacy() {
        // demo at the free level shows its name, the free level's label and 500 coins. The edited
        // phone and age, and the privacy switch left unchecked, must still be there when info is
        // opened again.
        ProfileActivity profile = profile("demo", "free");
        assertEquals("demo", text(profile, R.id.tvUsername));
        assertEquals("普通會員", text(profile, R.id.tvUserLevel));
        assertEquals("500", text(profile, R.id.tvCoin));

        ProfilePersonalInfoActivity info = open(profile, R.id.llClickedOnPersonalInfo, ProfilePersonalInfoActivity.class);
        type(info, R.id.info_phone_no, "91234567");
        type(info, R.id.info_age, "33");
        click(info, R.id.ivUpdateProfile);
        assertEquals("資料已更新", ShadowToast.getTextOfLatestToast());
        click(info, R.id.switchUserPrivacy);
        assertEquals("Profile Private", ShadowToast.getTextOfLatestToast());
        // The info screen's result goes back to the profile before info is opened a second time.
        back(profile, info, R.id.ivBack);

        info = open(profile, R.id.llClickedOnPersonalInfo, ProfilePersonalInfoActivity.class);
        assertEquals("91234567", text(info, R.id.info_phone_no));
        assertEquals("33", text(info, R.id.info_age));
        assertFalse(((CompoundButton) info.findViewById(R.id.switchUserPrivacy)).isChecked());
    }

    @Test
    public void anAgeTooLongForANumberIsAskedForAgain() {
        // 99999999999 is above Integer.MAX_VALUE, 2147483647. The expected answer is the prompt
        // toast, not a save.
        ProfilePersonalInfoActivity info = open(profile("demo", "free"), R.id.llClickedOnPersonalInfo, ProfilePersonalInfoActivity.class);
        type(info, R.id.info_age, "99999999999");
        click(info, R.id.ivUpdateProfile);
        assertEquals("Please Enter Value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangedPasswordLogsIn() {
        ChangePasswordActivity change = changePassword("demo1234", "n3wSecret");
        assertNotNull(dialog(change, "changePassDialog"));
        assertEquals("", text(change, R.id.etCurrentPassword));
        assertEquals("Login Successfully", logIn("demo@example.com", "n3wSecret"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        // A wrong current password gets the refusal toast and no dialog, and the old password
        // demo1234 still logs in.
        ChangePasswordActivity change = changePassword("notMine1", "n3wSecret");
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(change, "changePassDialog"));
        assertEquals("Login Successfully", logIn("demo@example.com", "demo1234"));
    }

    // ---- picture ----

    @Test
    public void anUploadedPictureIsTheProfilesPictureUntilRemoved() throws Exception {
        // Writes a blank PNG and registers Gallery as the media store, so the gallery pick below
        // resolves to that file.
        byte[] png = picture();
        ProfileActivity profile = profile("demo", "free");
        click(profile, R.id.ivChangeProfilePicture);
        profile.d.findViewById(R.id.tvUploadProfilePic).performClick();
        ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);  // the gallery
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // The pick's result is delivered by hand with a media content URI. Gallery answers it
        // whatever the id is.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Settles up to 500 times while the p_dialog progress dialog is showing, which is while
        // the upload is under way.
        for (int i = 0; i < 500 && profile.p_dialog.isShowing(); i++) {
            Host.settle();
        }
        assertEquals("Profile picture uploaded", ShadowToast.getTextOfLatestToast());

        // Reopening reloads the profile. Its picture URL must equal the one saved in preferences,
        // end in .png, and serve exactly the uploaded bytes.
        profile = reopen(profile);
        String url = profile.callBack.getProfilePicture();
        assertEquals(url, prefs().getString(Const.USER_PROFILE_IMG, ""));
        assertTrue(url.endsWith(".png"));
        assertArrayEquals(png, fetch(url));

        click(profile, R.id.ivChangeProfilePicture);
        profile.d.findViewById(R.id.tvDeleteProfilePic).performClick();
        Host.settle();
        assertEquals("Picture Removed", ShadowToast.getTextOfLatestToast());
        // After removal, the reopened profile reports the server's default icon.
        assertEquals(Host.server.baseUrl() + "img/user/defaulticon.png", reopen(profile).callBack.getProfilePicture());
    }

    // ---- upgrade and billing ----

    @Test
    public void diamondMembershipForThreeHundredCoins() {
        // demo starts with 500 coins, as the first test shows. The upgrade leaves 200, so the
        // diamond membership costs 300.
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalUpgradeActivity upgrade = open(profile, R.id.llClickedOnPersonalUpgrade, ProfilePersonalUpgradeActivity.class);
        tap(upgrade.findViewById(R.id.linearUpgradeToVip));
        // The confirmation is a dialog fragment tagged UpgradeToVip, and its OK button starts the
        // upgrade.
        Dialog confirm = dialog(upgrade, "UpgradeToVip").getDialog();
        confirm.findViewById(R.id.ivBtnOk).performClick();
        Host.settle();

        Dialog after = dialog(upgrade, "AfterVipDialog").getDialog();
        assertTrue(((TextView) after.findViewById(R.id.tvEndDate)).getText().length() > 0);
        // The level is saved as diamond in preferences, and the profile shows the diamond label
        // once the result is back.
        assertEquals("diamond", prefs().getString(Const.USER_LEVEL, ""));
        assertEquals("200", text(upgrade, R.id.userCoin));
        back(profile, upgrade, R.id.ivBack);
        assertEquals("鑽石會員", text(profile, R.id.tvUserLevel));
    }

    @Test
    public void theDiamondUpgradeIsRefusedWithTooFewCoins() {
        // poor has 5 coins, too few for the 300 the upgrade takes. No confirmation dialog appears,
        // and both the level and the coins stay.
        ProfileActivity profile = profile("poor", "free");
        ProfilePersonalUpgradeActivity upgrade = open(profile, R.id.llClickedOnPersonalUpgrade, ProfilePersonalUpgradeActivity.class);
        tap(upgrade.findViewById(R.id.linearUpgradeToVip));
        assertNull(dialog(upgrade, "UpgradeToVip"));
        back(profile, upgrade, R.id.ivBack);
        assertEquals("普通會員", text(profile, R.id.tvUserLevel));
        assertEquals("5", text(profile, R.id.tvCoin));
    }

    /** The VIP buttons reach the billing service, which answers unpaid here, and the user is told. */
    @Test
    public void vipPurchaseReachesBillingAndReportsTheUnpaidAnswer() {
        // Both the monthly VIP row and the day pass reach Host.billing. Each answers with response
        // 1, user canceled, so the level stays free.
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalUpgradeActivity upgrade = open(profile, R.id.llClickedOnPersonalUpgrade, ProfilePersonalUpgradeActivity.class);
        click(upgrade, R.id.linearVipBtn);
        assertEquals("Unable to buy item (response: 1:User Canceled)", alert());
        click(upgrade, R.id.txtUserUpgradeVipDayPass);
        assertEquals("Unable to buy item (response: 1:User Canceled)", alert());
        assertEquals("free", prefs().getString(Const.USER_LEVEL, ""));
    }

    @Test
    public void vipWithoutAVerifiedPurchaseChangesNothing() {
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalUpgradeActivity upgrade = open(profile, R.id.llClickedOnPersonalUpgrade, ProfilePersonalUpgradeActivity.class);
        click(upgrade, R.id.vipRestore);  // nothing bought: nothing to restore
        // bought, but its signature can't verify against the app's key (the placeholder): it does not count
        Host.billing.addPurchase("subs", "{\"productId\":\"com.olegok.monthlypass.48\",\"purchaseToken\":\"t1\","
                + "\"autoRenewing\":true}", "c2lnbmVkIGJ5IG5vYm9keQ==");
        // Buying again meets the owned purchase, so the alert says Item Already Owned. The level
        // and the profile's label stay free.
        click(upgrade, R.id.linearVipBtn);
        assertEquals("Item Already Owned", alert());
        assertEquals("free", prefs().getString(Const.USER_LEVEL, ""));
        back(profile, upgrade, R.id.ivBack);
        assertEquals("普通會員", text(profile, R.id.tvUserLevel));
    }

    // ---- notices ----

    @Test
    public void noticesRefreshAndOpenTheirRecordingOrRewards() throws Exception {
        // demo's notice list starts with 3 items. A comment posted as alice on upload 105 adds a
        // fourth, which comes first after a pull and opens that upload's detail screen. A reward
        // notice opens the reward history.
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalNoticeActivity notices = open(profile, R.id.llClickedOnPersonalNotice, ProfilePersonalNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.lvNotification);
        assertEquals(3, list.getAdapter().getItemCount());

        // someone comments on demo's song (upload 105); a pull brings the notice
        App.retrofit.create(API.class).addChatRoomMessage(Host.server.token("alice"), 105, "alice", "Lovely").execute();
        // The refresh listener sits in SwipeRefreshLayout's private mListener field; it is read by
        // reflection and called as a pull gesture would call it.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(notices.findViewById(R.id.swiperefreshlayout))).onRefresh();
        Host.settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(notices.noticelistArrayList.get(0).getNoticeMessage().startsWith("alice commented on your song"));

        // Row 0 is the new comment notice; its intent must carry UploadId 105 and a song link on
        // the host server.
        row(list, 0).performClick();
        Host.settle();
        Intent recording = shadowOf(notices).getNextStartedActivity();
        assertEquals(UploadedSongDetailActivity.class.getName(), recording.getComponent().getClassName());
        assertEquals("105", recording.getStringExtra("UploadId"));
        assertTrue(recording.getStringExtra("SongLink").startsWith(Host.server.baseUrl()));

        // Clicks every remaining notice of type reward. getNextStartedActivity then returns the
        // first intent they started, since the comment's intent was already taken.
        for (int i = 1; i < 4; i++) {
            if (notices.noticelistArrayList.get(i).getNoticeType().equals("reward")) {
                row(list, i).performClick();
            }
        }
        assertEquals(RewardHistoryActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- settings ----

    @Test
    public void settingsKeepTheQualitiesAndOpenThePagesAndTutorials() {
        // Turning both switches on stores 1 for the video quality and 1 for the record quality.
        // Both read back as on when settings open again, and switching video quality off stores 0.
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalSettingsActivity settings = open(profile, R.id.llClickedOnPersonalSettings, ProfilePersonalSettingsActivity.class);
        click(settings, R.id.switchVideoQuality);
        click(settings, R.id.switchUserPrivacy);
        DatabaseHelper db = new DatabaseHelper(settings);
        assertEquals(1, db.getVideoQuality("demo"));
        assertEquals(1, db.getVideoRecordQuality("demo"));

        click(settings, R.id.linearMatchTutorial);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.frameTutorial).getVisibility());
        click(settings, R.id.ivTutorialCancel);
        assertEquals(View.GONE, settings.findViewById(R.id.frameTutorial).getVisibility());

        // The partner row opens WebViewActivity titled with the row's label and loading the
        // partners page.
        WebViewActivity page = open(settings, R.id.linearPartner, WebViewActivity.class);
        assertEquals(text(settings, R.id.tvPartner), text(page, R.id.tvLabelName));
        assertEquals("http://www.app-site.example/wp/partners/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        back(profile, settings, R.id.ivBack);

        settings = open(profile, R.id.llClickedOnPersonalSettings, ProfilePersonalSettingsActivity.class);
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchVideoQuality)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchUserPrivacy)).isChecked());
        click(settings, R.id.switchVideoQuality);
        assertEquals(0, db.getVideoQuality("demo"));
    }

    // ---- the way there ----

    /** The user signs in, starts the app and taps the profile tab. */
    private static ProfileActivity profile(String user, String level) {
        // Sign-in comes before MainActivity is built, so the home screen starts signed in.
        Host.signIn(user, level);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Host.settle();
        main.findViewById(R.id.ivBottomBarProfile).performClick();
        return next(main, ProfileActivity.class);
    }

    /** Home and back to the profile tab. */
    private static ProfileActivity reopen(ProfileActivity profile) {
        // Going home builds a new MainActivity, and its profile tab builds a new ProfileActivity
        // that loads the profile again.
        click(profile, R.id.ivBottomBarHome);
        MainActivity main = next(profile, MainActivity.class);
        main.findViewById(R.id.ivBottomBarProfile).performClick();
        return next(main, ProfileActivity.class);
    }

    private static ChangePasswordActivity changePassword(String current, String changed) {
        // The path a user takes to change the password: profile, personal info, then the
        // change-password screen; all three fields are filled and the button is pressed.
        ProfileActivity profile = profile("demo", "free");
        ProfilePersonalInfoActivity info = open(profile, R.id.llClickedOnPersonalInfo, ProfilePersonalInfoActivity.class);
        ChangePasswordActivity change = open(info, R.id.ivChangePassword, ChangePasswordActivity.class);
        type(change, R.id.etCurrentPassword, current);
        type(change, R.id.etNewPassword, changed);
        type(change, R.id.etConfirmPassword, changed);
        click(change, R.id.btnchangePassword);
        return change;
    }

    /** Logs in on the login screen; gives what it says. */
    private static String logIn(String email, String password) {
        // A new LoginActivity each time; the latest toast after the click is the answer returned.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Builds the screen that `from` started last (it must be of the given type) and lets its calls finish. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Host.settle();
        return activity;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Clicking also settles, so the intent has been started by the time next() looks for it.
        click(from, id);
        return next(from, type);
    }

    /** Leaves `screen` by its view `id` and hands its result to `caller`. */
    private static void back(Activity caller, Activity screen, int id) {
        // The screen must finish on that click. receiveResult then gives its result code and data
        // to the caller's onActivityResult.
        click(screen, id);
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Host.settle();
    }

    private static void click(Activity screen, int id) {
        // Every click is followed by Host.settle, so the screen's calls finish before the test
        // reads it.
        screen.findViewById(id).performClick();
        Host.settle();
    }

    /** A finger's tap: taken only by a clickable view. */
    private static void tap(View view) {
        // Down and up 50 ms apart at (5, 5) in the view's own coordinates, which the view treats
        // as a short press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Host.settle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(AppCompatActivity screen, String tag) {
        // Looks the fragment up by tag in the support fragment manager. The result is null if it
        // was never shown.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String alert() {
        // The latest alert must be showing. It is dismissed so the next alert can be checked, and
        // its message is returned.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.dismiss();
        return shadowOf(alert).getMessage().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measured and laid out at 1080 by 4000 px so the holder exists. A position that is not
        // laid out has no holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wholeRow);
    }

    private static SharedPreferences prefs() {
        // The app's USER_PROFILE preferences, where these tests read the level and the picture
        // URL.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
    }

    /** A picture in the host's gallery (the media store), as the gallery hands it to the app; returns its bytes. */
    private static byte[] picture() throws Exception {
        // A blank 240 by 240 ARGB bitmap, saved as PNG in the cache directory. The quality of 100
        // does not matter for PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is registered, since every query reads this static field.
        Gallery.picture = file;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return Files.readAllBytes(file.toPath());
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /** The host's media store with one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so picture() can set it before Robolectric makes the provider instance.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row whose DATA column holds the file's path, whatever the uri, projection or
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: insert returns null, and delete and update change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
