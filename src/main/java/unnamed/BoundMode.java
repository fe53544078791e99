/*
 * Two-valued bound kind: CLOSED is inclusive and OPEN is not, and forBoolean maps true to CLOSED.
 */
package unnamed;

public enum BoundMode {
    OPEN(false),
    CLOSED(true);

    final boolean inclusive;

    BoundMode(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public static BoundMode forBoolean(boolean value) {
        return value ? CLOSED : OPEN;
    }
}
