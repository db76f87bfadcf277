/*
 * Runs MyCreation under Robolectric with MediaStoreProvider registered under the media store
 * authority. Rows are inserted for files in the app folder. The tests check several things: the
 * grid shows only rows whose file exists, in the order the rows were inserted; a tap starts
 * SCOTT_Play with that path; both back buttons finish their activities; an empty store gives an
 * empty adapter; and a preloaded interstitial hides the progress overlay as soon as setup returns.
 */
package com.ixlevex.slowmotionvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import com.ixlevex.slowmotionvideo.R;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File folder;

    @Before
    public void setUp() {
        // The provider must be in place before any activity is built, so its queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name));
        folder.mkdirs();
    }

    /** A row as the media scanner would insert it; the file is made when asked. */
    private String addVideo(String name, boolean onDisk) throws Exception {
        File file = new File(folder, name);
        if (onDisk) {
            // The assertion fails the test if the file already existed.
            assertTrue(file.createNewFile());
        }
        ContentValues row = new ContentValues();
        // "_data" and "_display_name" are the media store columns for the file path and the shown
        // name.
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    @Test
    public void gridListsTheFolderInDateOrderAndATapPlaysFullScreen() throws Exception {
        addVideo("first.mp4", true);
        String second = addVideo("second.mp4", true);
        addVideo("third.mp4", true);
        // This row points at a file that is never created; the three expected cells show it is
        // left out.
        addVideo("gone.mp4", false);

        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(3, creation.gridView.getChildCount());
        String[] names = {"first.mp4", "second.mp4", "third.mp4"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) creation.gridView.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }

        // The second cell is tapped, so the started intent must carry the path of second.mp4.
        creation.gridView.getChildAt(1).performClick();
        Intent play = shadowOf(creation).getNextStartedActivity();
        assertEquals(SCOTT_Play.class.getName(), play.getComponent().getClassName());
        assertEquals(second, play.getStringExtra("video_path"));

        SCOTT_Play player = Robolectric.buildActivity(SCOTT_Play.class, play).setup().get();
        // The shadow records the path the player handed to its VideoView.
        assertEquals(second, shadowOf(player.videoView).getVideoPath());
        player.findViewById(R.id.ivBackIcon).performClick();
        assertTrue(player.isFinishing());

        creation.findViewById(R.id.iv_back).performClick();
        assertTrue(creation.isFinishing());
    }

    @Test
    public void anEmptyStoreGivesAnEmptyGrid() {
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(0, creation.gridView.getAdapter().getCount());
    }

    @Test
    public void aLoadedInterstitialClearsTheOverlayAtOnce() {
        // Called before the activity is built, with no looper idling after setup, so the overlay
        // must already be gone once onCreate through onResume have run.
        InterstitialAd.fillNextLoad();
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.GONE, creation.adProgressLayout.getVisibility());
    }
}
