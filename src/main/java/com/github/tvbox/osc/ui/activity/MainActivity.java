/*
 * Runs the app's main screen: a bottom navigation bar paired with a two-page ViewPager (home and
 * profile), plus the custom-wallpaper flow and the double-press exit. Refresh events either reload
 * the cached home configuration or start a wallpaper change, either by picking a gallery image and
 * cropping it or by downloading the subscription's wallpaper. Gallery pick, crop and crop error
 * all come back through onActivityResult, keyed on request codes 1 and 69. Back presses go from
 * the profile page to home, then into the home fragment, then to exitApp.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigCenter;
import unnamed.Holders;
import unnamed.DownloadCallback;
import unnamed.DownloadTask;
import unnamed.RefreshEvent;
import unnamed.HomeFragment;
import unnamed.LoadingCancelListener;
import unnamed.MainBinding;
import unnamed.MainPagerAdapter;
import unnamed.NavigationListener;
import unnamed.MainPageChangeListener;
import unnamed.ProfileFragment;
import unnamed.ActivityStack;
import unnamed.ToastUtils;
import unnamed.Strings;
import unnamed.TypedHolder;
import unnamed.ViewFinder;

public class MainActivity extends BaseActivity<MainBinding> {

    /**
     * Wallpaper mode carried in the event data that opens the gallery picker; mode 1 uses the
     * subscription wallpaper instead.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * 接口地址
     */
    public String homeUrl;

    /**
     * 订阅名称
     */
    public String homeSourceKey;

    /**
     * 主页推荐类型
     */
    public Integer homeRecMode;

    /**
     * doh索引
     */
    public Integer homeDohIndex;

    /**
     * Filled by setupViews with the home fragment at index 0 and the profile fragment at index 1;
     * onBackPressed casts index 0, so this order must not change.
     */
    public final ArrayList fragments = new ArrayList<>();

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refresh(RefreshEvent event) {
        // 重新加载接口配置
        if (event.type == 37) {
            loadHomeConfig();
        }
        // 更换壁纸
        else if (event.type == 42) {
            // event.data must hold an Integer for this unboxing cast, otherwise a
            // ClassCastException is thrown.
            int mode = (int) event.data;
            // 调用本地相册选择了自定义壁纸
            if (mode == DEFAULT_MODE) {
                startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), 1);
            }
            // 使用订阅配置的壁纸
            else if (mode == 1) {
                if (!ConfigCenter.get().wallpaper.isEmpty()) {
                    String url = ConfigCenter.get().wallpaper;
                    if (url.indexOf("?") > 0) {
                        url = Strings.appendParams(new StringBuilder(), url, "&size=720x1280");
                    } else {
                        url = Strings.appendParams(new StringBuilder(), url, "?size=720x1280");
                    }

                    // The same "load_wp" tag is given to the download task below, which ties this
                    // cancel listener to that task; keep the two strings equal.
                    LoadingCancelListener cancelListener = new LoadingCancelListener("load_wp");
                    TypedHolder.dismissLoadingDialog();
                    Holders.loadingDialog.showLoadingDialog(this, "订阅壁纸下载中...", cancelListener);

                    // Downloads into the app's files directory, the same directory where startCrop
                    // writes its "wp" output.
                    new DownloadTask(url)
                            .tag("load_wp")
                            .execute(new DownloadCallback(this, getFilesDir().getAbsolutePath()));
                } else {
                    ToastUtils.show("当前订阅没有配置壁纸");
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Worked mapping for the switch below: request 69 with RESULT_ERROR becomes case 96;
        // request 69 with any other result stays 69; request 1 stays 1.
        super.onActivityResult(requestCode, resultCode, data);
        // The crop screen reports an error by result code 96 under its request code 69.
        switch (requestCode == 69 && resultCode == CropActivity.RESULT_ERROR ? 96 : requestCode) {
            // Crop 错误
            case 96: {
                Throwable e = (Throwable) data.getSerializableExtra("com.kevin.crop.Error");
                // Falls back to a fixed message when the crop screen did not attach an error.
                ToastUtils.show(e != null ? e.getMessage() : "图片裁剪失败");
            }
            break;
            // Crop 完成后
            case 69: {
                // Only checks that an output uri came back; the uri value itself is not passed on,
                // and the background is applied with the flag true.
                if (data != null) {
                    Uri uri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if (uri != null) {
                        applyWindowBackground(true);
                    }
                }
            }
            break;
            // 本地相册选择图片
            case 1: {
                // A cancelled gallery pick returns another result code and is ignored, so no crop
                // starts.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        startCrop(uri);
                    }
                }
            }
            break;
        }
    }

    /**
     * 加载接口配置
     */
    public final void loadHomeConfig() {
        // 桌面接口
        homeUrl = ConfigCenter.get().getHomeSite().getUrl();
        // 订阅名称
        homeSourceKey = ConfigCenter.get().getHomeSourceBean().getKey();
        // 推荐类型
        homeRecMode = Hawk.get("home_rec", 1);
        // doh索引
        homeDohIndex = TypedHolder.getDohIndex();
    }

    /**
     * 开始裁剪
     */
    public final void startCrop(Uri uri) {
        // 屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        // The screen's pixel size drives both the crop aspect ratio and the output size limit
        // below.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 目标文件
        Uri destination = Uri.fromFile(new File(getFilesDir().getAbsolutePath(), "wp"));
        // 传入裁剪之前的 uri 和裁剪之后的 uri
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.kevin.crop.InputUri", uri);
        bundle.putParcelable("com.kevin.crop.OutputUri", destination);

        // 设置裁剪的时候宽高比固定
        bundle.putBoolean("com.kevin.crop.AspectRatioSet", true);
        // Locks the crop frame to the screen ratio, e.g. a 1080x1920 screen gives 1080:1920, so
        // the image fills the window.
        bundle.putFloat("com.kevin.crop.AspectRatioX", width);
        bundle.putFloat("com.kevin.crop.AspectRatioY", height);
        // 设置输出尺寸
        bundle.putBoolean("com.kevin.crop.MaxSizeSet", true);
        // Caps the saved image at screen resolution, e.g. no larger than 1080x1920 on that screen.
        bundle.putInt("com.kevin.crop.MaxSizeX", width);
        bundle.putInt("com.kevin.crop.MaxSizeY", height);

        intent.setClass(this, CropActivity.class);
        intent.putExtras(bundle);
        // Request code 69 is the crop case in onActivityResult.
        startActivityForResult(intent, 69);
    }

    @Override
    public final MainBinding createBinding() {
        // Inflated with no parent; the root is cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id is updated before each lookup, so the exception below names the first view that is
        // missing.
        int id = R.id.tab_layout;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(id, view);
        if (bottomNav != null) {
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(id, view);
            if (viewPager != null) {
                return binding = new MainBinding((LinearLayout) view, bottomNav, viewPager);
            }
        }
        // E.g. if tab_layout exists but view_pager does not, id is R.id.view_pager at this point
        // and that is the name reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        binding.bottomNav.setBackgroundResource(R.color.color_000000_30);
        fragments.add(new HomeFragment());
        fragments.add(new ProfileFragment());
        binding.viewPager.setAdapter(new MainPagerAdapter(MainActivity.this, getSupportFragmentManager()));
        // The limit equals the fragment count (2), so the pager keeps both pages alive instead of
        // recreating them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this));
        binding.viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // 加载接口配置
        loadHomeConfig();
    }

    /**
     * Starts at 0, so the first back press always gives a huge interval and shows the exit prompt.
     */
    public long lastBackTime = 0;

    /**
     * 退出软件
     */
    public final void exitApp() {
        long interval = System.currentTimeMillis() - lastBackTime;
        // E.g. a press at 10,000 ms after one at 9,000 ms gives 1,000 ms, which is not over 2,000,
        // so the app exits; exactly 2,000 also exits.
        if (interval > 2_000) {
            ToastUtils.show(getString(R.string.hm_exit));
            lastBackTime = System.currentTimeMillis();
        } else {
            // 关闭所有打开的Activity
            for (Activity activity : ActivityStack.getActivities()) {
                // Finishes every activity that ActivityStack returns before the process is killed.
                activity.finish();
            }
            // 杀死应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public final void onBackPressed() {
        // 我的页
        if (binding.viewPager.getCurrentItem() == 1) {
            // On the profile page, back returns to the home page instead of exiting.
            binding.viewPager.setCurrentItem(0);
        }
        // 首页
        else {
            // Index 0 is the home fragment because setupViews adds it first; this cast depends on
            // that order.
            HomeFragment fragment = (HomeFragment) fragments.get(0);
            // If the home fragment is not attached, back goes straight to the double-press exit
            // check.
            if (!fragment.isAdded()) {
                exitApp();
            } else {
                fragment.onBackPressed(new NavigationListener(this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The same dismiss call used before the wallpaper loading dialog is shown.
        TypedHolder.dismissLoadingDialog();
    }
}
