/*
 * Keeps an ordered list of entries, each holding a target and an active flag. doStart starts the
 * active Lifecycle targets in insertion order, and doStop stops them in reverse order. destroy
 * destroys the active Destroyable targets in reverse order and then empties the list. The resumed
 * flag records whether the dispatcher is started, so addEntry can start a target that is added
 * later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jetty.util.component.Destroyable;

public abstract class LifecycleDispatcher extends LifecycleObserver implements Destroyable {
    /**
     * A copy-on-write list, so the start and stop loops run over a snapshot and adding or removing
     * entries during them does not throw.
     */
    public final CopyOnWriteArrayList<DispatchEntry> entries = new CopyOnWriteArrayList<>();
    public boolean resumed = false;

    static {
        Properties properties = LogConfig.properties;
        LogConfig.getLogger(LifecycleDispatcher.class.getName());
    }

    @Override
    public void destroy() {
        // A reversed copy destroys the last-added target first.
        ArrayList<DispatchEntry> copy = new ArrayList<>(this.entries);

        Collections.reverse(copy);

        Iterator<DispatchEntry> iterator = copy.iterator();

        while (iterator.hasNext()) {
            DispatchEntry entry = iterator.next();

            // Inactive entries are skipped here, yet the clear below still drops them from the list.
            if (entry.target instanceof Destroyable && entry.active) {
                ((Destroyable) entry.target).destroy();
            }
        }

        this.entries.clear();
    }

    public final boolean addEntry(Object target, boolean active) {
        // Duplicates are matched by identity, not equals, and adding the same target again returns
        // false and leaves its existing flag unchanged.
        for (DispatchEntry existing : entries) {
            if (existing.target == target) {
                return false;
            }
        }
        DispatchEntry entry = new DispatchEntry(target);
        entry.active = active;

        entries.add(entry);

        if (target instanceof Lifecycle) {
            Lifecycle lifecycle = (Lifecycle) target;
            // A target is started at once only if it is active and the dispatcher is already
            // resumed; otherwise doStart starts it. The entry is added before this point, so it
            // stays in the list even if its start throws.
            if (active && resumed) {
                try {
                    ((LifecycleObserver) lifecycle).start();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return true;
    }

    @Override
    public void doStart() throws Exception {
        Iterator<DispatchEntry> iterator = this.entries.iterator();

        while (iterator.hasNext()) {
            DispatchEntry entry = iterator.next();
            if (!entry.active) {
                continue;
            }
            Object target = entry.target;
            if (target instanceof Lifecycle) {
                LifecycleObserver instance = (LifecycleObserver) target;
                // Targets that are already running are skipped, so calling doStart again does not
                // restart them.
                if (!instance.isActive()) {
                    instance.start();
                }
            }
        }


        // Set only after every start has succeeded, so a start that throws leaves resumed false.
        this.resumed = true;
    }

    @Override
    public void doStop() throws Exception {
        // Cleared first, so an entry added while stopping is not started by addEntry.
        this.resumed = false;

        ArrayList<DispatchEntry> copy = new ArrayList<>(this.entries);

        // Reversal makes stop order mirror start order: targets started A, B, C are stopped C, B,
        // A.
        Collections.reverse(copy);

        Iterator<DispatchEntry> iterator = copy.iterator();

        while (iterator.hasNext()) {
            DispatchEntry entry = iterator.next();

            if (!entry.active) {
                continue;
            }

            Object target = entry.target;

            if (target instanceof Lifecycle) {
                LifecycleObserver instance = (LifecycleObserver) target;

                if (instance.isActive()) {
                    instance.stop();
                }
            }
        }
    }

    /**
     * Removes only the first entry whose target is the identical object and returns false if there
     * is none. The target itself is neither stopped nor destroyed.
     */
    public boolean removeEntry(Object target) {
        CopyOnWriteArrayList<DispatchEntry> list = this.entries;

        Iterator<DispatchEntry> iterator = list.iterator();

        while (true) {
            while (iterator.hasNext()) {
                DispatchEntry entry = iterator.next();
                if (entry.target == target) {
                    list.remove(entry);
                    return true;
                }
            }
            return false;
        }
    }

    public boolean addTarget(LifecycleObserver target) {
        // Deferred observers are added as inactive, so start, stop and destroy all skip them.
        return this.addEntry(target, !target.isDeferred());
    }
}
