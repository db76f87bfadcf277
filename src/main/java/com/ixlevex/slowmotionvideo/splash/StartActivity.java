package com.ixlevex.slowmotionvideo.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixlevex.slowmotionvideo.Activity.MyCreation;
import com.ixlevex.slowmotionvideo.Activity.VideoCropActivity;
import com.ixlevex.slowmotionvideo.R;

import model.AdApp;

import java.util.ArrayList;

/**
 * The start menu: pick a video to edit, or open My Creation.
 */
public class StartActivity extends Activity {
    /** The in-house apps that the share screen's card shows; the ad service that fills it is not rebuilt. */
    public static ArrayList<AdApp> adAppList = new ArrayList<>();
    static final int PICK_VIDEO = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_pick_video).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO));
        findViewById(R.id.btn_my_creation).setOnClickListener(
                v -> startActivity(new Intent(this, MyCreation.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, VideoCropActivity.class);
            intent.putExtra("videofilename", MyCreation.getPathFromUri(this, data.getData()));
            startActivity(intent);
        }
    }
}
