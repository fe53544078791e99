/*
 * Serves files from external storage over plain HTTP/1.1. start() binds the first free port from
 * 9978 upward, then loops on the calling thread, handling one connection at a time and closing
 * each one after a single response. serve() reads only the request line and answers 404 unless the
 * path is under /file/ and names an existing file; otherwise it streams that file. getUrl() builds
 * the client address from the port kept in the static field.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The app's local HTTP server. It listens on the first free port from 9978 and serves local files
 * under /file/ (the path is relative to external storage).
 */
public final class LocalServer {
    /**
     * Stays 9978 until start() binds another port; getUrl() reads it even before start().
     */
    public static int port = 9978;
    private static ServerSocket server;

    // Address of the server on the local network, e.g. http://<lan ip>:9978/; the loopback address
    // when no network is up.
    public String getUrl() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The first IPv4 address of the first interface that is up and not loopback
                    // wins.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return "http://" + address.getHostAddress() + ":" + port + "/";
                    }
                }
            }
        } catch (IOException ignored) {
            // No interfaces to list: fall back to loopback.
        }
        return "http://127.0.0.1:" + port + "/";
    }

    // Binds the first free port and answers requests until the socket is closed.
    public static void start() {
        // The lock lets only the first caller bind; later callers find server set and return,
        // while the accept loop below runs outside the lock.
        synchronized (LocalServer.class) {
            if (server != null) {
                return;
            }
            // Tries ports 9978 through 9998; if all are taken, server stays null and nothing is
            // served.
            for (int candidate = 9978; candidate < 9999; candidate++) {
                try {
                    server = new ServerSocket(candidate);
                    port = candidate;
                    break;
                } catch (IOException ignored) {
                    // Port in use: try the next.
                }
            }
            if (server == null) {
                return;
            }
        }
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(socket);
            } catch (IOException e) {
                ErrorLogger.warn("LocalServer", String.valueOf(e.getMessage()));
            }
        }
    }

    private static void serve(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        OutputStream out = socket.getOutputStream();
        // A request line such as "GET /file/a.mp4 HTTP/1.1" splits into three parts, with parts[1]
        // the path; a stream that ends at once gives no parts and a 404.
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length < 2 || !parts[1].startsWith("/file/")) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Percent-decoding turns Movies/a%20b.mp4 into Movies/a b.mp4.
        String path = URLDecoder.decode(parts[1].substring("/file/".length()), "UTF-8");
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, path);
        // Comparing canonical paths turns away a path like ../x that resolves out of the storage
        // root.
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
