package unnamed;

/** A state variable of a service, named by id. */
public final class VariableDescriptor {
    /**
     * id names the state variable within its service.
     */
    public final String id;

    public VariableDescriptor(String id) {
        this.id = id;
    }
}
