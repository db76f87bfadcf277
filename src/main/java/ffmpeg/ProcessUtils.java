package ffmpeg;

/**
 * Helpers for the ffmpeg process.
 */
public class ProcessUtils {

    public static boolean isFinished(Process process) {
        return !process.isAlive();
    }

    /**
     * Blocks until the process exits, or until the thread is interrupted.
     */
    public static void waitFor(Process process) {
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
