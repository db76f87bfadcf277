/*
 * Drives ShareActivity under Robolectric, opening it on an empty temporary file passed as
 * "VideoPath". The tests cover the replay and play/pause controls, the four share buttons, the
 * toast shown when the target app is absent, and the home button returning to the splash with a
 * cleared task. They also cover the ad area. With an empty StartActivity.adAppList the banner
 * shows and the progress overlay clears after two seconds. With entries, the in-house card shows
 * one of them and its install button opens that entry's link. A delivered native ad fills the
 * placeholder instead. Because adAppList is static, clearAppList empties it after every test.
 */
package com.ixlevex.slowmotionvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.b_2;
import com.google.android.gms.ads.formats.j_2;
import com.ixlevex.slowmotionvideo.R;
import com.ixlevex.slowmotionvideo.splash.MainsplshActivity;
import com.ixlevex.slowmotionvideo.splash.StartActivity;

import model.AdApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String videoPath;

    /**
     * Every call makes a new temporary file; videoPath holds the latest one, which the assertions
     * compare against.
     */
    private ShareActivity open() throws Exception {
        videoPath = tmp.newFile().getPath();
        return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("VideoPath", videoPath))
                .setup().get();
    }

    @After
    public void clearAppList() {
        // adAppList is static and outlives each activity, so entries added by one test would
        // otherwise leak into later ones.
        StartActivity.adAppList.clear();
    }

    @Test
    public void replayLoadsTheVideoAndPlayPausesAndResumes() throws Exception {
        ShareActivity activity = open();
        // Replay is expected to set the file on the VideoView, start it and hide itself.
        activity.replayButton.performClick();
        assertEquals(videoPath, shadowOf(activity.videoView).getVideoPath());
        assertEquals(View.GONE, activity.replayButton.getVisibility());

        assertTrue(activity.videoView.isPlaying());
        // The play button toggles: a pause shows it, a resume hides it again.
        activity.playButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        // Tapping the video while it plays is expected to pause it too.
        activity.videoView.performClick();
        assertFalse(activity.videoView.isPlaying());
    }

    private Intent shareBy(ShareActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The first button's started intent is the send intent itself. The others start a chooser,
        // which carries the send intent in EXTRA_INTENT, as Intent.createChooser stores it.
        return button == R.id.iv_whatsandroid ? started : started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachShareSendsTheFileAndAMissingWhatsAppIsToldOf() throws Exception {
        ShareActivity activity = open();
        int[] buttons = {R.id.iv_whatsandroid, R.id.iv_facebook, R.id.iv_Insta, R.id.iv_Share_More};
        // The first three buttons target a fixed package each. The last one has none, so any app
        // may take it.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            Intent send = shareBy(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            // The stream is the raw path parsed as a Uri, with no file scheme added.
            assertEquals(Uri.parse(videoPath), send.getParcelableExtra(Intent.EXTRA_STREAM));
            // The text must end with the store listing query for this app's package.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixlevex.slowmotionvideo&hl=en"));
        }
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents no
        // installed activity resolves. The first button's direct intent then fails, and the
        // activity is expected to show a toast instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_whatsandroid).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeClearsTheTaskToTheSplash() throws Exception {
        ShareActivity activity = open();
        activity.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainsplshActivity.class.getName(), home.getComponent().getClassName());
        // Only these three bits are compared, so other flags, such as a new-task flag, may also be
        // set.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAppListShowsTheBannerAndNoFillClearsTheOverlayAfterTwoSeconds() throws Exception {
        ShareActivity activity = open();
        // With no in-house apps, the card is hidden and the banner layout is shown.
        assertEquals(View.GONE, activity.ic_ad.getVisibility());
        assertEquals(View.VISIBLE, activity.banner_layout.getVisibility());
        // The overlay is still up at 1900 ms and gone by 2100 ms, which brackets the two-second
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, activity.adProgressLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.adProgressLayout.getVisibility());
    }

    @Test
    public void cardShowsTheChosenAppAndInstallOpensItsLink() throws Exception {
        // The paths are relative, so they resolve against the working directory; the test expects
        // to run from the module folder, where the drawables exist.
        String icon = new File("src/main/res/drawable/pause.png").toURI().toString();
        String banner = new File("src/main/res/drawable/ic_sb_play_circle.png").toURI().toString();
        for (int i = 0; i < 3; i++) {
            StartActivity.adAppList.add(new AdApp(icon, banner, "App " + i, "market://details?id=app" + i));
        }
        ShareActivity activity = open();
        ImageView iconView = activity.findViewById(R.id.ad_app_icon);
        ImageView bannerView = activity.findViewById(R.id.ad_banner);
        // Waits in real time up to 10 s, sleeping 20 ms and draining the main looper each round,
        // until both views have a drawable.
        long end = System.currentTimeMillis() + 10_000;
        while ((iconView.getDrawable() == null || bannerView.getDrawable() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(iconView.getDrawable());
        assertNotNull(bannerView.getDrawable());
        assertEquals(View.VISIBLE, activity.ic_ad.getVisibility());
        assertEquals(View.GONE, activity.banner_layout.getVisibility());

        String name = ((TextView) activity.findViewById(R.id.ad_appname)).getText().toString();
        activity.findViewById(R.id.ad_call_to_install).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The name is "App " plus an index, so substring(4) recovers it. For example, "App 2"
        // gives "2", and the link must end in id=app2.
        assertEquals("market://details?id=app" + name.substring(4), store.getDataString());
    }

    @Test
    public void aOneEntryListShowsThatEntryEachTime() throws Exception {
        // With a single entry, whatever entry is chosen must be this one; twelve openings check
        // that every choice lands on it. Its image URIs point nowhere, and only the name is
        // asserted.
        StartActivity.adAppList.add(new AdApp("file:/none", "file:/none", "Only App", "market://details?id=only"));
        for (int i = 0; i < 12; i++) {
            assertEquals("Only App", ((TextView) open().findViewById(R.id.ad_appname)).getText().toString());
        }
    }

    @Test
    public void aDeliveredNativeAdFillsThePlaceholder() throws Exception {
        // The anonymous j_2 supplies the strings asserted below: the headline from a(), one green
        // image from b(), the body from c() and the call to action from e(). d() returns null.
        com.google.android.gms.ads.c_2.deliverNext(new j_2() {
            public String a() { return "Headline"; }
            public List<b_2.b_3> b() {
                return Collections.singletonList(new b_2.b_3() {
                    public Drawable a() { return new ColorDrawable(0xFF00FF00); }
                });
            }
            public String c() { return "Body"; }
            public b_2.b_3 d() { return null; }
            public String e() { return "Open"; }
            public String f() { return null; }
            public Double g() { return null; }
            public String h() { return null; }
            public String i() { return null; }
            public com.google.android.gms.ads.j_2 j() { return new com.google.android.gms.ads.j_2(false); }
        });
        ShareActivity activity = open();
        // One idle runs the work posted to the main thread before the placeholder is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adPlaceholder.getVisibility());
        assertEquals(1, activity.adPlaceholder.getChildCount());
        assertEquals("Headline", ((TextView) activity.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) activity.adPlaceholder.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((TextView) activity.adPlaceholder.findViewById(R.id.ad_call_to_action)).getText().toString());
        // Inside the placeholder the app icon is expected hidden, and outside it both the in-house
        // card and the banner are expected hidden.
        assertEquals(View.GONE, activity.adPlaceholder.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.GONE, activity.ic_ad.getVisibility());
        assertEquals(View.GONE, activity.banner_layout.getVisibility());
    }
}
