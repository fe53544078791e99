package unnamed;

/**
 * Event posted on the event bus: type says what changed, data carries the value (may be null).
 */
public class RefreshEvent {
    public final int type;
    public final Object data;

    public RefreshEvent(int type) {
        // No data: the type alone says what changed.
        this(type, null);
    }

    public RefreshEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
