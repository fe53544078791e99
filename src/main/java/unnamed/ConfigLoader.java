package unnamed;

/** Loader made alongside a new DohConfig. */
public final class ConfigLoader {
}
