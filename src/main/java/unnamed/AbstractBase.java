/*
 * Abstract class that adds no members to AbstractTaskBase, inheriting everything.
 */
package unnamed;

public abstract class AbstractBase extends AbstractTaskBase {
}
