package unnamed;

import java.util.ArrayList;

/**
 * A child source of a media playlist: its uid, the window index its windows start at, and the
 * period ids (MediaPeriodId) it has created.
 */
public final class PageList {
    /**
     * A new object for each holder, so every child's uid differs by identity.
     */
    public final Object uid = new Object();
    public final ArrayList mediaPeriodIds = new ArrayList();
    /**
     * Playlist window index where this child's first window sits.
     */
    public int firstWindowIndexInChild;
}
