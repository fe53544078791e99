// Stand-in for EasyFloat's OnInvokeView (not served): set-up of the float's layout view.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
