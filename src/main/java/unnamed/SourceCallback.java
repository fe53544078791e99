package unnamed;

/**
 * With no default methods, every implementer must define all ten callbacks.
 */
public interface SourceCallback {

    public void onStart();

    public void onFinish();

    public void onComplete();

    public void onError(final Throwable e);

    public void onResult(final BufferProvider senderAddress, final int socketAddress, final BufferProvider data);

    public void onMessage(final BufferRange delimiter);

    public void onRetry();

    public void onAttach(final BufferProvider parentId, final BufferProvider interfaceInDex);

    public void onException(final Exception e);
    public void onProgress();

}
