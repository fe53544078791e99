package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a parsed AndroidManifest.xml declares: package, SDK, permissions, application, components. */
public final class ManifestInfo {
    public String packageName;
    public UsesSdkInfo usesSdk;
    /**
     * Start empty and fill as the manifest is read; final, so never replaced.
     */
    public final List permissions = new ArrayList();
    public ApplicationEntry application;
    public final List activities = new ArrayList();
    public final List services = new ArrayList();

    // The int only tells this constructor apart; it carries nothing.
    public ManifestInfo(int unused) {
    }
}
