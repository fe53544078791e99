package unnamed;

/** The view model that the default factory (Defaults.defaultValue) makes. */
public final class DefaultTask extends AbstractTask2 {
}
