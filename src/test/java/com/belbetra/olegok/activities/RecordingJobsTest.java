/*
 * Walks a downloaded song through the recording flow under Robolectric: the practice screen's
 * dialog picks audio or video, the recording screen records, and the review screen saves locally
 * or uploads. downloadedSong() prepares the device: it writes the song's files, registers their
 * media lengths, inserts the download row, and adds two cameras and two camcorder profiles. Time
 * passes only through ShadowLooper.idleMainLooper, so sing()'s seconds set the take's length. The
 * test itself writes the recorder's output before that wait, and its bytes are compared with what
 * the database file or the server URL ends up holding.
 */
package com.belbetra.olegok.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.TextureView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belbetra.olegok.Host;
import com.belbetra.olegok.R;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.Recording;
import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Record audio or video to a downloaded song, review the take, save or upload it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.signIn("demo", "free");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void recordsAudioToADownloadedSongAndSavesTheTake() throws Exception {
        // chooseRecording returns the intent the practice screen actually started, so the
        // recording screen receives exactly the extras the app passes.
        AudioRecordingActivity rec = Robolectric.buildActivity(AudioRecordingActivity.class,
                chooseRecording(R.id.lvAudioRecording)).setup().get();
        // 25 simulated seconds are recorded, and review() is given the same length, 25 000 ms.
        byte[] take = sing(rec, rec.audioFile, 25);
        VideoRecordingAfterStopActivity review = review(stopAndKeep(rec), 25_000);
        // This account shows 10 uploads left. The account signed in by
        // uploadIsRefusedWhenNoUploadsAreLeft shows 0.
        assertEquals("10", ((TextView) review.findViewById(R.id.tvUploadCount)).getText().toString());

        // Saving writes the database row at once, before any settle: an empty upload id, song 1,
        // an .mp3 path, and file bytes equal to what the recorder wrote.
        review.findViewById(R.id.recording_save).performClick();
        List<Recording> rows = new DatabaseHelper(app).getRecordingList();
        assertEquals(1, rows.size());
        assertEquals("", rows.get(0).getUploadId());
        assertEquals("1", rows.get(0).getSongId());
        assertTrue(rows.get(0).getRecordingFileName().endsWith(".mp3"));
        assertArrayEquals(take, Files.readAllBytes(new File(rows.get(0).getRecordingFileName()).toPath()));
        // The personal-recordings screen starts only after the dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        assertEquals(ProfilePersonalRecordActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audioIsRecordedFromTheStartWithoutSingingAgain() throws Exception {
        AudioRecordingActivity rec = Robolectric.buildActivity(AudioRecordingActivity.class,
                chooseRecording(R.id.lvAudioRecording)).setup().get();
        // field() uses getDeclaredField on the runtime class, so audioRecorder must be declared on
        // AudioRecordingActivity itself.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field(rec, "audioRecorder"));
        // Right after setup, with no press of the start button, the recorder is already recording
        // into audioFile.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(rec.audioFile.getPath(), recorder.getOutputPath());
    }

    @Test
    public void recordsVideoWithTheFrontCameraInTheChosenQualityAndUploadsIt() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app);
        // The account's quality settings are written before the screen is built. Quality 1 leads
        // to the 1 200 000 bit rate checked below.
        db.setVideoQuality("demo", false);
        db.setVideoRecordQuality("demo", 1);
        VideoRecordingActivity rec = Robolectric.buildActivity(VideoRecordingActivity.class,
                chooseRecording(R.id.lvVideoRecording)).setup().get();
        // Camera id 1 is the front camera, because downloadedSong registers each CameraInfo under
        // its facing constant and CAMERA_FACING_FRONT is 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        byte[] take = sing(rec, rec.videoFile, 25);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field(rec, "videoRecorder"));
        assertEquals(rec.camera, recorder.getCamera());
        // 1 200 000 matches neither registered profile's rate (12 000 000 high, 192 000 low), so
        // it is not either profile's rate unchanged.
        assertEquals(1_200_000, recorder.getVideoEncodingBitRate());

        VideoRecordingAfterStopActivity review = review(stopAndKeep(rec), 25_000);
        review.findViewById(R.id.recording_upload).performClick();
        Host.settle();
        Recording row = new DatabaseHelper(app).getRecordingList().get(0);
        // The upload fills the row with an id of at least 1000, a URL ending in .mp4, and a
        // reference name made of the prefix ref# OK followed by that id.
        assertTrue(Integer.parseInt(row.getUploadId()) >= 1000);
        assertTrue(row.getRecordingUrl().endsWith(".mp4"));
        assertEquals("ref# OK" + row.getUploadId(), row.getRefname());
        try (InputStream in = new URL(row.getRecordingUrl()).openStream()) {
            assertArrayEquals(take, ByteStreams.toByteArray(in));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.llContainer).performClick();
        assertEquals(ProfilePersonalRecordActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTakeUnderTwentySecondsIsNotKept() throws Exception {
        AudioRecordingActivity rec = Robolectric.buildActivity(AudioRecordingActivity.class,
                chooseRecording(R.id.lvAudioRecording)).setup().get();
        // 12 seconds is too short to keep, while the 21 and 25 second takes in the other tests are
        // kept.
        sing(rec, rec.audioFile, 12);
        rec.findViewById(R.id.audio_stop).performClick();
        Host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        // Confirming the dialog finishes the recording screen without starting the review and
        // without writing a database row.
        assertTrue(rec.isFinishing());
        assertNull(shadowOf(rec).getNextStartedActivity());
        assertTrue(new DatabaseHelper(app).getRecordingList().isEmpty());
    }

    @Test
    public void uploadIsRefusedWhenNoUploadsAreLeft() throws Exception {
        // Signing in again switches to an account with no uploads left, as the count of 0 below
        // confirms.
        Host.signIn("poor", "free");
        AudioRecordingActivity rec = Robolectric.buildActivity(AudioRecordingActivity.class,
                chooseRecording(R.id.lvAudioRecording)).setup().get();
        sing(rec, rec.audioFile, 21);
        VideoRecordingAfterStopActivity review = review(stopAndKeep(rec), 21_000);
        assertEquals("0", ((TextView) review.findViewById(R.id.tvUploadCount)).getText().toString());
        review.findViewById(R.id.recording_upload).performClick();
        Host.settle();
        assertTrue(new DatabaseHelper(app).getRecordingList().isEmpty());
        // A refused upload leaves no database row and never creates the recordings directory.
        assertFalse(new File(app.getFilesDir(), "recordings").exists());
    }

    // ---- the user's way through the screens ----

    /** On the practice screen of a downloaded song (as its row opens it): stop, then the chosen recording type. */
    private Intent chooseRecording(int option) throws Exception {
        // The practice screen is built from the download's intent. After the settle, its stop
        // button opens the dialog whose option chooses audio or video.
        VideoRecordingPracticeActivity practice = Robolectric.buildActivity(VideoRecordingPracticeActivity.class,
                downloadedSong("1")).setup().get();
        Host.settle();
        practice.findViewById(R.id.audio_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return shadowOf(practice).getNextStartedActivity();
    }

    /** Starts the take (after the confirmation), sings for the given seconds; returns what the recorder wrote. */
    private static byte[] sing(VideoPlayerMasterActivity rec, File output, int seconds) throws Exception {
        // the display gives the song's video its surface
        ((TextureView) rec.findViewById(R.id.texture_view)).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        Host.settle();
        // Play-again followed by the dialog's OK begins the take.
        rec.findViewById(R.id.audio_play_again).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        // The file is written at the recorder's output path before any time passes, so whatever
        // the app reads or uploads after stopping is these 3000 bytes.
        byte[] take = write(output.getPath(), 3000); // what the microphone/camera recorder writes
        // Advances the main looper's clock by the take's length. This is the only measure of how
        // long was sung.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        return take;
    }

    /** Stop, confirm: the review screen's intent. */
    private static Intent stopAndKeep(VideoPlayerMasterActivity rec) {
        rec.findViewById(R.id.audio_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtnOk).performClick();
        // For both audio and video takes, stop followed by OK must start the review screen. The
        // intent is checked, then returned for review().
        Intent next = shadowOf(rec).getNextStartedActivity();
        assertEquals(VideoRecordingAfterStopActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The review screen with its players prepared as the device prepares them. */
    private static VideoRecordingAfterStopActivity review(Intent intent, int takeMs) {
        // The take's length is registered for the path in the RecordingPath extra. The shadow
        // VideoView does not prepare by itself, so its length is set and its prepared listener is
        // fired by hand with a null player.
        media(intent.getStringExtra("RecordingPath"), takeMs);
        VideoRecordingAfterStopActivity review = Robolectric.buildActivity(VideoRecordingAfterStopActivity.class, intent).setup().get();
        VideoView video = review.findViewById(R.id.surface_view);
        shadowOf(video).setDuration(takeMs);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // One simulated second passes before the settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.settle();
        return review;
    }

    // ---- the host, as a device and a finished download leave it ----

    /** Song id's files as DownloadFileTask leaves them, its DownloadedSong row, and the intent its downloaded row starts. */
    private Intent downloadedSong(String id) throws Exception {
        DownloadFileDetailModel m = new DownloadFileDetailModel();
        m.setSongId(id);
        m.setSongName("Harbour Moon");
        m.setSongArtist("Leon Kwan");
        m.setSongDuration("03:45");
        m.setCompanyLogoUrl(Host.server.baseUrl() + "img/label/bluewave.png");
        m.setVideoFileName("mobile_video.mp4");
        m.setVocalFileName("vocal.mp3");
        m.setNonVocalFileName("non_vocal.mp3");
        m.setPendingDelete("false");
        // The three download paths come from the model's path getters for the file names set
        // above. Each file gets 2000 bytes and a 225 000 ms length, which is the row's 03:45.
        for (String path : new String[]{m.getVideoDownloadFilePath(app), m.getVocalDownloadFilePath(app), m.getNonVocalDownloadFilePath(app)}) {
            write(path, 2000);
            media(path, 225_000);
        }
        // The download row is stored for the same account that setUp signs in.
        new DatabaseHelper(app).insertDownloadFileModel(m, "demo");
        // a phone with a back and a front camera
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The back camera (orientation 90) and the front camera (270) are registered under their
        // facing constants, so each camera's id equals its facing.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, info);
        }
        // Low and high profiles are added for camera 0 only and differ only in video bit rate: 192
        // 000 and 12 000 000.
        for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH}) {
            ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(0, quality, 2, 2,
                    quality == CamcorderProfile.QUALITY_HIGH ? 12_000_000 : 192_000, 30, 1280, 720, 3, 96_000, 44_100, 1));
        }
        // The extra keys must match what the practice screen reads, case included, as in Songid,
        // Songname and Singername.
        return new Intent(app, VideoRecordingPracticeActivity.class)
                .putExtra("VideoPath", m.getVideoDownloadFilePath(app))
                .putExtra("NonVocalPath", m.getNonVocalDownloadFilePath(app))
                .putExtra("VocalPath", m.getVocalDownloadFilePath(app))
                .putExtra("Songid", id).putExtra("Songname", m.getSongName()).putExtra("Singername", m.getSongArtist())
                .putExtra("CompanyLogoUrl", m.getCompanyLogoUrl()).putExtra("RecordingMode", "Audio").putExtra("from", "other");
    }

    private static void media(String path, int durationMs) {
        // The length is keyed by the DataSource built from the path string, so a player must open
        // exactly this path for the info to apply.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    private static byte[] write(String path, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Each byte is i*31 plus the path's length, cut to a byte. Paths of different length
            // therefore get different contents: with a 40-character path, index 1 gives 71.
            bytes[i] = (byte) (i * 31 + path.length());
        }
        File f = new File(path);
        // Creates missing parent directories, such as recordings/ for a take.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return bytes;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the runtime class, not inherited ones.
        // setAccessible lets a non-public field be read.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
