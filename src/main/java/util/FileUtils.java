package util;

import android.os.Environment;

import java.io.File;

/**
 * Where rendered videos go: the app's folder on external storage.
 */
public class FileUtils {
    /** The same name as the string resource app_folder_name, which My Creation lists. */
    public static final String APP_FOLDER_NAME = "SlowMotionVideo";

    /**
     * A new path in the app's folder with the extension of the given path, never that path itself.
     */
    public static String getFilePath(String path) {
        File folder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME);
        folder.mkdirs();
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot);
        long stamp = System.currentTimeMillis();
        File file;
        do {
            file = new File(folder, "Video_" + stamp++ + extension);
        } while (file.exists() || file.getAbsolutePath().equals(path));
        return file.getAbsolutePath();
    }
}
