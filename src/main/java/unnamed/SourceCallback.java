/*
 * Callback interface of ten methods: hooks taking no arguments, error hooks, and methods receiving
 * jetty Buffers for a version, status and reason, message content and name-value pairs; onMessage
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jetty.io.Buffer;

public interface SourceCallback {

    public void onStart();

    public void onFinish();

    public void onComplete();

    public void onError(final Throwable e);

    public void onResult(final Buffer version, final int status, final Buffer reason);

    public void onMessage(final Buffer content) throws IOException;

    public void onRetry();

    public void onAttach(final Buffer name, final Buffer value);

    public void onException(final Exception e);
    public void onProgress();

}
