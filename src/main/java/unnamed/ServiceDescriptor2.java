/*
 * Holds an item list together with an unsigned four-byte value.
 */
package unnamed;

import java.util.List;

import org.jupnp.model.types.UnsignedIntegerFourBytes;

public final class ServiceDescriptor2 {

    public List items;

    public UnsignedIntegerFourBytes config;

}
