/*
 * Installs at startup a default uncaught-exception handler that appends the time, thread name and
 * stack trace to crash.log in the app's files dir. It then passes the exception on to the handler
 * it replaced, so the usual crash handling still runs.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Catches uncaught exceptions: the stack trace is appended to files/crash.log, then the
 * previous handler runs.
 */
public final class CrashTask implements StartupTask {
    @Override
    public void create(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A second create leaves the installed handler alone, so it never chains to itself.
        if (previous instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(new File(context.getFilesDir(), "crash.log"), previous));
    }

    static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final File log;
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(File log, Thread.UncaughtExceptionHandler previous) {
            this.log = log;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            // FileWriter in append mode keeps earlier crashes in the log.
            try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
                out.println(new Date() + " " + thread.getName());
                e.printStackTrace(out);
            } catch (IOException ignored) {
                // Nothing more can be done while crashing.
            }
            // Null when no default handler existed.
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}
