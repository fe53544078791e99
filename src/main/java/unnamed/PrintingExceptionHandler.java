package unnamed;

/**
 * prints uncaught exceptions to standard output
 */
public final class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override public void uncaughtException(final Thread thread, Throwable error) {
        // Only the throwable's string is printed, without the thread or the stack trace.
        System.out.println(error);
    }
}
