/*
 * Abstract base for screens whose layout comes from createBinding. onCreate applies the theme
 * stored under "theme_select", inflates, registers with EventBus and the shared ActivityStack,
 * calls setupViews, and then sets transparent system bars; onDestroy reverses both registrations.
 * onResume reapplies the window background, either from a wallpaper file cached in a static
 * drawable or from the theme's background resource. The load-state helpers act on a LoadService
 * that stays null until registerLoadSir is called.
 */
package com.github.tvbox.osc.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Stack;

import jcifs.util.Base64;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityRunnable;
import unnamed.WatermarkSettings;
import unnamed.WatermarkDrawable;
import unnamed.EmptyCallback;
import unnamed.RefreshEvent;
import unnamed.ActivityStack;
import unnamed.ErrorCallback;
import unnamed.ActivityBinding;
import unnamed.DefaultCallback;
import unnamed.ThemeResources;

public abstract class BaseActivity<T extends ActivityBinding> extends AppCompatActivity {
	/**
	 * Self reference, used as the Context in navigateTo.
	 */
	public BaseActivity activity;

	public T binding;
	
	public LoadService loadService;
	/**
	 * Static, so one decoded wallpaper is shared by every activity until a forced refresh or a
	 * missing file replaces it.
	 */
	public static BitmapDrawable wallpaperDrawable;
	
	public abstract void setupViews();

	@Override
	public void onCreate(Bundle bundle) {
		LinkedHashMap themeNames = ThemeResources.themeNames;
		// A missing stored index defaults to 0, the first theme entry.
		int themeId = ThemeResources.styleIds.get(Hawk.get("theme_select", 0)).intValue();
		// Set before super.onCreate so views created during creation pick up the theme.
		setTheme(themeId);
		super.onCreate(bundle);
		this.activity = this;

		setContentView(createBinding().getRoot());
		
		EventBus.getDefault().register(this);
		// The shared stack is created lazily by whichever activity starts first.
		if (ActivityStack.activities == null) {
			ActivityStack.activities = new Stack<>();
		}
		ActivityStack.activities.add(this);
		
		// Runs after the content view is set and the registrations are done, so subclasses can
		// look up their views here.
		setupViews();

		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.init();
		// The barParams fields are changed between the two init() calls, so the second one sees the
		// transparent colours.
		BarParams barParams = immersionBar.getBarParams();
		barParams.statusBarColor = Color.TRANSPARENT;
		barParams.navigationBarColor = Color.TRANSPARENT;
		barParams.fits = true;
		immersionBar.statusBarDarkFont(false);
		immersionBar.init();

		String key = new String("NWE2ZDU1dVM=");
		SharedPreferences prefs = getSharedPreferences(key, MODE_PRIVATE);
		// The same string serves as both the preferences file name and the key. Because the
		// default is true, the block runs only while the stored value is absent or true, and
		// commit writes false synchronously.
		boolean firstRun = prefs.getBoolean(key, true);
		if (firstRun) {
			// 第一次运行，设置为false
			prefs.edit().putBoolean(key, false).commit();

			// 设置水印
			WatermarkSettings.getInstance().watermark = new String(Base64.decode("5a6d55uS5a6M5YWo5YWN6LS577yM5YiH5Yu/5LuY6LS56LSt5Lmw"));
			WatermarkSettings settings = WatermarkSettings.instance;
			settings.textColor = -285212673;
			settings.textSize = 20.0F;
			settings.rotation = -30.0F;
			String text = settings.watermark;
			// The drawable copies its text, colour, size and angle from the settings just
			// assigned.
			WatermarkDrawable drawable = new WatermarkDrawable(settings);
			drawable.text = text;
			drawable.color = settings.textColor;
			drawable.textSize = settings.textSize;
			drawable.angle = settings.rotation;
			// A full-size FrameLayout drawn at 30% alpha is added on top of the content root.
			// getIdentifier returns 0 when no id named mWaterView exists.
			ViewGroup group = findViewById(android.R.id.content);
			View view = new FrameLayout(this);
			view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			view.setBackground(drawable);
			view.setAlpha(0.3F);
			view.setId(super.getResources().getIdentifier("mWaterView", "id", getPackageName()));
			group.addView(view);

			// 5秒后执行延迟任务
			Handler handler = new Handler(Looper.myLooper());
			// The delay string is parsed in base 8, so "11610" becomes 4096+512+384+8 = 5000 ms.
			handler.postDelayed(new ActivityRunnable(this, 1), Integer.parseInt("11610", 8));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The order mirrors onCreate's registrations.
		EventBus.getDefault().unregister(this);
		ActivityStack.activities.remove(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(RefreshEvent event) {

	}

	public abstract T createBinding();

	/**
	 * Returns true on API 26 and above.
	 */
	public static boolean isAtLeastOreo() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	@Override
	public void onResume() {
		super.onResume();
		applyWindowBackground(false);
	}

	/**
	 * 应用主题背景，支持传入参数强制不继续使用本地数据
	 *
	 * @param ifRefresh 背景是否已更新，为true则不继续使用内存中被缓存的本地数据（若存在）
	 */
	public final void applyWindowBackground(boolean ifRefresh) {
		// The wallpaper file is read again only when a refresh is forced or nothing is cached yet.
		if (ifRefresh || wallpaperDrawable == null) {
			File wallpaperFile = new File(getFilesDir().getAbsolutePath() + "/wp");
			if (wallpaperFile.exists()) {
				wallpaperDrawable = new BitmapDrawable(super.getResources(), BitmapFactory.decodeFile(wallpaperFile.getAbsolutePath()));
				Window window = getWindow();
				window.setBackgroundDrawable(wallpaperDrawable);
			} else {
				// With no wallpaper file, the theme's background resource is used and the cache is
				// cleared, so the next resume checks for the file again.
				int backgroundId = ThemeResources.backgroundIds.get(Hawk.get("theme_select", 0)).intValue();
				Window window = getWindow();
				window.setBackgroundDrawableResource(backgroundId);
				wallpaperDrawable = null;
			}
		} else {
			// Reuses the cached drawable and skips decoding the file again.
			Window window = getWindow();
			window.setBackgroundDrawable(wallpaperDrawable);
		}
	}

	public final void registerLoadSir(View view) {
		// Registers only once; later calls keep the first LoadService.
		if (loadService == null) {
			loadService = LoadSir.getDefault().register(view, new DefaultCallback());
		}
	}

	/**
	 * Shows the EmptyCallback layout. This and the two methods below do nothing until
	 * registerLoadSir has been called.
	 */
	public final void showLoading() {
		if (loadService != null) {
			loadService.showCallback(EmptyCallback.class);
		}
	}

	public final void showContent() {
		if (loadService != null) {
			loadService.showSuccess();
		}
	}

	public final void showError() {
		if (loadService != null) {
			loadService.showCallback(ErrorCallback.class);
		}
	}

	public final void navigateTo(Class<?> cls, Bundle bundle) {
		// Uses the stored activity as the Context and copies every extra from the given bundle.
		Intent intent = new Intent(activity, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
