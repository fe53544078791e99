package unnamed;

/**
 * Holds shared scheme constants for plain and TLS web addresses.
 */
public abstract class UrlSchemes {

    public static final UrlScheme HTTP_SCHEME = new UrlScheme("http");

    public static final UrlScheme HTTPS_SCHEME = new UrlScheme("https");
}
