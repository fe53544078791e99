package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.bumptech.glide.RequestBuilder;
import com.github.tvbox.osc.bean.SourceBean;
import com.kingja.loadsir.core.LoadService;
import com.orhanobut.hawk.Hawk;

/**
 * Runs one of several home-screen steps. Step 0 shows the config retry dialog, 1 restores focus, 2
 * sets the logo, 3 sets the title, and any other value loads the config.
 */
public final class HomeInitTask implements Runnable {
    public final int step;
    public final HomeFragment homeActivity;

    public HomeInitTask(HomeFragment homeActivity, int i) {
        this.step = i;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                HomeFragment mainActivity = homeActivity;
                ConfirmDialog setTip = new ConfirmDialog(mainActivity.hostActivity, "获取配置失败！", 0);
                ControllerHub controllerHub = new ControllerHub(mainActivity, 9, setTip, false);
                setTip.setButtons(mainActivity.getString(R.string.cm_retry), mainActivity.getString(R.string.cm_cancel), controllerHub);
                setTip.show();
                return;
            case 1:
                homeActivity.focusView.requestFocus();
                return;
            case 2:
                HomeFragment mainActivity2 = homeActivity;
                // An empty logo hides the logo view and shows the placeholder view instead.
                if (!ConfigCenter.get().logo.isEmpty()) {
                    RequestBuilder placeholder = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) TimeUtils.load(ConfigCenter.get().logo).centerCrop()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).placeholder(R.drawable.icon_box)).error(R.drawable.icon_box));
                    placeholder.into(mainActivity2.logoView);
                    mainActivity2.logoView.setVisibility(View.VISIBLE);
                    mainActivity2.placeholderView.setVisibility(View.GONE);
                    return;
                }
                mainActivity2.logoView.setVisibility(View.GONE);
                mainActivity2.placeholderView.setVisibility(View.VISIBLE);
                return;
            case 3:
                HomeFragment mainActivity3 = homeActivity;
                SourceBean homeSourceBean = ConfigCenter.get().getHomeSourceBean();
                // With show_source off the title is the app name. With it on and no usable home
                // source name, the title is left unchanged.
                if (Hawk.get("show_source", false)) {
                    if (homeSourceBean != null && homeSourceBean.getName() != null && !homeSourceBean.getName().isEmpty()) {
                        mainActivity3.titleView.setText(homeSourceBean.getName());
                        return;
                    }
                    return;
                }
                mainActivity3.titleView.setText(R.string.app_name);
                return;
            default:
                HomeFragment mainActivity4 = homeActivity;
                // loading is cleared before the config load. The retry dialog below is shown only
                // if it is still false afterwards.
                mainActivity4.loading = false;
                LoadService<?> loadService = mainActivity4.loadService;
                if (loadService != null) {
                    loadService.showCallback(ErrorCallback.class);
                }
                if (ConfigCenter.get().loadConfig(mainActivity4.ready)) {
                    // A failed jar load only shows a toast. Home data is still loaded as long as
                    // the config loaded.
                    if (!ConfigCenter.get().getSpider().isEmpty()) {
                        if (ConfigCenter.get().loadJar(mainActivity4.ready, ConfigCenter.get().getSpider())) {
                            // The success toast appears only when the activity is not ready and a
                            // spider exists.
                            if (!mainActivity4.ready && mainActivity4.spider != null) {
                                String string = mainActivity4.getString(R.string.cm_load_success);
                                ToastUtils.show(string);
                            }
                        } else {
                            ToastUtils.show("获取JAR失败！");
                        }
                    }
                    mainActivity4.loadHomeData();
                    return;
                } else if (!mainActivity4.loading) {
                    // The dialog is posted to the UI thread through runOnUiThread.
                    mainActivity4.hostActivity.runOnUiThread(new HomeInitTask(mainActivity4, 0));
                    return;
                } else {
                    return;
                }
        }
    }
}
