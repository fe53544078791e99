/*
 * Maps each Status ordinal to a case number, DONE to 1 and READY to 2. A missing constant is
 * skipped, and its slot stays 0.
 */
package unnamed;

public abstract class StatusSwitchMap {
	public static final int[] statusCases = new int[Status.values().length];

	static {
		try {
			statusCases[Status.DONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			statusCases[Status.READY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
