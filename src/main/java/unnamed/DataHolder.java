/*
 * Adds one Payload field, data, to FontRequestHolder.
 */
package unnamed;

public final class DataHolder extends FontRequestHolder {

    public Payload data;
}
