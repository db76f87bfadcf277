/*
 * Returns the absolute path of an executable ffmpeg in the app's files folder. It copies the asset
 * in 64 KB chunks and marks the copy executable. A failed copy becomes an IllegalStateException.
 */
package ffmpeg;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The ffmpeg executable, copied from the app's assets into its files folder the first time.
 */
public class FfmpegBinary {
    private static final String NAME = "ffmpeg";

    public static String getBinaryPath(Context context) {
        File binary = new File(context.getFilesDir(), NAME);
        // canExecute is false both when the file is absent and when it lacks the execute bit, so
        // either case copies again.
        if (!binary.canExecute()) {
            try (InputStream in = context.getAssets().open(NAME);
                 OutputStream out = new FileOutputStream(binary)) {
                byte[] buffer = new byte[64 * 1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot install " + NAME, e);
            }
            binary.setExecutable(true);
        }
        return binary.getAbsolutePath();
    }
}
