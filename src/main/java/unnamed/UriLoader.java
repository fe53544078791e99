package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;

import java.util.Map;

/** Gives the extractors for a media URI (media3's ExtractorsFactory). */
public interface UriLoader {

    /**
     * Configuration methods return a UriLoader so calls can be chained.
     */
    UriLoader withCallback(BoundedBuffer callback);

    UriLoader setCaching(boolean caching);

	Extractor[] load(Uri uri, Map options);
}
