/*
 * Base for protocol calls run as tasks: run() calls the subclass's execute() once and logs a
 * CallException as a warning naming the request, so that exception does not leave run().
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** A protocol call that sends one request synchronously when run. */
public abstract class ServiceCall implements Runnable {
    public final Object owner;
    public final UnsubscribeRequest request;

    public ServiceCall(ServiceDescriptor owner, UnsubscribeRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public abstract BaseRequest execute() throws CallException;

    @Override
    public void run() {
        try {
            // run() ignores the response that execute() returns.
            execute();
        } catch (CallException e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, "Sending failed: " + request, e);
        }
    }
}
