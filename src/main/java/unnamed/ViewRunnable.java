/*
 * Runs one of three deferred actions chosen by mode, each using the boolean flag. Mode 0 updates
 * the skip-silence state owned by a CompoundHolder and notifies listeners only when the value
 * changes. Mode 1 refreshes a DriveActivity, reloads its folder adapter and then either shows the
 * nodes or posts a follow-up task. Every other mode calls ViewUtils.showKeyboard on a View with
 * the flag.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.util.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.google.android.material.internal.ViewUtils;

public final class ViewRunnable implements Runnable {
    public final boolean flag;
    public final int mode;
    public final Object target;

    public ViewRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                CompoundHolder compoundHolder = ((CompoundHolder) target);
                compoundHolder.getClass();
                int version = Util.SDK_INT;
                CompoundInternal compoundInternal = compoundHolder.owner;
                CheckedState state = compoundInternal.state;
                // Comparing first means event 23 is sent only when the stored value actually
                // changes.
                if (state.skipSilenceEnabled != flag) {
                    state.skipSilenceEnabled = flag;
                    CheckedChange checkedChange = new CheckedChange(flag);
                    state.listeners.sendEvent(23, checkedChange);
                    return;
                }
                return;
            case 1:
                DriveTaskHolder listener = (DriveTaskHolder) target;
                listener.getClass();
                int sessionCode = DriveActivity.sessionCode;
                DriveActivity driveActivity = (DriveActivity) listener.activity;
                driveActivity.refresh();
                BaseQuickAdapter listAdapter = driveActivity.folderAdapter;
                // When flag is false, the adapter update and a TaskRunnable with code 16 posted 50
                // ms later run inside a try that swallows any failure.
                if (!flag) {
                    try {
                        listAdapter.setNewData(driveActivity.folderList);
                        driveActivity.contentView.postDelayed(new TaskRunnable(listener, 16), 50);
                        return;
                    } catch (Throwable th) {
                        return;
                    }
                } else {
                    // When flag is true, the folder list goes to the adapter and is also passed to
                    // showNodes.
                    listAdapter.setNewData(driveActivity.folderList);
                    driveActivity.showNodes(driveActivity.folderList);
                    return;
                }
            // Any mode other than 0 or 1 lands here, with target cast to a View.
            default:
                ViewUtils.showKeyboard((View) target, flag);
        }
    }
}
