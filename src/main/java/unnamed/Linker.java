package unnamed;

/**
 * Links a posted task to the screen that owns it.
 */
public class Linker {
    /**
     * Typed Object, so any kind of screen can own a task.
     */
    public final Object owner;

    public Linker(Object owner) {
        this.owner = owner;
    }
}
