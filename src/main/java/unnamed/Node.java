/*
 * Abstract subclass of Base that declares no members of its own.
 */
package unnamed;

public abstract class Node extends Base {
}
