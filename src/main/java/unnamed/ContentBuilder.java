package unnamed;

import android.os.Bundle;

/**
 * Builds the content payload handed to a view.
 */
public interface ContentBuilder {
    /**
     * Flags add up: each call ORs into the flags already set, and none are ever cleared.
     */
    void addFlags(int flags);

    void setExtras(Bundle extras);

    ContentPayload build();
}
