package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment that owns a child FragmentManager (the library keeps that parent package-private):
 * found by walking the host activity's fragments; null for the activity's own manager.
 */
public final class FragmentParents {
    public static Fragment of(FragmentManager manager) {
        FragmentHostCallback<?> host = manager.getHost();
        // Only an activity host has a top-level manager to search from; any other host gives null.
        if (host == null || !(host.onGetHost() instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) host.onGetHost()).getSupportFragmentManager(), manager);
    }

    private static Fragment find(FragmentManager in, FragmentManager manager) {
        for (Fragment fragment : in.getFragments()) {
            // getChildFragmentManager throws for a fragment without a host, so unattached
            // fragments are skipped.
            if (fragment.getHost() == null) {
                continue;
            }
            FragmentManager child = fragment.getChildFragmentManager();
            // The search is depth-first. A direct match wins; otherwise the child manager's own
            // fragments are searched.
            Fragment found = child == manager ? fragment : find(child, manager);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
