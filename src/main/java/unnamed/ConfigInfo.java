/*
 * Plain mutable holder for size, name, label, version and an active flag.
 */
package unnamed;

public final class ConfigInfo {
    public int width;
    public int height;
    public String name;
    public String label;
    public int version;
    public boolean active;
}
