/*
 * A single SettingsStore is created at class initialization and shared through the static field.
 */
package unnamed;

public abstract class SettingsHolder {
	public static final SettingsStore settings;

	static {
		settings = new SettingsStore();
	}
}
