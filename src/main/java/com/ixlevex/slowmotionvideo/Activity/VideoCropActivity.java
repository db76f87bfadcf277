/*
 * Lets the user mark a slice of a video with a two-thumb seek bar, preview it, pick a speed from a
 * spinner, and re-encode that slice with an external ffmpeg process. onCreate loads the video
 * named by the "videofilename" extra and wires the views. Once the player is prepared, the seek
 * bar listener writes the slice bounds in milliseconds into cropState. The create button starts
 * VideoProcessTask, which turns those bounds into seconds, derives outputPath and calls
 * getSpeedFactor on a worker thread; that method streams ffmpeg's stderr into
 * updateProgressFromLog. onPostExecute checks for the output file, registers it with the media
 * scanner and opens ShareActivity, while cropState survives configuration changes.
 */
package com.ixlevex.slowmotionvideo.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixlevex.slowmotionvideo.R;

import ffmpeg.FfmpegBinary;
import ffmpeg.ProcessUtils;
import model.CropState;
import util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoCropActivity extends Activity
{
    private TextView fileNameView;
    /**
     * Formatted right bound of the slice, refreshed in onCreate, in onPrepared and on each slice
     * change.
     */
    String endTimeText;
    public TextView leftPointer;
    /**
     * Slice length in seconds, set in processVideo from durationSeconds; updateProgressFromLog
     * divides by it, so it must be set before ffmpeg output is parsed.
     */
    public float totalDuration;
    public TextView rightPointer;
    VideoSliceSeekBarH seekBar;
    VideoView videoView;
    View playButton;
    /**
     * Incremented only when a click starts playback and reset on reaching 2, so after any click it
     * holds 0 or 1.
     */
    public int playClickCount = 0;
    /**
     * Parsed from item in processVideo; with item at "1.0" it becomes 1.0f.
     */
    float aFloat;
    Spinner spinner;
    boolean autoPlay = true;
    String item ="1.0";

    /**
     * One shared listener instance; each click starts a separate VideoProcessTask.
     */
    View.OnClickListener createClickListener = new CreateVideoClickListener();

    public static Boolean flagEnabled = Boolean.TRUE;
    final class CreateVideoClickListener implements
            View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }

            // The progress dialog shown in onPreExecute is not cancelable, which keeps further
            // taps off this button while the task runs.
            new VideoProcessTask().execute();
        }
    }

     /**
      * Created in onPreExecute and cleared in onPostExecute; the runnable posted from
      * updateProgressFromLog also calls setMessage on it.
      */
     ProgressDialog m_ProgressDialog;
    /**
     * True from onPreExecute until onPostExecute.
     */
    public boolean isProcessing =false;

    /**
     * Uses the raw AsyncTask type: onPreExecute and onPostExecute run on the main thread, while
     * doInBackground runs processVideo on a worker thread.
     */
    public final class VideoProcessTask extends AsyncTask
    {

        @Override
        public final Object doInBackground(Object[] params) {
            // processVideo always returns null, so onPostExecute receives null and relies on the
            // file at outputPath instead.
            return processVideo();
        }
        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);

                // Guarded because the dialog field may already be null when this runs.
                if (m_ProgressDialog != null) {
                    m_ProgressDialog.cancel();
                    m_ProgressDialog = null;
                }

                isProcessing =false;
                // Takes the text after the last dot, e.g. "/x/clip.MP4" gives "MP4", which is
                // lowercased below for the MIME lookup; a path with no dot gives substring(0), the
                // whole path.
                extension = outputPath.substring(outputPath.lastIndexOf(".") + 1);
                File file = new File(outputPath);
                // A label with no ffmpeg command, or a run that failed, leaves no file to share.
                if (!file.exists()) {
                    Toast.makeText(VideoCropActivity.this, "Video could not be created", Toast.LENGTH_LONG).show();
                    return;
                }

                // Registers the new file so it appears in media listings; the MIME type comes from
                // the lowercased extension and no completion callback is passed.
                MediaScannerConnection.scanFile(VideoCropActivity.this,
                        new String[] { file.getAbsolutePath() },
                        new String[] { MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) }, null);

                // Sends the older scan broadcast for the same file alongside the scanFile call.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
            Log.e("going in view","activity" );
            // ShareActivity receives the absolute path plus fixed "position" and "isfrommain"
            // extras.
            Intent intent = new Intent(VideoCropActivity.this, ShareActivity.class);
            intent.putExtra("VideoPath", file.getAbsolutePath());
            intent.putExtra("position", 0);
            intent.putExtra("isfrommain", "0");
            // finish only marks this activity as finishing, so startActivity below still runs from
            // this context; NEW_TASK with CLEAR_TOP starts the share screen on top of a cleared
            // stack above any existing instance.
            VideoCropActivity.this.finish();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        /**
         * Copy of inputPath taken in processVideo and used only to choose the output name.
         */
        String inputFile;
        private String extension;


        @Override
        public final void onPreExecute() {
            Log.e("progress","yes" );
            m_ProgressDialog = new ProgressDialog(VideoCropActivity.this);
            m_ProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_ProgressDialog.setMessage("Making Video Slow/Fast ...");
            m_ProgressDialog.setCancelable(false);

            m_ProgressDialog.show();
            isProcessing =true;
            super.onPreExecute();

        }

        /**
         * Synchronized on the task instance. startSeconds and durationSeconds become the -ss and
         * -t arguments, derived from cropState's millisecond bounds divided by 1000.
         */
        private synchronized Boolean processVideo(){
            startSeconds = String.valueOf(cropState.startTime / 1000);
            durationSeconds = String.valueOf((cropState.endTime - cropState.startTime) / 1000);
            String outputFileName;
            inputFile = inputPath;

            // contains searches the whole path, so the first listed extension found anywhere wins:
            // "/clips.mov/x.mp4" takes the .mov branch. Every branch passes the path through
            // FileUtils.getFilePath, and the .mp4 branch first rewrites lowercase ".mp4" to
            // ".MP4".
            if (inputFile.contains(".3gp") || inputFile.contains(".3GP")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".3gp", ".3gp"));
                Log.e("1",outputFileName+"-" );
            }
            else if (inputFile.contains(".flv") || inputFile.contains(".FLv")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".flv", ".flv"));
                Log.e("2",outputFileName+"-" );
            }
            else if (inputFile.contains(".mov") || inputFile.contains(".MOV")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".mov", ".mov"));
                Log.e("3",outputFileName+"-" );
            }
            else if (inputFile.contains(".wmv") || inputFile.contains(".WMV")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".wmv", ".wmv"));
            }
            else if (inputFile.contains(".mkv") || inputFile.contains(".MKV")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".mkv", ".mkv"));
            }
            else if (inputFile.contains(".mp4") || inputFile.contains(".MP4")) {

                outputFileName = FileUtils.getFilePath(inputFile.replace(".mp4", ".MP4"));
            }
            else{
                outputFileName =FileUtils.getFilePath(inputFile);
                Log.e("4",outputFileName+"-" );
            }

            // getFilePath is applied a second time to the branch result to give the path ffmpeg
            // writes and onPostExecute checks.
            outputPath = FileUtils.getFilePath(outputFileName);
            Log.e("async","yes" );
            // Throws NumberFormatException if item is not a number; "1.0" parses to 1.0f.
            aFloat = Float.parseFloat(item);
            Log.e("item", aFloat+"-");
            Log.e("inputFileName", inputFile+"-");
            Log.e("outputfile", outputPath+"-");

            // Must run before getSpeedFactor, since the progress parser divides by totalDuration.
            totalDuration = Float.parseFloat(durationSeconds);
            // Blocks until the ffmpeg process for the chosen speed exits. onPostExecute checks
            // that the file at outputPath was written by then.
            getSpeedFactor();

            // Only a hint to the runtime to collect garbage after the encode.
            System.gc();
            // The return value is always null; success is judged by whether the output file
            // exists.
            return null;
        }

    }

    // Runs ffmpeg for the selected speed and returns the matching factor
    public final Float getSpeedFactor() {

        // Fallback factor returned when the spinner text matches none of the labels checked below.
        Float speedvalue = 2.00f;

        // Labels come from R.array.without_array and are compared exactly, ignoring case; each
        // matching branch sets result and runs one ffmpeg command that differs only in its setpts
        // multiplier and atempo chain.
        String text = spinner.getSelectedItem().toString();
        Float result;

        // setpts=16.0*PTS stretches the video timeline sixteenfold, so a 7 second slice becomes
        // 112 seconds.
        if (text.equalsIgnoreCase("-16x")) {
            result = 0.1f;
            // -ss and -t trim the slice before filtering. setpts scales video timestamps, and the
            // chained atempo stages multiply to give the audio tempo; four 0.5 stages give 0.0625.
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=16.0*PTS[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5,atempo=0.5[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                // ffmpeg writes its progress lines to stderr. This reads them until the process
                // finishes and feeds each line to updateProgressFromLog.
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                // The loop ends once ProcessUtils.isFinished reports the process done; a null line
                // means stderr reached end of stream, so it waits on the process instead of
                // reading again.
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                // Called after the loop whether or not ffmpeg succeeded; a nonzero exit is not
                // checked here, only the output file later.
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                // An IOException from exec or reading drops any partial output, so onPostExecute
                // reports the failure instead of sharing it.
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("-8x")) {
            // setpts 8.0 with three 0.5 atempo stages (0.125): a 7 second slice becomes 56
            // seconds.
            result = 0.25f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=8.0*PTS[v];[0:a]atempo=0.5,atempo=0.5,atempo=0.5[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("-4x")) {
            // setpts 4.0 with two 0.5 stages (0.25): a 7 second slice becomes 28 seconds.
            result = 0.5f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=4.0*PTS[v];[0:a]atempo=0.5,atempo=0.5[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("-2x")) {
            // setpts 2.0 with a single 0.5 stage: a 7 second slice becomes 14 seconds.
            result = 0.75f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=2.0*PTS[v];[0:a]atempo=0.5[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("1.0x")) {
            // Both filters are identity here, but the slice is still trimmed and re-encoded at 25
            // fps, 5000k video and 2-channel 22050 Hz audio.
            result = 1.0f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=1.0*PTS[v];[0:a]atempo=1.0[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("2x")) {
            // setpts 0.5 halves the timeline and atempo 2.0 doubles the audio tempo: a 7 second
            // slice becomes 3.5 seconds.
            result = 1.5f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("4x")) {
            // setpts 0.25 with two 2.0 stages (4x tempo): a 7 second slice becomes 1.75 seconds.
            result = 2.0f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=0.25*PTS[v];[0:a]atempo=2.0,atempo=2.0[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("8x")) {
            // setpts 0.125 with three 2.0 stages (8x tempo): a 7 second slice becomes 0.875
            // seconds.
            result = 2.5f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=0.125*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=2.0[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else if (text.equalsIgnoreCase("16x")) {
            // setpts 0.0625 with four 2.0 stages (16x tempo): a 7 second slice becomes 0.4375
            // seconds.
            result = 3.0f;
            String[] complexCommand = new String[]{FfmpegBinary.getBinaryPath(VideoCropActivity.this),"-y", "-ss", startSeconds, "-t", durationSeconds, "-i", inputPath, "-strict", "experimental", "-filter_complex", "[0:v]setpts=0.0625*PTS[v];[0:a]atempo=2.0,atempo=2.0,atempo=2.0,atempo=2.0[a]", "-map", "[v]", "-map", "[a]" ,"-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
            try {
                Process process = Runtime.getRuntime().exec(complexCommand);
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    String str = reader.readLine();
                    if (str != null) {
                        Log.e("process", str);
                        updateProgressFromLog(str);
                    } else {
                        ProcessUtils.waitFor(process);
                    }
                }
                ProcessUtils.destroyProcess(process);
            } catch (final IOException ex ) {
                ex.printStackTrace();
                new File(outputPath).delete();
                ProcessUtils.destroyProcess(null);
            } catch (Throwable ex) {
                ProcessUtils.destroyProcess(null);
                throw ex;
            }
        }
        else {
            // Reached for labels with no ffmpeg branch, so no process runs and no output file is
            // written; "0.8x" gives 0.8, "0.7x" gives 0.7, anything else the 2.0 fallback.
            result = text.equalsIgnoreCase("0.8x") ? Float.valueOf(0.8f) : text.equalsIgnoreCase("0.7x") ? Float.valueOf(0.7f) : speedvalue;
        }

        // These checks come after the chain and can only match when the else branch ran, since
        // every earlier branch has a different label; "0.5x" returns at once.
        if (text.equalsIgnoreCase("0.6x")) {
            result = 0.6f;
        }
        if (text.equalsIgnoreCase("0.5x")) {
            return 0.5f;
        }

        return result;
    }




    //cropState is used to store the current state
    public CropState cropState = new CropState();

    //player handler
    PlaybackHandler playbackHandler = new PlaybackHandler();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Restores the position saved in onPause; on the first resume it is whatever default
        // CropState holds.
        videoView.seekTo(cropState.savedPosition);

        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The "videofilename" extra must be present: inputPath is used below for the file name,
        // cropState and the player.
        super.onCreate(savedInstanceState);
        Log.e("i","error" );
        inputPath = getIntent().getStringExtra("videofilename");
        setContentView(R.layout.activity_videocrop);

        FrameLayout bottomLayout = findViewById(R.id.rl_container);
        // The container's params are read and set back unchanged, which requires its parent to be
        // a LinearLayout or the cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomLayout.setLayoutParams(lp);



        ImageView btnBack = findViewById(R.id.back);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();


            }
        });


        leftPointer = findViewById(R.id.left_pointer);
        rightPointer = findViewById(R.id.right_pointer);


        seekBar = findViewById(R.id.seek_bar);
        this.fileNameView = findViewById(R.id.tv_filename);


        spinner = findViewById(R.id.video_speed_spinner);
        spinner.invalidate();
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.without_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Selection only reads the item here; the chosen label is read later through
                // getSelectedItem in getSpeedFactor.
                adapter.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });




        // Keeps the text after the last "/": "/sdcard/DCIM/clip.mp4" gives "/clip.mp4" and then
        // "clip.mp4"; a path with no "/" makes substring(-1) throw.
        fileNameView.setText(inputPath.substring(inputPath.lastIndexOf("/")).replaceAll("/", ""));
        playButton = findViewById(R.id.buttonply);
        playButton.setOnClickListener(new PlayPauseClickListener());

        // After a configuration change this is the cropState returned by
        // onRetainNonConfigurationInstance, so slice bounds and saved position carry over;
        // otherwise the fresh state records the input path.
        Object lastConfig = getLastNonConfigurationInstance();
        if (null != lastConfig) {
            cropState = (CropState) lastConfig;
        } else {
            cropState.inputPath = inputPath;
        }
        RelativeLayout btnCreate = findViewById(R.id.btn_createvideo);
        btnCreate.setOnClickListener(createClickListener);
        videoView = findViewById(R.id.videoview);
        videoView.setVideoPath(inputPath);
        // Before preparation VideoView.getDuration returns -1, which formatTime renders as
        // "00:00"; onPrepared replaces it with the real duration.
        endTimeText = formatTime(videoView.getDuration());
        videoView.setOnPreparedListener(new PreparedListener());


    }

    /**
     * Runs once the player knows the duration: the seek bar spans 0 to that many milliseconds with
     * both thumbs at the ends and no minimum gap, then the view seeks to 100 ms to show an early
     * frame.
     */
    final class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Attached only here, so slice callbacks always carry bounds within the prepared
            // duration.
            seekBar.setSeekBarChangeListener(new SeekChangeListener());
            endTimeText = formatTime(mp.getDuration());
            seekBar.setMaxValue(mp.getDuration());
            seekBar.setLeftProgress(0);
            seekBar.setRightProgress(mp.getDuration());
            seekBar.setProgressMinDiff(0);
            videoView.seekTo(100);
        }

        /**
         * Each slice change updates both time labels and writes the bounds into cropState, which
         * processVideo reads when encoding starts.
         */
        final class SeekChangeListener implements VideoSliceSeekBarH.SeekBarListener {
            @Override
            public void onSliceChanged(int leftProgress, int rightProgress) {
                // The preview follows the left progress only while the left thumb is dragged.
                if (seekBar.getSelectedThumb() == VideoSliceSeekBarH.THUMB_LEFT) {
                    videoView.seekTo(seekBar.getLeftProgress());

                }
                leftPointer.setText(formatTime(leftProgress));
                rightPointer.setText(formatTime(rightProgress));

                currentTimeText = formatTime(leftProgress);
                cropState.startTime = leftProgress;

                endTimeText = formatTime(rightProgress);
                cropState.endTime = rightProgress;


            }
        }
    }

    /**
     * The icon is switched first from the current state, then playback is toggled; starting always
     * jumps back to the left bound and begins the PlaybackHandler ticks that stop at the right
     * bound.
     */
    final class PlayPauseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (videoView != null && videoView.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.ic_sb_play_circle);
            } else {
                playClickCount++;
                if (playClickCount == 2)
                    playClickCount = 0;
                playButton.setBackgroundResource(R.drawable.pause);


            }
            if (videoView.isPlaying()) {
                videoView.pause();
                // Pausing unblocks the slice and hides the play marker, the same cleanup the
                // handler does when playback ends.
                seekBar.setSliceBlocked(false);
                seekBar.hidePlayPosition();
            } else {
                videoView.seekTo(seekBar.getLeftProgress());
                videoView.start();
                seekBar.updatePlayPosition(seekBar.getLeftProgress());
                playbackHandler.scheduleUpdate();

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return cropState;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so onResume can seek back to where playback was.
        cropState.savedPosition = videoView.getCurrentPosition();
    }

    /**
     * Created during activity construction on the main thread, so messages and posted ticks run
     * there and may touch the views directly.
     */
    final class PlaybackHandler extends Handler {

        /**
         * Keeps at most one update message pending: set in scheduleUpdate and cleared when the
         * message is handled.
         */
        private boolean scheduled = false;

        /**
         * Posted 50 ms after each update while playback continues; it only calls scheduleUpdate,
         * which sends the next message.
         */
        private Runnable tickRunnable = new TickRunnable();

        final class TickRunnable implements Runnable {
            @Override
            public void run() {
                scheduleUpdate();
            }
        }

        public void scheduleUpdate() {
            if (!scheduled) {
                scheduled = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Cleared first so the tick posted below can schedule another message.
            scheduled = false;
            seekBar.updatePlayPosition(videoView.getCurrentPosition());
            // Keeps ticking while playing and before the right bound, about 20 marker updates per
            // second.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < seekBar.getRightProgress()) {
                postDelayed(tickRunnable, 50);
                return;
            } else if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setBackgroundResource(R.drawable.ic_sb_play_circle);
                videoView.seekTo(100);
            }


            // Reached when playback has stopped or hit the right bound, so the marker is hidden
            // and the slice unblocked.
            seekBar.setSliceBlocked(false);
            seekBar.hidePlayPosition();
        }
    }



    /**
     * Whole-second strings for ffmpeg's -ss and -t options, set in processVideo and read by every
     * command in getSpeedFactor.
     */
    private String startSeconds;
    private String durationSeconds;
    /**
     * Written by processVideo, written to by ffmpeg and deleted on IOException in getSpeedFactor,
     * then checked in onPostExecute.
     */
    String outputPath;
    String inputPath;
    /**
     * Percentage updated on the main thread from ffmpeg's time values, plus 2 and capped at 100.
     */
    double progressPercent = 0;
    String currentTimeText = "00";


    /**
     * Last progress computed from a line containing "time=", returned for lines without it.
     */
    int lastProgress = 0;



    /**
     * Turns milliseconds into "MM:SS" with minutes zero-padded below 10: 125000 gives "02:05".
     * Minutes wrap at 60 and hours are dropped, so 3700000 (61 min 40 s) gives "1:40".
     */
    public static String formatTime(int time) {
        String videoTime = "";
        int min = time / (1000 * 60);
        int sec = (time - (min * 60 * 1000)) / 1000;

        if (min >= 10) {
            videoTime += "";
        } else {
            videoTime += "0";
        }

        videoTime += min % 60 + ":";

        if (sec < 10) {
            videoTime += "0" + sec;
        } else {
            videoTime += sec;
        }
        Log.e("", "Display Result" + videoTime);
        return videoTime;
    }

    /**
     * Matches "time=" followed by two-digit hours, minutes and seconds with two fraction digits,
     * as in "time=00:01:05.32"; the unescaped dot accepts any character there.
     */
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    // Reads the "time=" position from an ffmpeg log line to track progress
    private int updateProgressFromLog(String str) {
        // The pattern is recompiled on every call, once per stderr line.
        Pattern pattern = Pattern.compile(timePattern);
        Matcher matcher = pattern.matcher(str);
        // Null-safe emptiness check first; lines without "time=" return the previous progress
        // unchanged.
        if (!TextUtils.isEmpty(str) && str.contains("time=")) {
            int progress = 0;
            while(matcher.find()) {
                String tempTime = matcher.group();
                // "time=00:01:05.32" yields "00:01:05.32", split into 0, 1 and 5.32, giving 65.32
                // seconds; with totalDuration 130 the progress is 50.
                String time = tempTime.substring(tempTime.lastIndexOf('=') + 1);
                String currentPosition[] = time.split(":");

                float hours = Float.valueOf(currentPosition[0]);
                float minute = Float.valueOf(currentPosition[1]);
                float seconds = Float.valueOf(currentPosition[2]);
                final float totalSecond = hours * 3600 + minute * 60 + seconds;
                Log.e("time", "totalSecond:" + totalSecond);
                progress = (int) ((totalSecond * 100) / totalDuration);
                // This method runs on the worker thread, so the dialog update is posted to the
                // main looper; totalSecond is final so the runnable can capture it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressPercent = ((double) totalSecond * 100.0) / (double) totalDuration;
                        // Adds 2 points and caps at 100: 98.5 becomes 100, while 40 becomes 42.
                        if (progressPercent + 2 > 100) {
                            progressPercent = 100;
                        } else {
                            progressPercent += 2;
                        }
                        // The dialog text is fixed; progressPercent is computed but not shown in
                        // the message.
                        m_ProgressDialog.setMessage("Please wait...");
                    }
                });

            }
            // If a line holds several matches, the last one's progress is kept.
            lastProgress = progress;
            return lastProgress;
        } else {
            Log.e("time", "not contain time " + str);
            return lastProgress;
        }
    }

}
