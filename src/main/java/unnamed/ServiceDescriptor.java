package unnamed;

/** The UPnP service a protocol call runs in: its network client, its subscription registry and its configuration. */
public final class ServiceDescriptor {
    public final ServiceClient client;
    public final SubscriptionRegistry registry;
    /**
     * All three are fixed for the descriptor's life; configuration is untyped, so readers must
     * cast it.
     */
    public final Object configuration;

    public ServiceDescriptor(ServiceClient client, SubscriptionRegistry registry, Object configuration) {
        this.client = client;
        this.registry = registry;
        this.configuration = configuration;
    }
}
