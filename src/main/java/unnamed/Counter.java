package unnamed;

/**
 * Counts the users of a player; releasePlayer runs when the last one is gone.
 */
public class Counter {
    /**
     * Starts at the value given; releasePlayer is kept for when it reaches zero.
     */
    public int count;
    public final Runnable releasePlayer;

    public Counter(int count, Runnable releasePlayer) {
        this.count = count;
        this.releasePlayer = releasePlayer;
    }
}
