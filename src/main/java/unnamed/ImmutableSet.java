package unnamed;

import java.util.Set;

/** Read-only set base of the Guava set copies (Guava's ImmutableSet). */
public abstract class ImmutableSet extends BaseImmutableCollection implements Set {
}
