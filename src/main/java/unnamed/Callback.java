package unnamed;

/**
 * Role marker: merged classes (ControllerHub among them) implement it with different methods, so
 * it declares none that all of them have.
 */
public interface Callback {
}
