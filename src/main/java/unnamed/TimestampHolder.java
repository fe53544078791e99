/*
 * Holds three nullable Long timestamps that start as null.
 */
package unnamed;

public final class TimestampHolder {

    public Long startTime;
    public Long updateTime;
    public Long endTime;

}
