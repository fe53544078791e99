package unnamed;

/** A service of a remote device; id is its service id, which names its path. */
public abstract class Part extends ServiceState {
    public String id;
}
