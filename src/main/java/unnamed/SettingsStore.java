package unnamed;

/** The store that SettingsHolder shares. */
public final class SettingsStore {
}
