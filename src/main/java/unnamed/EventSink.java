package unnamed;

/**
 * Role marker: classes (ControllerHub, VariantHolder) implement it with different methods,
 * so it declares none that all of them have.
 */
public interface EventSink {
}
