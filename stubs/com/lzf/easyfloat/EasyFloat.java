// Stand-in for EasyFloat's float window builder (com.lzf.easyfloat.EasyFloat), which is not
// served: shows the layout view in an overlay window of the app and removes it by its tag.
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;

public final class EasyFloat {
    private static final HashMap<String, Builder> shown = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag) {
        Builder builder = shown.remove(tag);
        if (builder != null) {
            builder.windowManager().removeView(builder.layout);
            if (builder.callbacks != null) builder.callbacks.dismiss();
        }
    }

    public static final class Builder {
        final Context context;
        String tag;
        ShowPattern pattern;
        View layout;
        OnInvokeView invokeView;
        OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The pattern is stored but never read: every float goes into an application overlay
         * window, whereas EasyFloat uses it to choose between a window of the current activity and
         * a system float.
         */
        public Builder setShowPattern(ShowPattern pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setLayout(View layout, OnInvokeView invokeView) {
            this.layout = layout;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        WindowManager windowManager() {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        public void show() {
            if (invokeView != null) invokeView.invoke(layout);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(layout.getLayoutParams().width,
                    layout.getLayoutParams().height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            windowManager().addView(layout, params);
            shown.put(tag, this);
            if (callbacks != null) callbacks.createdResult(true, null, layout);
        }
    }
}
