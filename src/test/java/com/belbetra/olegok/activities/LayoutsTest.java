/*
 * Checks each activity in a table of activity classes and layout ids. The layout must inflate
 * under the app theme, and the activity's generated _ViewBinding class must bind it. Failures are
 * gathered rather than thrown, so one run reports every broken screen. No activity is created or
 * shown: each is only instantiated to act as the inflater's context and the binding's target.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each activity's layout inflates, and its ViewBinding finds every view it requires with the type it asks for. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityLayoutInflatesWithItsBinding() throws Exception {
        // Pairs of activity class and layout id. One activity may appear twice, as
        // UploadedSongDetailActivity does with its video and audio layouts. One layout may serve
        // several activities, as activity_video_recording does.
        Object[][] screens = {
                {AudioRecordingActivity.class, R.layout.activity_video_recording},
                {AudioRecordingAfterStopActivity.class, R.layout.activity_video_recording_after_stop},
                {BannerThemeSongListActivity.class, R.layout.activity_banner_theme_song_list},
                {BottomDiamondActivity.class, R.layout.activity_bottom_diamond},
                {ChangePasswordActivity.class, R.layout.activity_change_password},
                {ChatActivity.class, R.layout.activity_chat},
                {ExpandGridActivity.class, R.layout.activity_expand_grid},
                {ForgotPasswordActivity.class, R.layout.activity_forgot_password},
                {JoinCompetitionActivity.class, R.layout.activity_join_competition},
                {JoinCompetitionMatchHistoryActivity.class, R.layout.activity_join_match_history},
                {JudgeResultActivity.class, R.layout.activity_judge_result},
                {LoginActivity.class, R.layout.activity_login},
                {MainActivity.class, R.layout.activity_main},
                {ProfileActivity.class, R.layout.activity_profile},
                {ProfileFavSingerDetailActivity.class, R.layout.activity_profile_fav_singer_detail},
                {ProfilePersonalBlockUserActivity.class, R.layout.activity_profile_personal_block_user},
                {ProfilePersonalDownloadActivity.class, R.layout.activity_profile_personal_download},
                {ProfilePersonalDownloadActivityCopy.class, R.layout.activity_profile_personal_download_copy},
                {ProfilePersonalFavouriteActivity.class, R.layout.activity_profile_personal_favourite},
                {ProfilePersonalInfoActivity.class, R.layout.activity_profile_personal_info},
                {ProfilePersonalNoticeActivity.class, R.layout.activity_profile_personal_notice},
                {ProfilePersonalRecordActivity.class, R.layout.activity_profile_personal_record},
                {ProfilePersonalSettingsActivity.class, R.layout.activity_profile_personal_settings},
                {ProfilePersonalUpgradeActivity.class, R.layout.activity_profile_personal_upgrade},
                {ProfileTutorialActivity.class, R.layout.activity_tutorial_layout},
                {RecordingActivity.class, R.layout.activity_recording},
                {RegisterActivity.class, R.layout.activity_register},
                {RewardHistoryActivity.class, R.layout.activity_history},
                {SearchedRecordActivity.class, R.layout.activity_searched_record},
                {SingleGridImageDetailActivity.class, R.layout.activity_single_grid_image_detail},
                {SmartoneLoginActiviy.class, R.layout.activity_smartone_login_activiy},
                {SongJudgingActivity.class, R.layout.activity_song_judging},
                {StartJudgingActivity.class, R.layout.activity_start_judging},
                {UploadSongActivity.class, R.layout.activity_upload_song},
                {UploadedSongDetailActivity.class, R.layout.activity_uploaded_song_detail_video},
                {UploadedSongDetailActivity.class, R.layout.activity_uploaded_song_detail_audio},
                {VideoPlayActivity.class, R.layout.activity_video_play},
                {VideoRecordingActivity.class, R.layout.activity_video_recording},
                {VideoRecordingAfterStopActivity.class, R.layout.activity_video_recording_after_stop},
                {VideoRecordingPracticeActivity.class, R.layout.activity_video_recording},
                {WebViewActivity.class, R.layout.activity_web_view},
                {WinnerSingerSongDetailActivity.class, R.layout.activity_winner_singer_song_detail}
        };
        List<String> failures = new ArrayList<>();
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            try {
                // get() without setup() returns the activity before onCreate, so its own content
                // view and calls never run. Only the layout named in the table is checked.
                Activity activity = Robolectric.buildActivity(type).get();
                // Set by hand so that theme attributes the layout refers to can resolve.
                activity.setTheme(R.style.AppTheme);
                // Inflated with a null parent, so the root's layout params are not applied; the
                // binding only needs the view tree.
                View view = LayoutInflater.from(activity).inflate((Integer) screen[1], null);
                // Loads <Activity>_ViewBinding by name and calls its (activity, View) constructor.
                // A missing required view or a view of the wrong type throws here.
                Class.forName(type.getName() + "_ViewBinding").getConstructor(type, View.class).newInstance(activity, view);
            } catch (Exception | Error e) {
                // The reflective constructor call wraps the binding's exception in
                // InvocationTargetException, so its cause is what gets reported. Errors are caught
                // too, so an inflation or class-loading error joins the list instead of ending the
                // loop.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // One assertion at the end; its message lists every failure, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
