package unnamed;

import android.os.Bundle;

import androidx.media3.common.text.Cue;

/** Turns one item into a Bundle; kind 7 (the only one in use) serializes a media3 Cue. */
public final class BundleFunction {
    public final int kind;

    public BundleFunction(int kind) {
        this.kind = kind;
    }

    public Bundle apply(Object item) {
        // Ignores kind: any item that is not a Cue throws a ClassCastException.
        return ((Cue) item).toSerializableBundle();
    }
}
