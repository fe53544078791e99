package unnamed;

/** Takes a value assigned to it (DispatchConsumer kind 2). */
public interface Target {
    void assign(Object value);
}
