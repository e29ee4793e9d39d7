/*
 * Drives the app's screens under Robolectric against the local Host server: each test opens an
 * activity, taps views, and follows each started intent to the next screen with next, which opens
 * it through open so that its controller lands in opened for tearDown to destroy. Lists are
 * measured and laid out by list before rows are searched, because a RecyclerView has no child
 * views until it is laid out. Chat tests also connect a second WebSocket client, other, whose
 * received texts collect in heard. Socket answers arrive on other threads, so await repeatedly
 * idles the main looper and polls a condition for up to 10 seconds.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.models.Messagelist;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** An upload's page, favourites, the chat room, another user's profile and blocking. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Every controller opened by open or built by hand is added here, so tearDown can destroy
     * whichever screens are still alive and close can find an activity's controller.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The socket's reading thread adds to this list while the test thread streams over it inside
     * await; the copy-on-write list lets the two run at once.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Set only by joinAnotherClient, so it stays null in tests that never join a second client;
     * tearDown checks for that.
     */
    private WebSocket other;

    @Before
    public void setUp() throws Exception {
        // Each test starts the Host and signs in as demo before any screen opens. The drop tests
        // repeat this same pair mid-test.
        Host.start();
        Host.signIn("demo", "free");
        // the device can play what the server serves
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @After
    public void tearDown() {
        // The second chat client is disconnected, if one was joined, before the screens are torn
        // down.
        if (other != null) {
            other.disconnect();
        }
        for (ActivityController<?> c : opened) {
            // Screens already destroyed, by close or by finishing, are skipped, so each controller
            // is torn down once.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void commentOnAnUploadThenEditAndDeleteTheComment() {
        // The page is reached through home, favourites and alice's profile. Its player is expected
        // to be playing as soon as the page opens.
        UploadedSongDetailActivity page = uploadOfAlice(false);
        assertEquals("Harbour Moon - Leon Kwan", text(page, R.id.tvSongNameAndSingerName));
        assertTrue(page.mediaPlayer.isPlaying());

        page.tvMessage.setText("Lovely take");
        tap(page, R.id.ivAddMessage);
        // The new comment must exist as a row of the laid-out list before it can be tapped for its
        // popup.
        View mine = row(list(page, R.id.lvComments), R.id.tvComment, "Lovely take");
        assertEquals("", page.tvMessage.getText().toString());

        // Tapping the row opens the EditCommentPopup. After Edit, the new text goes into the row's
        // own etComment field and is sent from the same row.
        tap(mine);
        tap(dialog(page, "EditCommentPopup").findViewById(R.id.tvEditComment));
        ((TextView) mine.findViewById(R.id.etComment)).setText("Lovely take, again");
        tap(mine.findViewById(R.id.ivSubmitComment));
        // The list is laid out and searched again, because the rows shown before the edit may have
        // been replaced.
        mine = row(list(page, R.id.lvComments), R.id.tvComment, "Lovely take, again");

        tap(mine);
        tap(dialog(page, "EditCommentPopup").findViewById(R.id.tvDeleteComment));
        RecyclerView comments = list(page, R.id.lvComments);
        assertNull(find(comments, R.id.tvComment, "Lovely take, again"));
        // Deleting removes only the user's comment; the upload's existing comment stays.
        assertNotNull(find(comments, R.id.tvComment, "Love this one."));
    }

    @Test
    public void favouriteAnUploadOnItsPageThenUnfavouriteRowsInTheFavouritesList() {
        // The other upload, Tea House Morning, starts unfavourited and has a video surface.
        UploadedSongDetailActivity page = uploadOfAlice(true);
        assertNotNull(page.findViewById(R.id.surface_view));
        ImageView heart = page.findViewById(R.id.ivFavourite);
        assertEquals(R.drawable.ic_heart_white, drawable(heart));
        // The heart toggles from white to red, with the FavouritePopup dismissed by OK, then back
        // to white, then red again, so the upload ends as a favourite.
        tap(heart);
        assertEquals(R.drawable.ic_heart_red, drawable(heart));
        tap(dialog(page, "FavouritePopup").findViewById(R.id.ivBtnOk));
        tap(heart);
        assertEquals(R.drawable.ic_heart_white, drawable(heart));
        tap(heart);
        assertEquals(R.drawable.ic_heart_red, drawable(heart));

        tap(page, R.id.ivBottomBarFav);
        ProfilePersonalFavouriteActivity favourites = next(page, ProfilePersonalFavouriteActivity.class);
        RecyclerView rows = list(favourites, R.id.lvProfileFavouriteList);
        // The three rows are Harbour Moon, Neon Rain and the newly added Tea House Morning.
        assertEquals(3, rows.getChildCount());
        ImageView play = row(rows, R.id.tvSongName, "Harbour Moon").findViewById(R.id.ivDownloadSong);
        tap(play);
        // Each poll advances the main looper clock by 500 ms, so the delayed start is reached in a
        // few polls.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // it starts a second after it is ready
            return drawable(play) == R.drawable.ic_songrate_pause;
        });
        View added = row(rows, R.id.tvSongName, "Tea House Morning");
        // Two different controls unfavourite: the row's linearFavorite area and Neon Rain's heart
        // icon. Both remove their row, leaving 3 - 2 = 1.
        tap(added.findViewById(R.id.linearFavorite));
        tap(row(list(favourites, R.id.lvProfileFavouriteList), R.id.tvSongName, "Neon Rain").findViewById(R.id.ivFavourite));
        assertEquals(1, list(favourites, R.id.lvProfileFavouriteList).getChildCount());

        // Reopening the screen confirms that the removals hold for a freshly loaded list.
        tap(favourites, R.id.ivBottomBarFav);
        rows = list(next(favourites, ProfilePersonalFavouriteActivity.class), R.id.lvProfileFavouriteList);
        assertEquals(1, rows.getChildCount());
        assertNotNull(find(rows, R.id.tvSongName, "Harbour Moon"));
    }

    @Test
    public void twoChatClientsSeeEachOthersMessagesThenTheUserQuits() throws Exception {
        ChatActivity chat = chatRoom();
        TextView count = chat.findViewById(R.id.tvChatRoomQuota);
        // The tvChatRoomQuota counter is expected to read 1 for this screen alone and 2 once the
        // second client joins.
        await(() -> "1".equals(count.getText().toString()));
        joinAnotherClient();
        await(() -> "2".equals(count.getText().toString()));

        // Messages go over the socket as JSON with message and name fields.
        other.sendText("{\"message\":\"Hi demo\",\"name\":\"bob\"}");
        await(() -> find(list(chat, R.id.lvChatHistory), R.id.tvMessage, "Hi demo") != null);
        chat.tvMessage.setText("Hi bob");
        tap(chat, R.id.ivAddMessage);
        // In what the second client receives, the match expects name before message.
        await(() -> heard.stream().anyMatch(m -> m.contains("\"name\":\"demo\",\"message\":\"Hi bob\"")));

        // The track name is kept so the favourites list can be checked for it after leaving the
        // room.
        String track = chat.currentMusic.getSongname();
        // llPlaySong toggles the room's player, showing the pause icon while playing and the play
        // icon once stopped.
        tap(chat, R.id.llPlaySong);
        assertEquals(R.drawable.ic_horizontalpause, drawable(chat.findViewById(R.id.ivPlay)));
        tap(chat, R.id.llPlaySong);
        assertEquals(R.drawable.ic_play, drawable(chat.findViewById(R.id.ivPlay)));
        tap(chat, R.id.ivFavourite);
        assertEquals(R.drawable.ic_heart_red, drawable(chat.findViewById(R.id.ivFavourite)));

        // Cancel asks for confirmation through the QuitChat dialog, and OK leaves for
        // MainActivity.
        tap(chat, R.id.ivCancel);
        tap(dialog(chat, "QuitChat").findViewById(R.id.ivBtnOk));
        MainActivity main = next(chat, MainActivity.class);
        // The room is expected to hold only the second client once the chat screen is destroyed.
        close(chat);
        await(() -> Host.server.chatUsers() == 1);
        // The favourite set from the chat screen shows up in the personal favourites list.
        tap(main, R.id.ivBottomBarFav);
        RecyclerView favourites = list(next(main, ProfilePersonalFavouriteActivity.class), R.id.lvProfileFavouriteList);
        assertNotNull(find(favourites, R.id.tvSongName, track));
    }

    /**
     * The room's list as the screen lays it out: the history once (from the page's reply and the socket, in either
     * order, and again after a reconnect) and each new message shown at its bottom, with a few messages and with 60.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theRoomHoldsItsHistoryOnceAndShowsNewMessagesAtTheBottomOfItsList() throws Exception {
        // The fixed w360dp-h740dp screen gives the list a real height, so shownLast can tell a
        // fully visible row from one past the bottom edge.
        ChatActivity chat = chatRoom();
        RecyclerView room = chat.findViewById(R.id.lvChatHistory);
        joinAnotherClient();
        other.sendText("{\"message\":\"First\",\"name\":\"bob\"}");
        other.sendText("{\"message\":\"Second\",\"name\":\"bob\"}");
        // Both conditions are needed, because the adapter's list can reach 5 before the
        // RecyclerView has brought the new last row into view.
        await(() -> chat.messagelistArrayList.size() == 5 && shownLast(room, "Second"));
        assertEquals(Arrays.asList("Hi everyone!", "Hello alice", "Who is singing tonight?", "First", "Second"), messages(chat));

        // Sends Message 3 through Message 57, 55 more, so the list reaches 5 + 55 = 60 and must
        // scroll well past one screen.
        for (int i = 3; i <= 57; i++) {
            other.sendText("{\"message\":\"Message " + i + "\",\"name\":\"bob\"}");
        }
        await(() -> chat.messagelistArrayList.size() == 60 && shownLast(room, "Message 57"));

        // the server drops and comes back: the list holds the socket's history, shown to its end
        Host.start();
        Host.signIn("demo", "free");
        // The app reconnects on its own retry, so each poll advances the clock one second until
        // the 60 messages give way to the three history messages.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return chat.messagelistArrayList.size() == 3 && shownLast(room, "Who is singing tonight?");
        });
        // The earlier messages are gone rather than appended to: after the reconnect the list
        // holds exactly the history, once.
        assertEquals(Arrays.asList("Hi everyone!", "Hello alice", "Who is singing tonight?"), messages(chat));
    }

    @Test
    public void blockAUserThenFindThemInTheBlockedListAndUnblockThem() {
        // alice's profile is reached as the uploader of the favourite Harbour Moon. Her age and
        // region are shown, and she starts unblocked.
        ProfileFavSingerDetailActivity alice = profileOfAlice();
        assertEquals("alice", text(alice, R.id.tvUsername));
        assertEquals(View.VISIBLE, alice.findViewById(R.id.linearAgeRegion).getVisibility());
        assertEquals(R.drawable.ic_block_user, drawable(alice.findViewById(R.id.ivBlockUser)));

        tap(alice, R.id.ivBlockUser);
        tap(dialog(alice, "BlockUserDialog").findViewById(R.id.ivBtnOk));
        // Confirming the block starts the profile screen again, so the icon is checked on that
        // newly started activity.
        alice = next(alice, ProfileFavSingerDetailActivity.class);
        assertEquals(R.drawable.ic_block_user_red, drawable(alice.findViewById(R.id.ivBlockUser)));

        tap(alice, R.id.ivBottomBarHome);
        MainActivity main = next(alice, MainActivity.class);
        tap(main, R.id.ivBottomBarProfile);
        ProfileActivity profile = next(main, ProfileActivity.class);
        // The block list is reached from Home, then Profile, then the personal block entry.
        tap(profile, R.id.llClickedOnPersonalBlock);
        ProfilePersonalBlockUserActivity blocked = next(profile, ProfilePersonalBlockUserActivity.class);
        View row = row(list(blocked, R.id.lvProfileBlockUserList), R.id.tvUsername, "alice");
        tap(row.findViewById(R.id.ivUnblockUser));
        tap(dialog(blocked, "UnBlockUserDialog").findViewById(R.id.ivBtnOk));
        // Unblocking the only blocked user leaves the list with no rows.
        assertEquals(0, list(blocked, R.id.lvProfileBlockUserList).getChildCount());

        // Reopening the list with nobody blocked is expected to show a toast instead of rows.
        tap(profile, R.id.llClickedOnPersonalBlock);
        next(profile, ProfilePersonalBlockUserActivity.class);
        assertEquals("No Block User Found", ShadowToast.getTextOfLatestToast());
    }

    /** The room's rules: it reconnects after a drop and the user can still send; a full room shows its dialog and is not rejoined. */
    @Test
    public void theRoomReconnectsAfterADropButAFullRoomShowsItsDialogAndStopsReconnecting() throws Exception {
        ChatActivity chat = chatRoom();
        // The screen must have joined before the restart, so what follows is a real reconnect.
        await(() -> Host.server.chatUsers() == 1);
        Host.start();
        Host.signIn("demo", "free");
        // Advancing the looper clock each poll lets the app's delayed retries fire. The count
        // returns to 1 once the screen is back in the room.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a failed reconnect retries after 5 s
            return Host.server.chatUsers() == 1;
        });
        // The second client joins only after the reconnect, so heard shows what the reconnected
        // screen sends.
        joinAnotherClient();
        chat.tvMessage.setText("Back again");
        tap(chat, R.id.ivAddMessage);
        await(() -> heard.stream().anyMatch(m -> m.contains("Back again")));
        // Closing this screen leaves only the second client, so a capacity of 1 makes the room
        // full for the next screen.
        close(chat);

        // the room (other alone) is full: the main looper is not run until the app has been turned away,
        // so that a client that kept coming back would be seen in the room once it has space
        Host.server.setChatCapacity(1);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.ivBottomBarChat);
        // This screen is built step by step rather than through open, which calls visible() and
        // Host.settle(). visible() is held back until the socket has closed.
        ActivityController<ChatActivity> room = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        opened.add(room);
        ChatActivity full = room.create().start().postCreate(null).resume().get();
        // waitFor, unlike await, polls without idling the main looper, so only the socket's own
        // threads act until it reports CLOSED.
        waitFor(() -> full.ws.getState() == WebSocketState.CLOSED);
        // Space is reopened and then 300 ms pass; a client still retrying would join in that time
        // and push the count above 1.
        Host.server.setChatCapacity(10);
        Thread.sleep(300);
        assertEquals(1, Host.server.chatUsers());
        // The screen is made visible only now. Its FullHouse dialog's OK then returns to
        // MainActivity.
        room.visible();
        tap(dialog(full, "FullHouse").findViewById(R.id.ivBtnOk));
        next(full, MainActivity.class);
    }

    /** A chat row's picture opens that user's profile (private: details hidden), and Back returns to the room. */
    @Test
    public void aPrivateProfileOpenedFromTheChatHidesItsDetailsAndBackReturnsToTheRoom() throws Exception {
        ChatActivity chat = chatRoom();
        joinAnotherClient();
        other.sendText("{\"message\":\"Hi from bob\",\"name\":\"bob\"}");
        await(() -> find(list(chat, R.id.lvChatHistory), R.id.tvMessage, "Hi from bob") != null);
        // The sender's picture in a chat row opens that sender's profile.
        tap(row(list(chat, R.id.lvChatHistory), R.id.tvMessage, "Hi from bob").findViewById(R.id.ivUserImage));
        ProfileFavSingerDetailActivity bob = next(chat, ProfileFavSingerDetailActivity.class);
        // The chat screen is destroyed before the checks, yet Back is still expected to start
        // ChatActivity again.
        close(chat);
        assertEquals("bob", text(bob, R.id.tvUsername));
        // bob's profile is private: the privacy notice shows, age and region are INVISIBLE and
        // keep their space, and the judging bar is GONE.
        assertEquals(View.VISIBLE, bob.findViewById(R.id.linearUserPrivacy).getVisibility());
        assertEquals(View.INVISIBLE, bob.findViewById(R.id.linearAgeRegion).getVisibility());
        assertEquals(View.GONE, bob.findViewById(R.id.linearJudgingBar).getVisibility());

        tap(bob, R.id.ivBack);
        next(bob, ChatActivity.class);
    }

    @Test
    public void aBadTokenOnTheseScreensSendsTheUserToLogIn() {
        Context app = RuntimeEnvironment.getApplication();
        // A token the Host does not accept is written straight into the USER_PROFILE preferences
        // before each screen opens.
        app.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE).edit().putString("ACCESS_TOKEN", "expired").commit();
        Intent[] screens = {
                new Intent(app, UploadedSongDetailActivity.class).putExtra("UploadId", "101")
                        .putExtra("SongLink", Host.server.baseUrl() + "upload/record/101.mp3"),
                new Intent(app, ProfilePersonalFavouriteActivity.class),
                new Intent(app, ChatActivity.class),
                new Intent(app, ProfileFavSingerDetailActivity.class).putExtra("UserName", "alice"),
                new Intent(app, ProfilePersonalBlockUserActivity.class),
        };
        for (Intent screen : screens) {
            // isLogin is set to true before each screen, so the assertion after it shows that this
            // screen cleared it.
            LoginActivity.isLogin = true;
            Activity a = open(screen);
            boolean toLogin = false;
            // Drains every activity the screen started, because it may start others as well as
            // LoginActivity; any one of them being LoginActivity passes.
            for (Intent started; (started = shadowOf(a).getNextStartedActivity()) != null; ) {
                toLogin |= started.getComponent().getClassName().equals(LoginActivity.class.getName());
            }
            // The screen's short class name is the failure message, naming the screen that did not
            // redirect.
            assertTrue(screen.getComponent().getShortClassName(), toLogin);
            assertFalse(LoginActivity.isLogin);
        }
    }

    // ---- the paths ----

    /** Home -> favourites -> the uploader of a favourite upload (alice). */
    private ProfileFavSingerDetailActivity profileOfAlice() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.ivBottomBarFav);
        ProfilePersonalFavouriteActivity favourites = next(main, ProfilePersonalFavouriteActivity.class);
        tap(row(list(favourites, R.id.lvProfileFavouriteList), R.id.tvSongName, "Harbour Moon").findViewById(R.id.parentView));
        return next(favourites, ProfileFavSingerDetailActivity.class);
    }

    /** ... -> one of alice's uploads: the favourite one or the other. */
    private UploadedSongDetailActivity uploadOfAlice(boolean theOther) {
        ProfileFavSingerDetailActivity alice = profileOfAlice();
        // theOther picks Tea House Morning, which is not yet a favourite, and false picks Harbour
        // Moon.
        View upload = row(list(alice, R.id.lvSingerSongList), R.id.tvSongName, theOther ? "Tea House Morning" : "Harbour Moon");
        tap(upload.findViewById(R.id.wholeRow));
        return next(alice, UploadedSongDetailActivity.class);
    }

    /**
     * Opens home and follows its chat tab. The socket connects on its own threads, so callers
     * await any count or message.
     */
    private ChatActivity chatRoom() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.ivBottomBarChat);
        return next(main, ChatActivity.class);
    }

    /** A second chat client, as another device would join the room. */
    private void joinAnotherClient() throws Exception {
        // connect() blocks until the handshake completes. After that, each text the socket
        // receives is appended to heard from its reading thread.
        other = new WebSocketFactory()
                .createSocket("ws://127.0.0.1:" + Host.server.chatPort + "/karaoke_development/api/chat/server.php")
                .addListener(new WebSocketAdapter() {
                    @Override
                    public void onTextMessage(WebSocket websocket, String text) {
                        heard.add(text);
                    }
                }).connect();
    }

    // ---- driving the screens ----

    private <T extends Activity> T open(Intent intent) {
        // setup() runs create through resume, and visible() attaches the window so views can be
        // clicked and measured; Host.settle runs before the activity is returned.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent).setup().visible();
        opened.add(c);
        Host.settle();
        // The caller's T is cast unchecked, so a mismatched type fails with ClassCastException
        // where the result is assigned.
        @SuppressWarnings("unchecked")
        T a = (T) c.get();
        return a;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is read from the intent's component, so every intent passed here must be
            // explicit. An unknown name fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes one started intent of from. Checking its class catches a screen that started
        // something else first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private void close(Activity a) {
        for (ActivityController<?> c : opened) {
            // Matched by identity. The controller stays in opened, and tearDown later skips it as
            // destroyed.
            if (c.get() == a) {
                c.pause().stop().destroy();
            }
        }
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(View v) {
        // performClick returns false when no click listener is set, so tapping a dead view fails
        // the test. Host.settle then runs after the tap.
        assertTrue(v.performClick());
        Host.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int drawable(View v) {
        // Robolectric records the resource a drawable was created from, so icons are compared by
        // their R.drawable id.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static android.app.Dialog dialog(FragmentActivity a, String tag) {
        // Each dialog is found by the tag the screen showed it under, and getDialog() gives the
        // Dialog whose buttons are tapped.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getDialog();
    }

    /** Lays the list out (as the screen would) so that its rows exist. */
    private static <T extends ViewGroup> T list(Activity a, int id) {
        T list = a.findViewById(id);
        // The list gets exactly 1080 px of width and up to 8000 px of height, so one layout
        // creates more rows than a phone screen would show. The height used is whatever the list
        // measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Whether the message is the list's last row, laid out and wholly on the screen (after the screen's frames). */
    private static boolean shownLast(RecyclerView room, String message) {
        // Advances the clock 100 ms so pending scrolls and frames run before the last child is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View last = room.getChildAt(room.getChildCount() - 1);
        Rect seen = new Rect();
        // The last child must show the message, be on screen, and not be clipped: the height of
        // its visible rectangle must equal its full, non-zero height.
        return last != null && message.equals(((TextView) last.findViewById(R.id.tvMessage)).getText().toString())
                && last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight() && last.getHeight() > 0;
    }

    private static List<String> messages(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (Messagelist m : chat.messagelistArrayList) {
            texts.add(m.getMessage());
        }
        return texts;
    }

    private static View find(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without that view are skipped. The first match wins, so with duplicate texts
            // the lowest-index child is returned.
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // null lets callers assert absence; row wraps this lookup to assert presence.
        return null;
    }

    private static View row(ViewGroup list, int textId, String text) {
        View row = find(list, textId, text);
        assertNotNull("no row " + text, row);
        return row;
    }

    /** Runs the main looper until done holds: the chat socket answers on its own threads. */
    private static void await(BooleanSupplier done) {
        waitFor(() -> {
            // Idling first lets callbacks posted from the socket threads run before the check;
            // otherwise their UI updates would never apply.
            shadowOf(Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        });
    }

    private static void waitFor(BooleanSupplier done) {
        // The deadline is 10 s, checked before each 10 ms sleep. Once it passes, the test fails
        // with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
