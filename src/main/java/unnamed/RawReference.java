package unnamed;

/** An entry of a concurrent map segment (Guava's InternalEntry). */
public interface RawReference {
}
