package com.ixlevex.slowmotionvideo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.ixlevex.slowmotionvideo.Activity.MyCreation;
import com.ixlevex.slowmotionvideo.Activity.VideoCropActivity;
import com.ixlevex.slowmotionvideo.R;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void splashOpensTheStartMenuAfterAMoment() {
        MainsplshActivity splash = Robolectric.buildActivity(MainsplshActivity.class).setup().get();
        // Nothing may start before the delay, so the handoff is shown to be timed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the main looper clock by exactly SPLASH_MILLIS and runs each task due by then,
        // so a handoff posted with that delay fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainsplshActivity.SPLASH_MILLIS));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must also finish itself, or back would return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPickedVideoOpensTheEditorAndTheSecondButtonMyCreation() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", "/sdcard/DCIM/party.mp4");
        row.put("_display_name", "party.mp4");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Uri picked = start.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        start.findViewById(R.id.btn_pick_video).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Delivers RESULT_OK with the picked URI through onActivityResult, as the gallery would.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent edit = shadowOf(start).getNextStartedActivity();
        assertEquals(VideoCropActivity.class.getName(), edit.getComponent().getClassName());
        // The extra must equal the row's _data column, so the activity had to resolve the URI
        // through the provider rather than pass it on.
        assertEquals("/sdcard/DCIM/party.mp4", edit.getStringExtra("videofilename"));

        start.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
