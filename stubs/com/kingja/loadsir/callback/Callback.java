// Stand-in for the unserved LoadSir library (com.kingja.loadsir): a page state whose layout
// covers the registered view while it is shown.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    // Called when the user taps a state page, so the page can load again.
    public interface OnReloadListener {
        void onReload(View v);
    }

    // The layout resource of this state.
    protected abstract int onCreateView();

    // Inflates the state's layout; a tap on it goes to the listener.
    public View createView(Context context, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        if (listener != null) {
            view.setOnClickListener(listener::onReload);
        }
        return view;
    }
}
