package unnamed;

import java.util.List;

/**
 * Plain mutable holder. Both fields are null until something assigns them.
 */
public final class ServiceDescriptor2 {

    public List items;

    public SubscriptionSnapshot config;

}
