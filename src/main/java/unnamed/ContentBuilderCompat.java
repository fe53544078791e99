/*
 * Keeps the clip, source, flags and extras in public fields and makes a ContentInfoCompat only in
 * build(). Set clip and source on the fields before calling build().
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * ContentBuilder for API 30 and lower: fields are filled directly.
 */
public final class ContentBuilderCompat implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Bundle extras;

    @Override
    public void addFlags(int flags) {
        // Flags from each call are kept: adding 1 and then 2 leaves 3.
        this.flags |= flags;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentInfoCompat.Builder(clip, source).setFlags(flags).setExtras(extras).build());
    }
}
