package unnamed;

import android.content.Context;

import com.github.tvbox.osc.startup.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the start-up manager: tasks are registered in order, then create() hands them to a
 * manager for the given context.
 */
public final class DiskCache {
    public final List<StartupTask> tasks = new ArrayList<>();

    public DiskCache register(StartupTask task) {
        // Registration order is kept, and duplicates are not filtered.
        tasks.add(task);
        return this;
    }

    public LoadSirHelper create(Context context) {
        // Copied so tasks registered after create() do not reach a manager already made.
        return new LoadSirHelper(context, new ArrayList<>(tasks));
    }
}
