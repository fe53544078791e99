/*
 * Interface that adds no members of its own to Observer.
 */
package unnamed;

public interface ConnectionCallback
        extends Observer {
}
