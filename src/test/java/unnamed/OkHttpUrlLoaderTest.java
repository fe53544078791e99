/*
 * Checks that the OkHttp model loader for Glide fetches a URL's bytes. A MockWebServer returns a
 * short byte body, the fetcher built by buildLoadData streams it to a callback, and the test
 * compares the path requested and the bytes received. The callback may run on another thread, so a
 * latch makes the test wait for it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUrlLoaderTest {

    @Test
    public void loadsImageBytesFromServer() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
            server.start();
            GlideUrl url = new GlideUrl(server.url("/logo.png").toString());
            // The width, height and options are passed in, yet the body must come back byte for
            // byte.
            ModelLoader.LoadData data = new OkHttpUrlLoader(new OkHttpClient()).buildLoadData(url, 100, 100, new Options());
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            CountDownLatch done = new CountDownLatch(1);
            // Both callbacks count down so a failed load does not hold up await; got then stays
            // empty and the byte comparison fails.
            data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
                @Override
                public void onDataReady(Object stream) {
                    try {
                        ((InputStream) stream).transferTo(got);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    done.countDown();
                }

                @Override
                public void onLoadFailed(@NonNull Exception e) {
                    done.countDown();
                }
            });
            // await returns after 10 seconds even if no callback came.
            done.await(10, TimeUnit.SECONDS);
            // cleanup is called only after the stream has been read into got.
            data.fetcher.cleanup();
            assertEquals("/logo.png", server.takeRequest().getPath());
            // Both sides become ByteStrings so equality compares contents, not array identity.
            assertEquals(new Buffer().write(png).readByteString(), new Buffer().write(got.toByteArray()).readByteString());
        }
    }
}
