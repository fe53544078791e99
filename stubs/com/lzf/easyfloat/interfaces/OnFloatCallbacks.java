// Stand-in for EasyFloat's OnFloatCallbacks (not served): the float was made, or dismissed.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);

    void dismiss();
}
