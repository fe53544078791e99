/*
 * Empty interface with no members, used as a type tag.
 */
package unnamed;

public interface Marker {

}
