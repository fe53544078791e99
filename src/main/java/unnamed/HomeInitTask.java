/*
 * Runs one of several home-screen actions on a HomeFragment, chosen by the step number given at
 * construction. These actions are a retry dialog, a focus request, the logo-or-placeholder
 * display, the title text, and a default step that loads the configuration. The default step reads
 * and writes the fragment's loading flag, uses its ready flag and spider, and on a failed load
 * posts a new task with step 0 to the host activity's UI thread. Configuration values come from
 * ConfigCenter.get(), and the source-name preference comes from Hawk.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.bumptech.glide.RequestBuilder;
import com.github.tvbox.osc.bean.SourceBean;
import com.kingja.loadsir.core.LoadService;
import com.orhanobut.hawk.Hawk;

public final class HomeInitTask implements Runnable {
    public final int step;
    public final HomeFragment fragment;

    public HomeInitTask(HomeFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                // The retry and cancel buttons are handled by a ControllerHub bound to this
                // fragment and dialog.
                ConfirmDialog dialog = new ConfirmDialog(fragment.hostActivity, "获取配置失败！", 0);
                ControllerHub controllerHub = new ControllerHub(fragment, 9, dialog, false);
                dialog.setButtons(fragment.getString(R.string.cm_retry), fragment.getString(R.string.cm_cancel), controllerHub);
                dialog.show();
                return;
            case 1:
                fragment.focusView.requestFocus();
                return;
            case 2:
                // A non-empty logo address shows the logo view and hides the placeholder; an empty
                // one does the reverse.
                if (!ConfigCenter.get().logo.isEmpty()) {
                    // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
                    // logo is loaded at full size before centerCrop. The icon_box drawable serves
                    // both while loading and on error.
                    RequestBuilder request = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) TimeUtils.load(ConfigCenter.get().logo).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).placeholder(R.drawable.icon_box)).error(R.drawable.icon_box));
                    request.into(fragment.logoView);
                    fragment.logoView.setVisibility(View.VISIBLE);
                    fragment.placeholderView.setVisibility(View.GONE);
                    return;
                }
                fragment.logoView.setVisibility(View.GONE);
                fragment.placeholderView.setVisibility(View.VISIBLE);
                return;
            case 3:
                SourceBean homeSourceBean = ConfigCenter.get().getHomeSourceBean();
                // When the show_source preference is set (it defaults to false), the title becomes
                // the home source's name. If that source or its name is null or empty, the title
                // is left as it was. Otherwise the title is set to the app name.
                if (Hawk.get("show_source", false)) {
                    if (homeSourceBean != null && homeSourceBean.getName() != null && !homeSourceBean.getName().isEmpty()) {
                        fragment.titleView.setText(homeSourceBean.getName());
                        return;
                    }
                    return;
                }
                fragment.titleView.setText(R.string.app_name);
                return;
            default:
                // The loading flag is cleared and the error callback is shown, if a loadService
                // exists, before the configuration is loaded.
                fragment.loading = false;
                LoadService<?> loadService = fragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(ErrorCallback.class);
                }
                if (ConfigCenter.get().loadConfig(fragment.ready)) {
                    // The jar is loaded only for a non-empty spider. A failed jar load shows a
                    // toast, but home data is still loaded below.
                    if (!ConfigCenter.get().getSpider().isEmpty()) {
                        if (ConfigCenter.get().loadJar(fragment.ready, ConfigCenter.get().getSpider())) {
                            // The success toast appears only when the fragment is not ready and a
                            // spider exists.
                            if (!fragment.ready && fragment.spider != null) {
                                ToastUtils.show(fragment.getString(R.string.cm_load_success));
                            }
                        } else {
                            ToastUtils.show("获取JAR失败！");
                        }
                    }
                    // Home data loads whenever loadConfig succeeds, whatever the jar result.
                    fragment.loadHomeData();
                    return;
                } else if (!fragment.loading) {
                    // On a failed configuration load, step 0 is posted so that the retry dialog is
                    // built on the UI thread.
                    fragment.hostActivity.runOnUiThread(new HomeInitTask(fragment, 0));
                    return;
                } else {
                    return;
                }
        }
    }
}
