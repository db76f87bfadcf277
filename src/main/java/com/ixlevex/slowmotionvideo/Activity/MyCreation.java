/*
 * Lists the app's saved videos in a grid and shows an interstitial ad on open. onCreate queries
 * MediaStore for videos whose path contains the app folder name, resolves each row to a file path,
 * keeps the ones whose file exists, and hands the list to a CreationsAdapter. A progress overlay
 * covers the screen until a timer, an ad load or an ad error hides it. The list, adapter, cursor
 * and ad manager are static and shared with any other code that reads them.
 */
package com.ixlevex.slowmotionvideo.Activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixlevex.slowmotionvideo.R;

import loader.AdLoader;
import loader.AdManager;
import loader.AdRequest;

import adapter.CreationsAdapter;
import model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreation extends Activity {
    /**
     * Static, so the list outlives this activity and is shared across instances; onCreate clears
     * it before refilling, which keeps a relaunch from appending duplicates.
     */
    public static ArrayList<VideoItem> videoItems = new ArrayList<>();
    public static boolean isLoaded;
    public static CreationsAdapter adapter;
    public static Cursor videoCursor;
    public static AdManager adManager;
    RelativeLayout adProgressLayout;
    InterstitialAd interstitialAd;
    ImageView backButton;
    File outputDir;
    GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        Log.e("increation", "y");
        videoItems.clear();
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener());
        outputDir = Environment.getExternalStorageDirectory();
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // testMode is set before applyDefaults and preferLocal is set on the builder applyDefaults
        // returns; that returned builder is the one built and given to the shared manager.
        adManager = AdManager.getInstance();
        AdLoader.AdLoaderBuilder loaderBuilder = new AdLoader.AdLoaderBuilder(MyCreation.this);
        AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
        requestBuilder.testMode = true;
        AdRequest.AdRequestBuilder builder1 = requestBuilder.applyDefaults();
        builder1.preferLocal = true;
        loaderBuilder.adRequest = builder1.build();
        adManager.setAdLoader(loaderBuilder.build());
        // Reset on each creation, since as a static it would otherwise keep the previous
        // instance's value.
        isLoaded = false;
        gridView = findViewById(R.id.listview);
        // Wraps the folder name in % wildcards for the LIKE below, so any path containing it
        // matches; a name Clips gives %Clips%, which matches .../Clips/a.mp4.
        String folderPattern = "%" + getResources().getString(R.string.app_folder_name) + "%";
        String[] selectionArgs = {folderPattern};
        // Rows come newest _id first; managedQuery ties the cursor to this activity's lifecycle.
        videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size", "duration", "date_added"}, "_data like ? ", selectionArgs, "_id DESC");
        videoCursor.moveToFirst();
        if (videoCursor.moveToFirst()) {
            do {
                // Appends the row's _id to the external video URI; getPathFromUri then maps it
                // back to a file path, running a separate query on each of its three calls below.
                Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_id"))));
                String displayName = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"));
                Log.e("", "==Selected Data==" + displayName);
                VideoItem item = new VideoItem(displayName, videoUri.toString(), getPathFromUri(getApplicationContext(), videoUri));
                Log.e("", "File Path" + getPathFromUri(getApplicationContext(), videoUri));
                File file = new File(getPathFromUri(getApplicationContext(), videoUri));
                Log.e("", "File Exist Or not" + file.exists());
                // Entries whose file is gone from disk are skipped, so they never reach the grid.
                if (file.exists()) {
                    videoItems.add(item);
                    Log.v("mp3arraylist", videoItems.size() + "");
                }
            } while (videoCursor.moveToNext());
        }
        adapter = new CreationsAdapter(this, videoItems);
        // The cursor ran by descending _id, so reversing yields ascending order: ids 7, 5, 3
        // become 3, 5, 7.
        Collections.reverse(videoItems);
        gridView.setAdapter(adapter);
        adProgressLayout = findViewById(R.id.ll_Ad_Progress1);
        // The overlay is hidden by whichever happens first: this 5-second timer, a loaded ad, or 2
        // seconds after an ad error.
        adProgressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public final void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        adProgressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public final void onAdLoaded(Ad ad) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgressLayout.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public final void onAdClicked(Ad ad) {
            }

            @Override
            public final void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public final void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts only after the listener is attached, so no load or error callback is
        // missed.
        interstitialAd.loadAd();
    }

    /**
     * Reads the _data column from the first row for the URI; the finally block closes the cursor
     * whether the read returns or throws.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial before the activity's own teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }

    final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            MyCreation.this.finish();
        }
    }

}
