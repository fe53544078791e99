package com.github.catvod.crawler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the Python spiders by site key; App clears them when the process ends.
 */
public final class PyLoader {
    /**
     * A concurrent map, so spiders may be added while clear() empties it.
     */
    public static final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();

    public static void clear() {
        spiders.clear();
    }
}
