/*
 * Marks a Runnable as a job; it adds no methods of its own.
 */
package unnamed;

public interface Job extends Runnable {
}
