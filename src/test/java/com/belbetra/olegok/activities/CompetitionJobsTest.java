/*
 * Robolectric tests cover competitions, judging and diamond rewards on a w360dp-h740dp screen.
 * Each test signs in with home, taps views with touch, which sends real down and up events so
 * views that are not clickable ignore them, and brings up each started screen with next. Some
 * tests use field to reach into Host.server's store by reflection and change its matches, uploads
 * or rewards before or during a flow. One test stops the server to make requests fail. Timed steps
 * are passed by idling the main looper for exact durations.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belbetra.olegok.App;
import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.utilities.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Competitions, judging and rewards, from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CompetitionJobsTest {

    /**
     * Host.start runs before every test, ahead of the sign-in that home performs.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static MainActivity home(String user) {
        // Unlike the browse tests, this home stores no profile picture.
        Host.signIn(user, "free");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Host.settle();
        return main;
    }

    /** The screen that {@code from} started last, brought up with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent fails here with a readable message instead of a NullPointerException on
        // the next line.
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        Host.settle();
        return screen;
    }

    /** A finger tap: a view that is not clickable ignores it. */
    private static void touch(View v) {
        // Both events share down time t. The up comes 10 ms later at the same point (1, 1), inside
        // the view, so it reads as a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static Dialog shown(AppCompatActivity screen, String tag) {
        // findFragmentByTag gives null for an unknown tag, which ends in a NullPointerException
        // here.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Taps the arrow of the row shown at {@code row}. The list is laid out at once, as a device does in its next frame
     * before the rows' slide animations start (Robolectric would run them first).
     */
    private static void move(RecyclerView rows, int row, int arrow) {
        rows.getChildAt(row).findViewById(arrow).performClick();
        // The list is measured at its current size with EXACTLY specs, so only the row order
        // changes and not its bounds.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        Host.settle();
    }

    @Test
    public void joinsAMatchAndSeesItInTheHistory() {
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.ivJoinCompetition));
        JoinCompetitionActivity join = next(main, JoinCompetitionActivity.class);
        assertEquals("Summer Star Contest", text(join, R.id.txtHeaderInfo));
        assertEquals(3, ((ListView) join.findViewById(R.id.lvSong)).getAdapter().getCount());
        assertEquals(3, ((ListView) join.findViewById(R.id.lvTopFiveSingersList)).getAdapter().getCount());
        // Joining asks for confirmation, and the OK of that dialog sends the join.
        touch(join.findViewById(R.id.ivJoinComp));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk));
        assertEquals(View.GONE, join.findViewById(R.id.ivJoinComp).getVisibility());
        assertEquals("505", text(join, R.id.userCoin)); // the server's 5 coins for joining

        touch(join.findViewById(R.id.ivJoinMatchHistory));
        JoinCompetitionMatchHistoryActivity history = next(join, JoinCompetitionMatchHistoryActivity.class);
        RecyclerView matches = history.findViewById(R.id.lvJoinMatchHistoryImg);
        assertEquals(1, matches.getAdapter().getItemCount());
        // Tapping a match image ends the history screen with result code 10 and the match id 1 in
        // the "id" extra.
        touch(matches.getChildAt(0).findViewById(R.id.ivMatchImg));
        assertEquals(10, shadowOf(history).getResultCode());
        Intent picked = shadowOf(history).getResultIntent();
        assertEquals(1, picked.getIntExtra("id", 0));
        // receiveResult hands that result back to the join screen, which still shows the same
        // match afterwards.
        shadowOf(join).receiveResult(history.getIntent(), 10, picked);
        assertEquals("Summer Star Contest", text(join, R.id.txtHeaderInfo));
    }

    @Test
    public void judgesThreeSongsAndSeesTheTopThreeAndTheNewJudgeCount() {
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.ivListen));
        StartJudgingActivity start = next(main, StartJudgingActivity.class);
        // demo has 5 judgings left before this run.
        assertEquals("5", text(start, R.id.tvNumOfTimeSongJudge));
        touch(start.findViewById(R.id.btnStartJudging));
        SongJudgingActivity judging = next(start, SongJudgingActivity.class);
        RecyclerView songs = judging.findViewById(R.id.lvSongJudgeList);
        assertEquals(3, songs.getChildCount()); // uploads 101, 102, 103 of match 1 (marks 42, 35, 28)
        // Moving row 2 up gives 101, 103, 102. Moving row 1 up then gives 103, 101, 102.
        move(songs, 2, R.id.upArrow);
        move(songs, 1, R.id.upArrow); // 103 first, then 101, 102
        touch(judging.findViewById(R.id.btnSongGudge));
        // The first tap comes before 20 s have passed, so no screen starts yet.
        assertNull("the button waits 20 s", shadowOf(judging).getNextStartedActivity());
        // idleFor runs the main looper's clock 20 s ahead, which lets the button's delayed step
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        touch(judging.findViewById(R.id.btnSongGudge));

        // The controller is kept so that the screen can be recreated later.
        ActivityController<JudgeResultActivity> screen = Robolectric.buildActivity(JudgeResultActivity.class,
                shadowOf(judging).getNextStartedActivity()).setup().visible();
        Host.settle();
        JudgeResultActivity result = screen.get();
        ListView top = result.findViewById(R.id.lvWinnerSingerList);
        // The rank gives the points: first gets +3, second +2, third +1. So 101 is 42 + 2 = 44,
        // 102 is 35 + 1 = 36, and 103 is 28 + 3 = 31.
        String[] marks = {"44", "36", "31"}; // 101 +2, 102 +1, 103 +3
        for (int i = 0; i < 3; i++) {
            assertEquals(marks[i], text(top.getAdapter().getView(i, null, top), R.id.tvStarRate));
        }
        // One judging spends one count: 5 becomes 4.
        assertEquals("4", text(result, R.id.userJudgeCount));
        assertNull("the popup follows the list 2 s later", result.getSupportFragmentManager().findFragmentByTag("WinnerPopup"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String left = "你還有4次評分賺OK幣機會 !";
        assertEquals(left, text(shown(result, "WinnerPopup").getWindow().getDecorView(), R.id.tvDialogUSerName));

        // The popup has to survive the recreation through the fragment manager, under the same tag
        // and with the same text.
        screen.recreate(); // a rotation with the popup up
        Host.settle();
        assertEquals(left, text(shown(screen.get(), "WinnerPopup").getWindow().getDecorView(), R.id.tvDialogUSerName));
    }

    @Test
    public void theArrowsMoveTheirOwnRowsInAScrolledJudgingList() {
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.ivListen));
        StartJudgingActivity start = next(main, StartJudgingActivity.class);
        touch(start.findViewById(R.id.btnStartJudging));
        SongJudgingActivity judging = next(start, SongJudgingActivity.class);
        RecyclerView songs = judging.findViewById(R.id.lvSongJudgeList);
        // The height of one row, used to size the list and to scroll it by exactly one row.
        int row = songs.getChildAt(0).getHeight();
        LinearLayout.LayoutParams shorter = (LinearLayout.LayoutParams) songs.getLayoutParams();
        // With weight 0 the list stops filling the leftover space and takes the fixed height of
        // two rows.
        shorter.weight = 0;
        shorter.height = 2 * row; // a short screen shows two rows
        songs.setLayoutParams(shorter);
        Host.settle();
        // After scrolling, child 0 is the row of 102 and child 1 is the row of 103.
        songs.scrollBy(0, row); // the rows of 102 and 103 show
        Host.settle();

        // Child 0 is 102, so its down arrow gives 101, 103, 102. After the layout child 0 is 103,
        // and its up arrow moves it above 101, which is out of view. This checks that each arrow
        // acts on its own row's item, not on a child position.
        move(songs, 0, R.id.downArrow); // 102 below 103
        move(songs, 0, R.id.upArrow); // 103 above 101, whose row is out of view
        // fid, sid and tid are the songs in first, second and third place.
        assertEquals("103 101 102", judging.fid + " " + judging.sid + " " + judging.tid);
    }

    @Test
    public void aShortTopListAndALostSubmitLeaveTheResultScreenUp() throws Exception {
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.ivListen));
        StartJudgingActivity start = next(main, StartJudgingActivity.class);
        touch(start.findViewById(R.id.btnStartJudging));
        SongJudgingActivity judging = next(start, SongJudgingActivity.class);
        // Every upload except 101 moves to match 2 by reflection, after the judging list has
        // loaded but before the submit.
        for (Object upload : (List<?>) field(field(Host.server, "store"), "uploads")) {
            Field id = upload.getClass().getDeclaredField("id");
            Field match = upload.getClass().getDeclaredField("matchId");
            id.setAccessible(true);
            match.setAccessible(true);
            if (id.getInt(upload) != 101) {
                match.setInt(upload, 2); // 101's match keeps 101 alone, so the top list has one entry
            }
        }
        // This passes the button's 20 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        touch(judging.findViewById(R.id.btnSongGudge));
        JudgeResultActivity result = next(judging, JudgeResultActivity.class);
        assertEquals(1, ((ListView) result.findViewById(R.id.lvWinnerSingerList)).getAdapter().getCount());

        // Once the server is stopped, rebuilding the result screen from the same intent makes both
        // of its requests fail.
        Host.server.stop();
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(JudgeResultActivity.class, result.getIntent()).setup();
        Host.settle();
        // Each failed request shows one toast: the header's and the submit's.
        assertEquals("the header's failure and the submit's", toasts + 2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed : "));
    }

    @Test
    public void joinsARewardWithDiamondsAndSeesItInTheHistory() {
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.frameLayoutUserDiamond));
        BottomDiamondActivity reward = next(main, BottomDiamondActivity.class);
        assertEquals("Tablet Lucky Draw", text(reward, R.id.tvRewardName));
        touch(reward.findViewById(R.id.ivDiamond_plus_img));
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.etDiamond)).setText("7");
        touch(amount.findViewById(R.id.ivBtnOk));
        assertEquals("7", text(shown(reward, "NewDialogConfirmed").getWindow().getDecorView(), R.id.tvDiamond));
        // 43 left after spending 7 means the user had 43 + 7 = 50.
        assertEquals("43", text(reward, R.id.userDiamond));
        assertEquals("7", text(reward, R.id.tvRewardDDiamond));

        touch(reward.findViewById(R.id.ivHistory));
        RewardHistoryActivity history = next(reward, RewardHistoryActivity.class);
        ListView rows = history.findViewById(R.id.lvHistory);
        // Each row holds the reward name, the diamonds spent and the result text, newest first.
        String[][] expected = {{"Tablet Lucky Draw", "7", "等待"}, {"Headphones Draw", "10", "中獎"}, {"Concert Tickets", "3", "落空"}};
        assertEquals(3, rows.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(expected[i][0], text(row, R.id.tvRewardName));
            assertEquals(expected[i][1], text(row, R.id.tvDiamond));
            assertEquals(expected[i][2], text(row, R.id.tvRewardResult));
        }
        // measure(0, 0) passes UNSPECIFIED specs. The layout at 360 x 1000 then creates the
        // ListView's child rows so one can be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 360, 1000);
        touch(rows.getChildAt(1)); // the prize won
        // Tapping the won prize shows the winner layout with the prize text, which is trimmed
        // before the comparison.
        assertEquals(View.VISIBLE, history.findViewById(R.id.winnerUserLayout).getVisibility());
        assertEquals("Wireless headphones", text(history, R.id.tvRewardGet).trim());
    }

    @Test
    public void judgingIsRefusedAtJudgeCountZero() {
        // "poor" has no judgings left.
        MainActivity main = home("poor");
        touch(main.findViewById(R.id.ivListen));
        StartJudgingActivity start = next(main, StartJudgingActivity.class);
        assertEquals("0", text(start, R.id.tvNumOfTimeSongJudge));
        touch(start.findViewById(R.id.btnStartJudging));
        // The start button starts no screen at count zero.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void joiningAMatchTwiceIsRefusedWithTheServersMessage() throws Exception {
        MainActivity alice = home("alice"); // joined match 1 and sang in it
        touch(alice.findViewById(R.id.ivJoinCompetition));
        JoinCompetitionActivity joined = next(alice, JoinCompetitionActivity.class);
        assertEquals(View.GONE, joined.findViewById(R.id.ivJoinComp).getVisibility());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.lvMyDetailsLayout).getVisibility());

        MainActivity main = home("demo");
        // meanwhile the same account joins match 1 elsewhere
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE)
                .getString(Const.ACCESS_TOKEN, "");
        // The join goes straight through the API first, so the later join from the screen is the
        // second one for match 1.
        assertEquals("RESP_OKAY", App.retrofit.create(API.class).judgeMatchJoin(token, "demo", "1").execute().body().getMeta().getCode());

        touch(main.findViewById(R.id.ivJoinCompetition));
        JoinCompetitionActivity join = next(main, JoinCompetitionActivity.class);
        touch(join.findViewById(R.id.ivJoinComp));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk));
        assertEquals("Username joined this match id before", ShadowToast.getTextOfLatestToast());
        // After the refusal the join button stays visible.
        assertEquals(View.VISIBLE, join.findViewById(R.id.ivJoinComp).getVisibility());
    }

    @Test
    public void aMatchWithoutScreensStillOpens() throws Exception {
        ((List<?>) field(((List<?>) field(field(Host.server, "store"), "matches")).get(0), "screens")).clear();
        MainActivity main = home("demo");
        touch(main.findViewById(R.id.ivJoinCompetition));
        JoinCompetitionActivity join = next(main, JoinCompetitionActivity.class);
        assertEquals("Summer Star Contest", text(join, R.id.txtHeaderInfo));
        // With no screens there are no page dots, and the header still loads.
        assertEquals(0, ((LinearLayout) join.findViewById(R.id.viewPagerCountDots)).getChildCount());
    }

    @Test
    public void aManualRewardHidesTheJoin() throws Exception {
        Object store = field(Host.server, "store");
        Object current = ((List<?>) field(store, "rewards")).get(0);
        Field type = current.getClass().getDeclaredField("type");
        type.setAccessible(true);
        // The first reward's type is set to "manual" before the app loads it.
        type.set(current, "manual");

        MainActivity main = home("demo");
        touch(main.findViewById(R.id.frameLayoutUserDiamond));
        BottomDiamondActivity reward = next(main, BottomDiamondActivity.class);
        assertEquals("Tablet Lucky Draw", text(reward, R.id.tvRewardName));
        // With a manual reward the join area is gone and the plus button is not shown.
        assertEquals(View.GONE, reward.findViewById(R.id.frameLayoutReward).getVisibility());
        assertFalse(reward.findViewById(R.id.ivDiamond_plus_img).isShown());
    }

    /** The stand-in's data, to set up a case its seed lacks. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so fields declared in a superclass are
        // not found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
