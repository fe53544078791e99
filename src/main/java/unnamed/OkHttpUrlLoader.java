/*
 * Glide model loader that turns a GlideUrl model into load data whose fetcher streams that URL
 * through the OkHttp client given at construction.
 */
package unnamed;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader implements ModelLoader {
    public final Call.Factory callFactory;

    public OkHttpUrlLoader(OkHttpClient client) { callFactory = client; }

    /**
     * Accepts every model, but the cast means a model that is not a GlideUrl throws
     * ClassCastException instead of returning false.
     */
    @Override public final boolean handles(Object model) {
        GlideUrl url = (GlideUrl) model;
        return true;
    }

    @Override public final LoadData buildLoadData(Object model, int width, int height,
                                                 Options options) {
        GlideUrl url = (GlideUrl) model;
        return new LoadData(url, new OkHttpStreamFetcher(callFactory, url));
    }
}
