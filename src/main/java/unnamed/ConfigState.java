/*
 * Holds a mutable enabled flag and an integer count as plain public fields.
 */
package unnamed;

public final class ConfigState {
    public boolean enabled;
    public int count;
}
