package unnamed;

/** A device that serves as the prototype a device description is built into. */
public interface ResourceEvent {
}
