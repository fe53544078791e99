package unnamed;

import java.io.ByteArrayOutputStream;

import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.io.Buffer;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/** Jetty 8 ContentExchange state: an HTTP exchange whose response VariantHolder's SourceCallback role collects. */
public class PendingTask {
    private static final Logger LOG = Log.getLogger(PendingTask.class);

    // The request has been sent in full, the response has been read in full, and both are done.
    public boolean requestComplete;
    public boolean responseComplete;
    public boolean done;

    // Response body buffer, its initial size (from Content-Length) and the charset from Content-Type.
    public ByteArrayOutputStream stream;
    public int bufferSize = 4096;
    public String charset = "utf-8";

    // Response status and headers as they arrive.
    public volatile int responseStatus;
    public final HttpFields responseFields = new HttpFields();

    /** The exchange expired before it finished. */
    public void onExpire() {
        LOG.warn("EXPIRED " + this);
    }

    /** The connection for the exchange could not be made. */
    public void onConnectionFailed(Throwable error) {
        LOG.warn("CONNECTION FAILED " + this, error);
    }

    /** The exchange failed while it ran. */
    public void onException(Throwable exception) {
        LOG.warn("EXCEPTION " + this, exception);
    }

    /** The request has been sent; nothing more to do until the response comes. */
    public void onRequestCommitted() {
    }

    /** Ends the exchange and wakes every thread waiting on it. */
    public synchronized void release() {
        // Set under the same lock before notifyAll, so a woken waiter that checks done sees true.
        done = true;
        notifyWaiters();
    }

    /** Request and response are both done: tells the waiting threads. */
    public synchronized void notifyWaiters() {
        // notifyAll needs this object's monitor, which is why the method is synchronized. Waiters
        // must wait on this same object.
        notifyAll();
    }

    /** Keeps the status line's code. */
    public synchronized void setResponseStatus(int status) {
        // The field is volatile as well, so it can be read without taking the lock.
        responseStatus = status;
    }

    /** Keeps one response header. */
    public synchronized void addResponseHeader(Buffer name, Buffer value) {
        // add keeps earlier values, so a header repeated in the response keeps each of its values.
        responseFields.add(name, value);
    }
}
