package unnamed;

/** Told when an RTSP session's setup is done and its tracks can start loading. */
public interface BufferingListener {
    /**
     * Tracks start loading only after this is called.
     */
    void cacheManifest();
}
