/*
 * Drives VideoCropActivity under Robolectric. open starts it on a path and hands its VideoView's
 * prepared listener a player of a given duration, so the editor sets up its slice as a loaded
 * video would. One test drags the slice bar with synthetic touches and checks the shown times,
 * cropState, the seek position and the play/pause state. The other renders real clips with the
 * ffmpeg and ffprobe programs on the host at each speed label and checks the output lengths. It
 * then checks that a clip with no sound track keeps the editor open with an error toast.
 */
package com.ixlevex.slowmotionvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixlevex.slowmotionvideo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoCropActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the editor on the path and prepares its video as Robolectric's player of that duration. */
    private VideoCropActivity open(String path, int durationMs) throws Exception {
        VideoCropActivity activity = Robolectric.buildActivity(VideoCropActivity.class,
                new Intent().putExtra("videofilename", path)).setup().get();
        // The media info must be registered before setDataSource so the shadow player knows the
        // duration it reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // Calls the listener the activity set on its VideoView directly, as the view would once
        // the file had loaded.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        return activity;
    }

    private static void touch(VideoSliceSeekBarH bar, int action, float x) {
        // Every touch is at mid-height; only the action and x vary.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, bar.getHeight() / 2f, 0));
    }

    private static int background(VideoCropActivity activity) {
        // Gives the drawable resource the play button's background was created from.
        return shadowOf(activity.playButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void editorShowsSliceFollowsDragAndPreviewsIt() throws Exception {
        VideoCropActivity activity = open("/sdcard/clips/holiday.mp4", 65000);
        assertEquals("holiday.mp4", ((android.widget.TextView) activity.findViewById(R.id.tv_filename)).getText().toString());
        // 65000 ms is 65 s, shown as one minute and five seconds.
        assertEquals("00:00", activity.leftPointer.getText().toString());
        assertEquals("01:05", activity.rightPointer.getText().toString());
        assertEquals(65000, activity.cropState.endTime);

        VideoSliceSeekBarH bar = activity.seekBar;
        // A down at x 0 picks the left thumb. A move to the middle maps to half the range, 32500
        // ms, inside the asserted window.
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f);
        int left = bar.getLeftProgress();
        assertTrue(left > 25000 && left < 40000);
        // The listener is expected to copy the new start into cropState, seek the video there and
        // relabel the left pointer.
        assertEquals(left, activity.cropState.startTime);
        assertEquals(left, activity.videoView.getCurrentPosition());
        assertEquals(VideoCropActivity.formatTime(left), activity.leftPointer.getText().toString());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);

        // the right thumb cannot pass the left one
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth());
        touch(bar, MotionEvent.ACTION_MOVE, 0);
        touch(bar, MotionEvent.ACTION_UP, 0);
        // Dragging the right thumb to 0 must stop it exactly on the left value, so the gap the
        // editor keeps here is zero.
        assertEquals(left, bar.getRightProgress());
        assertEquals(left, activity.cropState.endTime);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth());
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth());
        // A drag to the far edge clamps to the full 65000 ms.
        assertEquals(65000, bar.getRightProgress());

        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        // Play is expected to start from the slice start, not from 0.
        assertEquals(left, activity.videoView.getCurrentPosition());
        assertEquals(R.drawable.pause, background(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms inside the slice, playback continues.
        assertTrue(activity.videoView.isPlaying());

        activity.videoView.seekTo(65000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Within 100 ms of reaching the slice end, playback must stop and the button must show the
        // play icon again.
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.ic_sb_play_circle, background(activity));
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout, so a failure message shows both, and a non-zero exit fails
        // the test with that text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            out = reader.lines().reduce("", (a, b) -> a + b + "\n");
        }
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    /** Picks the label, taps create and waits until the task is done; gives the screen it opened. */
    private Intent render(VideoCropActivity activity, String label) throws Exception {
        // The spinner is set by the label's index in the same string array the activity shows.
        String[] labels = activity.getResources().getStringArray(R.array.without_array);
        activity.spinner.setSelection(Arrays.asList(labels).indexOf(label));
        activity.findViewById(R.id.btn_createvideo).performClick();
        // Waits in real time up to 120 s while isProcessing is set, draining the main looper so
        // the work posted on completion runs. The result is null if nothing was started.
        long end = System.currentTimeMillis() + 120_000;
        while (activity.isProcessing && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void createRendersTheSliceAtTheChosenSpeedAndOpensShare() throws Exception {
        String clip = new File(tmp.getRoot(), "clip.mp4").getPath();
        // Makes a 4 s clip: a 160x120 test pattern at 25 fps in H.264 with sine audio in AAC.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=25",
                "-f", "lavfi", "-i", "sine=duration=4", "-c:v", "libx264", "-c:a", "aac", "-shortest", clip);
        String folder = "/" + org.robolectric.RuntimeEnvironment.getApplication()
                .getString(R.string.app_folder_name) + "/";
        // Each case pairs a label with the expected seconds for a 4 s clip. For example, "-16x"
        // gives 4 * 16 = 64, "2x" gives 4 / 2 = 2, and "1.0x" keeps 4.
        String[][] cases = {{"-16x", "64"}, {"-8x", "32"}, {"-2x", "8"}, {"1.0x", "4"}, {"2x", "2"}, {"8x", "0.5"}, {"16x", "0.25"}};
        for (String[] speed : cases) {
            VideoCropActivity activity = open(clip, 4000);
            Intent share = render(activity, speed[0]);
            assertTrue(activity.isFinishing());
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            String output = share.getStringExtra("VideoPath");
            // The output must land in the app folder and not be empty.
            assertTrue(output, output.contains(folder) && new File(output).length() > 0);
            // video and audio each take the new length
            double expected = Double.parseDouble(speed[1]);
            // ffprobe prints one duration line per stream, so video and audio are each checked.
            for (String seconds : run("ffprobe", "-v", "error", "-show_entries",
                    "stream=duration", "-of", "csv=p=0", output).split("\n")) {
                // The tolerance is a tenth of the length plus 0.15 s: ±6.55 s for 64 s and ±0.175
                // s for 0.25 s.
                assertEquals(speed[0], expected, Double.parseDouble(seconds), expected / 10 + 0.15);
            }
        }

        // a clip with no sound track fails in ffmpeg: the editor stays and says so
        String silent = new File(tmp.getRoot(), "silent.mp4").getPath();
        // The same pattern without any audio input.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=25", "-c:v", "libx264", silent);
        VideoCropActivity activity = open(silent, 4000);
        // No screen opens: render returns null, the editor is not finishing, and a toast explains
        // the failure.
        assertEquals(null, render(activity, "2x"));
        assertFalse(activity.isFinishing());
        assertEquals("Video could not be created", ShadowToast.getTextOfLatestToast());
    }
}
