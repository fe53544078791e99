// Stand-in for sardine-android's OkHttpSardine (com.thegrizzlylabs.sardineandroid.impl), which is
// not served: a WebDAV client over okhttp with Basic credentials, PROPFIND for exists() and
// list(), GET for get().
package com.thegrizzlylabs.sardineandroid.impl;

import android.util.Xml;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OkHttpSardine {
    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/></d:prop></d:propfind>";

    private final OkHttpClient client;
    private String authorization;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The header goes on every request from the first; sardine-android's two-argument
     * setCredentials is not preemptive and sends credentials only in answer to a 401 through an
     * authenticator.
     */
    public void setCredentials(String username, String password) {
        this.authorization = Credentials.basic(username, password);
    }

    // A PROPFIND of depth 0: 207 or 2xx means the resource is there, 404 that it is not.
    public boolean exists(String url) throws IOException {
        RequestBody body = RequestBody.create(PROPFIND_BODY, MediaType.get("application/xml; charset=utf-8"));
        Request request = builder(url).header("Depth", "0").method("PROPFIND", body).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return true;
            }
            if (response.code() == 404) {
                return false;
            }
            throw new IOException("PROPFIND " + url + " failed: " + response.code());
        }
    }

    // A PROPFIND of depth 1: the folder itself and each resource in it, one per <response>.
    public List<DavResource> list(String url) throws IOException {
        RequestBody body = RequestBody.create(PROPFIND_BODY, MediaType.get("application/xml; charset=utf-8"));
        Request request = builder(url).header("Depth", "1").method("PROPFIND", body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("PROPFIND " + url + " failed: " + response.code());
            }
            List<DavResource> resources = new ArrayList<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(response.body().charStream());
            String href = null;
            boolean collection = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "href".equals(parser.getName()) && href == null) {
                    href = parser.nextText().trim();
                } else if (event == XmlPullParser.START_TAG && "collection".equals(parser.getName())) {
                    collection = true;
                } else if (event == XmlPullParser.END_TAG && "response".equals(parser.getName())) {
                    resources.add(new DavResource(href, collection));
                    href = null;
                    collection = false;
                }
            }
            return resources;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    // The caller closes the stream, which also releases the connection.
    public InputStream get(String url) throws IOException {
        Response response = client.newCall(builder(url).get().build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("GET " + url + " failed: " + response.code());
        }
        return response.body().byteStream();
    }

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        return builder;
    }
}
