/*
 * Callback that receives a single String value.
 */
package unnamed;

public interface StringCallback {

	void accept(String value);
}
