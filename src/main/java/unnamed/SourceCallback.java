package unnamed;

import java.io.IOException;

import org.eclipse.jetty.io.Buffer;

/**
 * With no default methods, every implementer must define all ten callbacks.
 */
public interface SourceCallback {

    public void onStart();

    public void onFinish();

    public void onComplete();

    public void onError(final Throwable e);

    public void onResult(final Buffer senderAddress, final int socketAddress, final Buffer data);

    public void onMessage(final Buffer delimiter) throws IOException;

    public void onRetry();

    public void onAttach(final Buffer parentId, final Buffer interfaceInDex);

    public void onException(final Exception e);
    public void onProgress();

}
