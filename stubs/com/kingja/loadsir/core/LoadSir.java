// Stand-in for the unserved LoadSir library (com.kingja.loadsir): keeps the state callbacks
// the app registers and wraps views so a callback's layout can be swapped in.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public final class LoadSir {
    private static LoadSir instance = new LoadSir(new ArrayList<>());
    final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return instance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    // Wraps the view in a layout that can show any registered callback in its place.
    public LoadService register(View view, Callback.OnReloadListener listener) {
        return new LoadService(view, callbacks, listener);
    }

    public static final class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        // Makes the callbacks added so far the default set.
        public void commit() {
            instance = new LoadSir(callbacks);
        }
    }
}
