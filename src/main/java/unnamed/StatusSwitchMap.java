package unnamed;

public abstract class StatusSwitchMap {
	/**
	 * Maps Status ordinals to case numbers; unlisted constants stay 0.
	 */
	public static final int[] $SwitchMap$unnamed$Status = new int[Status.values().length];

	static {
		try {
			$SwitchMap$unnamed$Status[Status.DONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$Status[Status.READY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
