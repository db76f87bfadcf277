package ffmpeg;

/**
 * Helpers for the ffmpeg process.
 */
public class ProcessUtils {

    public static boolean isFinished(Process process) {
        return !process.isAlive();
    }

    /**
     * Kills the process; null, as the catch blocks pass it, does nothing.
     */
    public static void destroyProcess(Process process) {
        if (process != null) {
            process.destroy();
        }
    }
}
