/*
 * Builds a ContentPayload by passing flags and extras to a platform ContentInfo.Builder made from
 * the clip and source, then wraps the built ContentInfo in its androidx compat type.
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.annotation.RequiresApi;
import androidx.core.view.ContentInfoCompat;

/**
 * ContentBuilder on API 31 and later, over the platform ContentInfo.Builder.
 */
@RequiresApi(31)
public final class ContentBuilderApi31 implements ContentBuilder {
    private final ContentInfo.Builder builder;
    private int flags;

    public ContentBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void addFlags(int flags) {
        // Flags are ORed with the earlier ones, because setFlags on the platform builder replaces
        // the flags it holds instead of adding to them.
        this.flags |= flags;
        builder.setFlags(this.flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(ContentInfoCompat.toContentInfoCompat(builder.build()));
    }
}
