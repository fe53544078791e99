package unnamed;

/**
 * Lets listeners be registered and removed for configuration changes.
 */
public interface OnConfigurationChangedProvider {
    void addOnConfigurationChangedListener(ConfigurationChangedListener listener);

    void removeOnConfigurationChangedListener(ConfigurationChangedListener listener);
}
