// Stand-in for the unserved LoadSir library (com.kingja.loadsir): the wrapper around one
// registered view, showing either the view (success) or a callback's layout.
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public final class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View successView;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private View stateView;

    LoadService(View view, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.successView = view;
        this.callbacks = callbacks;
        this.listener = listener;
        loadLayout = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            // The wrapper takes the view's place in its parent.
            int index = parent.indexOfChild(view);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    // Like the library, a state asked for off the main thread is shown on it.
    public void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCallback(type));
            return;
        }
        for (Callback callback : callbacks) {
            if (type.isInstance(callback)) {
                removeState();
                stateView = callback.createView(loadLayout.getContext(), listener);
                successView.setVisibility(View.INVISIBLE);
                loadLayout.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return;
            }
        }
        throw new IllegalArgumentException("Callback not registered: " + type.getName());
    }

    public void showSuccess() {
        removeState();
        successView.setVisibility(View.VISIBLE);
    }

    private void removeState() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
    }
}
