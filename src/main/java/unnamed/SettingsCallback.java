/*
 * Callback that checks whether a type is enabled, receives a toggle, and converts a string.
 */
package unnamed;

public interface SettingsCallback {
	boolean isEnabled(String type);

	void onToggle(Boolean value);

	String convert(String value);
}
