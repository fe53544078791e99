package unnamed;

/** Receives a message (DispatchConsumer's default kind). */
public interface Receiver {
    void receive(Object message);
}
