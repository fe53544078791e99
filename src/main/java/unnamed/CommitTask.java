/*
 * Runs as a task that passes the sink's result, as an UnsubscribeResult, to the target's
 * subscription state. Delivery happens while it holds that state's monitor. Both branches of the
 * mode switch run the same commit.
 */
package unnamed;

public final class CommitTask implements Runnable {
    public final int mode;
    public final SubscriptionHolder target;
    public final ResultSink sink;
    public CommitTask(SubscriptionHolder target, ResultSink sink, int mode){
        this.mode = mode;
        this.target = target;
        this.sink = sink;
    }
    @Override
    public final void run(){
        switch(this.mode){
            case 0:
                this.commit();
                return;
            default:
                this.commit();
                return;
        }
    }
    private void commit() {
        SubscriptionState state = target.state;
        // The cast throws ClassCastException if the sink holds any other result type.
        UnsubscribeResult result = (UnsubscribeResult) sink.result;
        // Locking on the state object serializes this delivery with other code that synchronizes
        // on the same state.
        synchronized (state){
            state.deliver(result);
        }
    }
}
