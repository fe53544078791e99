package unnamed;

/** A segment's own entry type (Guava's strong-key strong-value entry). */
public class TypedNode implements RawReference {
}
