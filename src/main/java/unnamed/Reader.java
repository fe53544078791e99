package unnamed;

/**
 * Role marker: several classes implement it with different methods, so it declares none that all
 * of them have.
 */
public interface Reader {
}
