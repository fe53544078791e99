/*
 * Records one timed call: its name, whether it was called or waited on the main thread, and its
 * start and end times.
 */
package unnamed;

// 耗时次数模型
public final class CostTimesModel {
	public final String name;
	public final boolean callOnMainThread;
	public final boolean waitOnMainThread;
	public final long startTime;
	/**
	 * The only mutable field, 0 until a caller sets it; because equals and hashCode include it,
	 * changing it while the object sits in a hashed collection makes the object unfindable there.
	 */
	public long endTime;

	public CostTimesModel(String name,
						  boolean callOnMainThread,
						  boolean waitOnMainThread,
						  long startTime) {
		super();
		this.name = name;
		this.callOnMainThread = callOnMainThread;
		this.waitOnMainThread = waitOnMainThread;
		this.startTime = startTime;
		this.endTime = 0;
	}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof here admits only CostTimesModel itself.
        if (!(obj instanceof CostTimesModel)) {
            return false;
        }
		CostTimesModel other = (CostTimesModel) obj;
        return Checks2.areEqual(this.name, other.name)
			&& this.callOnMainThread == other.callOnMainThread
			&& this.waitOnMainThread == other.waitOnMainThread
			&& this.startTime == other.startTime
			&& this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (callOnMainThread ? 1 : 0);
        result = 31 * result + (waitOnMainThread ? 1 : 0);
		// Folds the 64-bit value into an int by XOR-ing its high and low halves; for example,
		// startTime 1 gives 1 and 2^32 gives 1 as well.
		result = 31 * result + (int) (startTime ^ (startTime >>> 32));
		result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CostTimesModel(");
        sb.append("name=").append(name).append(", ");
        sb.append("callOnMainThread=").append(callOnMainThread).append(", ");
        sb.append("waitOnMainThread=").append(waitOnMainThread).append(", ");
        sb.append("startTime=").append(startTime).append(", ");
        sb.append("endTime=");
        return StringBuilderHelper.finish(sb, endTime, ")");
    }
}
