/*
 * Six task states, whose ordinals follow declaration order starting with PENDING.
 */
package unnamed;

public enum TaskStatus {
    PENDING, RUNNING, WAITING_FOR_SIZE, COMPLETE, FAILED, CLEARED;
}
