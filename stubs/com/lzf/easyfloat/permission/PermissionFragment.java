// Stand-in for EasyFloat's PermissionFragment (com.lzf.easyfloat.permission), which is not served:
// the headless fragment that asks for the overlay permission and holds the pending callback.
package com.lzf.easyfloat.permission;

import android.app.Fragment;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionFragment extends Fragment {
    // The callback of the request in progress; cleared once it has been told the result.
    public static OnPermissionResult onPermissionResult;
}
