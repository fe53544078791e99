/*
 * Declares an empty abstract subclass of NodeBaseHelper that adds no members of its own.
 */
package unnamed;

public abstract class AbstractNodeProviderBase extends NodeBaseHelper {
}
