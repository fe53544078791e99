package unnamed;

/** A service of a device. */
public abstract class ServiceState {
}
