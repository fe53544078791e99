package unnamed;

/**
 * Browses an Alist server; its config holds the server url and password.
 */
public final class AlistSorter extends FolderSorterBase {
    // The server url without trailing slashes.
    public static String normalizeUrl(String url) {
        String trimmed = url.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    // Headers the Alist web client sends with its API calls.
    public static void prepareRequest(AlistRequest request, String baseUrl) {
        request.header("Accept", "application/json, text/plain, */*");
        request.header("Content-Type", "application/json;charset=UTF-8");
        request.header("Origin", baseUrl);
        // Adds one slash back, so baseUrl should come without trailing slashes.
        request.header("Referer", baseUrl + "/");
    }
}
