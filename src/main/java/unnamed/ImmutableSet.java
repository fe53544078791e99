package unnamed;

import java.util.Set;

/** Read-only base of the immutable sets, as Guava's ImmutableSet. */
public abstract class ImmutableSet extends BaseImmutableCollection implements Set {
}
