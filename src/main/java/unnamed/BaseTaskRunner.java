/*
 * Abstract ExecutorBase subclass that declares no members of its own.
 */
package unnamed;

public abstract class BaseTaskRunner extends ExecutorBase {
}
