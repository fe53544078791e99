/*
 * Abstract subclass of Root that declares no members of its own.
 */
package unnamed;

public abstract class IntermediateNode extends Root {
}
