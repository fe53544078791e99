/*
 * Shared Jetty byte buffers holding the http and https scheme names.
 */
package unnamed;

import org.eclipse.jetty.io.Buffer;
import org.eclipse.jetty.io.ByteArrayBuffer;

public abstract class UrlSchemes {

    public static final Buffer HTTP_SCHEME = new ByteArrayBuffer("http");

    public static final Buffer HTTPS_SCHEME = new ByteArrayBuffer("https");
}
