/*
 * Abstract TaskBase subclass that declares no members of its own.
 */
package unnamed;

public abstract class AbstractRequest extends TaskBase {
}
