/*
 * Declares an abstract subclass of MediaHelperBase that adds no members.
 */
package unnamed;

public abstract class AbstractMediaHelper extends MediaHelperBase {
}
