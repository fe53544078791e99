package unnamed;

/** The concurrent map that segments belong to (Guava's MapMakerInternalMap). */
public class TypeLoader {
}
