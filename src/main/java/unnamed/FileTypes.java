/*
 * Decides by extension whether the player opens a file, from a fixed set of lower-case video,
 * audio and playlist extensions.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File types the player opens, by extension.
 */
public final class FileTypes {
    private static final Set<String> MEDIA = new HashSet<>(Arrays.asList(
            "mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "ts", "m2ts", "mpg", "mpeg", "m4v", "3gp", "rmvb", "rm", "vob", "iso", "m3u8",
            "mp3", "flac", "wav", "aac", "m4a", "ogg", "wma", "ape"));

    public static boolean isSupported(String fileType) {
        // Null gives false; case is folded with the root locale, so "MKV" matches whatever the
        // device language.
        return fileType != null && MEDIA.contains(fileType.toLowerCase(Locale.ROOT));
    }
}
