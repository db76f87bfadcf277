/*
 * Full-screen player for the file path passed in the intent extra video_path, shown in a VideoView
 * with a MediaController anchored to it. Playback begins once the player is prepared and is
 * started again on every later video size change. Reaching the end does nothing, and both the back
 * icon and the back key close the activity.
 */
package com.ixlevex.slowmotionvideo.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixlevex.slowmotionvideo.R;

public class SCOTT_Play extends AppCompatActivity {
    Context context;
    LinearLayout videoContainer;
    String videoPath;
    VideoView videoView;

    final class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
        }
    }

    final class PreparedListener implements MediaPlayer.OnPreparedListener {

        final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

            VideoSizeChangedListener() {
            }

            @Override
            public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                // Calls start on every size change, which also resumes the player if it was paused
                // at that moment.
                mediaPlayer.start();
            }
        }

        PreparedListener() {
        }

        @Override
        public final void onPrepared(MediaPlayer mediaPlayer) {
            // The size listener is registered after start, so it only hears size reports that
            // arrive after preparation.
            mediaPlayer.start();
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.scott_myphoto_statusmaker_activity_play);
        // Passing FLAG_FULLSCREEN as both flags and mask turns on only that flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = this;
        findViewById(R.id.ivBackIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SCOTT_Play.this.onBackPressed();
            }
        });
        this.videoView = findViewById(R.id.videoView);
        this.videoContainer = findViewById(R.id.linearVideo);
        // If the extra is absent, getStringExtra returns null and that null is what setVideoPath
        // receives.
        this.videoPath = getIntent().getStringExtra("video_path");
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.requestFocus();
        this.videoView.setOnPreparedListener(new PreparedListener());
        this.videoView.setOnCompletionListener(new CompletionListener());
        // Built with the activity context and anchored to the VideoView before being attached, so
        // its control bar is placed against the video.
        MediaController mediaController = new MediaController(this.context);
        mediaController.setAnchorView(this.videoView);
        this.videoView.setMediaController(mediaController);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Finishes directly rather than calling super, so the back key and the back icon both just
        // close this screen.
        finish();
    }
}
