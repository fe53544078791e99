// Stand-in for EasyFloat's float-window permission callback (com.lzf.easyfloat.interfaces), which
// is not served: told whether the overlay permission was granted.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void onGranted();

    void onDenied(String reason);
}
