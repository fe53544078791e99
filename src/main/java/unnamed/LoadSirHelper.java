/*
 * Runs a list of start-up tasks in two phases. start() runs each main-thread task at once on the
 * calling thread, in list order, then queues the rest on one background thread, also in list
 * order, so every main-thread task ends before any background one begins. A latch sized to the
 * background count joins the two phases, and run() blocks on it, so start() must be called first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.github.tvbox.osc.startup.StartupTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start-up manager: start() runs the main-thread tasks in order and hands the others to a
 * background thread; run() waits until those are done. Each task's time is logged.
 */
public final class LoadSirHelper {
    public final Context context;
    public final List<StartupTask> tasks;
    private CountDownLatch pending;

    public LoadSirHelper(Context context, List<StartupTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public void start() {
        List<StartupTask> background = new ArrayList<>();
        for (StartupTask task : tasks) {
            if (task.callCreateOnMainThread()) {
                execute(task, true);
            } else {
                background.add(task);
            }
        }
        // Made even when there are no background tasks: a count of zero lets run() return at once.
        pending = new CountDownLatch(background.size());
        if (background.isEmpty()) {
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        for (StartupTask task : background) {
            executor.execute(() -> {
                try {
                    execute(task, false);
                } finally {
                    // Counted down in finally so that a task that throws still releases run().
                    pending.countDown();
                }
            });
        }
        executor.shutdown();
    }

    public void run() {
        if (pending == null) {
            throw new IllegalStateException("start() must be called before run()");
        }
        try {
            pending.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and run() returns before the background tasks
            // finish.
            Thread.currentThread().interrupt();
        }
    }

    private void execute(StartupTask task, boolean onMainThread) {
        long started = System.nanoTime();
        task.create(context);
        Log.d("Startup", task.getClass().getSimpleName() + (onMainThread ? " (main) " : " (background) ")
                + (System.nanoTime() - started) / 1000000 + " ms");
    }
}
