package unnamed;

import java.util.List;

/**
 * Data of one finished load: the items it produced.
 */
public final class MediaLoadData {
    /**
     * Not copied, so it shares the list the caller passed.
     */
    public final List items;

    public MediaLoadData(List items) {
        this.items = items;
    }
}
