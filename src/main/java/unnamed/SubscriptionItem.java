package unnamed;

/** A state variable's value received in an event. */
public final class SubscriptionItem {
    public final VariableDescriptor descriptor;
    public final Object value;

    /**
     * Both fields are final; a changed value needs a new item.
     */
    public SubscriptionItem(VariableDescriptor descriptor, Object value) {
        this.descriptor = descriptor;
        this.value = value;
    }
}
