/*
 * Application subclass that publishes itself as a static instance and builds a main-thread Handler
 * in its constructor. On create it registers a series of startup tasks, runs them through a
 * manager, and then commits the global LoadSir callbacks used by activities. runOnMainThread posts
 * through the shared instance, so it can only be called after the Application has been
 * constructed. On terminate it clears the Jar, Js and Py loaders, finishes the shutdown target if
 * it is active, and finishes every tracked activity.
 */
package com.github.tvbox.osc.base;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.github.catvod.crawler.JarLoader;
import com.github.catvod.crawler.JsLoader;
import com.github.catvod.crawler.PyLoader;
import com.github.tvbox.osc.startup.AutoSizeTask;
import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.startup.DatabaseTask;
import com.github.tvbox.osc.startup.HawkTask;
import com.github.tvbox.osc.startup.JsTask;
import com.github.tvbox.osc.startup.LocalTask;
import com.github.tvbox.osc.startup.OkGoTask;
import com.github.tvbox.osc.startup.PlayerTask;
import com.github.tvbox.osc.startup.WebTask;
import com.kingja.loadsir.core.LoadSir;

import java.lang.reflect.InvocationTargetException;

import unnamed.ShutdownTarget;
import unnamed.LoadSirHelper;
import unnamed.TimeoutCallback;
import unnamed.EmptyCallback;
import unnamed.ActivityStack;
import unnamed.DiskCache;
import unnamed.ErrorCallback;
import unnamed.MainHandlerFactory;
import unnamed.CropFragment;

public class App extends MultiDexApplication {
    /**
     * Assigned in the constructor; it stays null until the Application object exists, and
     * runOnMainThread dereferences it.
     */
    public static App instance;
    public static Boolean enabled = true;
    /**
     * Built once per process: from MainHandlerFactory on API 28 and later, otherwise through the
     * reflective path below.
     */
    public final Handler mainHandler;

    // 静态方法
    public static void runOnMainThread(Runnable runnable) {
        instance.mainHandler.post(runnable);
    }

    // 默认构造函数
    public App() {
        instance = this;
        mainHandler = Build.VERSION.SDK_INT >= 28
                ? MainHandlerFactory.createHandler(Looper.getMainLooper())
                : createHandlerByReflection(Looper.getMainLooper());
    }

    /**
     * Asks reflection for the three-argument Handler constructor and passes async = true. If the
     * constructor cannot be found or reached, it logs and falls back to a plain Handler on the
     * same looper. If the constructor itself throws, the cause is rethrown unchanged when it is a
     * RuntimeException or Error, and wrapped in a RuntimeException otherwise.
     */
    private Handler createHandlerByReflection(Looper looper) {
        Handler handler;
        try {
            handler = Handler.class
                    .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            handler = new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
        return handler;
    }

    @Override
    public final void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        JarLoader.clear();
        JsLoader.clear();
        PyLoader.clear();
        // The target may be absent; it is finished only when present and still marked active.
        ShutdownTarget target = (ShutdownTarget) CropFragment.getInstance().target;
        if (target != null && target.active) {
            target.finish();
        }
        // Runs last, after the loaders are cleared and the target has been finished.
        ActivityStack.finishAll();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // 构建启动任务管理器
        DiskCache startup = new DiskCache();
        startup.register(new HawkTask());        // 数据持久化存储
        startup.register(new AutoSizeTask());    // 屏幕适配
        startup.register(new LocalTask());       // 本地资源处理
        startup.register(new OkGoTask());        // 网络请求框架初始化
        startup.register(new DatabaseTask());    // 数据库初始化
        startup.register(new PlayerTask());      // 播放器初始化
        startup.register(new CleanTask());       // 清理旧缓存
        startup.register(new JsTask());          // JS引擎初始化
        startup.register(new WebTask());         // WebView初始化
        startup.register(new CrashTask());       // 异常捕获初始化

        // 执行所有初始化任务
        LoadSirHelper manager = startup.create(this);
        // start is called before run on the same manager, synchronously inside onCreate.
        manager.start();
        manager.run();

        // 注册页面状态管理框架
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .commit();
    }
}
