package unnamed;

import java.util.HashMap;

/** Result of parsing a play URL: the parsed source with who parsed it and its headers, or failure. */
public interface ParseCallback {
    /**
     * headers may be null; the JSON parse path passes null.
     */
    void onParseResult(String mediaUrl, String parserName, HashMap headers);

    void onParseFailed();
}
