/*
 * Source of a single Object value, obtained by calling get.
 */
package unnamed;

public interface Supplier {
    Object get();
}
