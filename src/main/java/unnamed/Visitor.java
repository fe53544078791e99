package unnamed;

import java.security.MessageDigest;

/** Adds an option's value to a cache key's digest (Glide Option.CacheKeyUpdater). */
public interface Visitor {
    /**
     * Folds value into digest along with the input bytes.
     */
    void updateDigest(byte[] input, Object value, MessageDigest digest);
}
