package unnamed;

/**
 * The query an ItemHolder loads.
 */
public interface Data {
}
