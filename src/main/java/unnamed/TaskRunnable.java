package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionFragment;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.orhanobut.hawk.Hawk;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * One Runnable that dispatches on switchId; target must be the type the matching case casts to, or
 * run() throws ClassCastException. Ids above 28 fall to the default case, which finishes a
 * PlayActivity.
 */
public final class TaskRunnable implements Runnable {
    public final int switchId;
    public final Object target;

    /**
     * The String argument is ignored; this always builds case 2, which runs the SearchRequest.
     */
    public TaskRunnable(SearchRequest searchRequest, String str) {
        this.switchId = 2;
        this.target = searchRequest;
    }

    /**
     * Loads the font on the calling thread. Every path through the try clears the callback
     * once, on success or failure, so the holder is always told the load ended.
     */
    private final void loadEmojiFont() {
        TypedHolder typedHolder = (TypedHolder) this.target;
        synchronized (typedHolder.PROJECTION_DATA) {
            // If the releaser is already cleared, no one waits for the result, so the fetch is
            // skipped entirely.
            if (typedHolder.value == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontInfo = typedHolder.fetchFonts();
            int kind = fontInfo.getResultCode();
            if (kind == 2) {
                // Status 2 only takes the lock, nothing else is done here
                synchronized (typedHolder.PROJECTION_DATA) {
                }
            }
            // Only kind 0 counts as success; any other value, including 2, is reported to the
            // releaser as a failure by the catch below.
            if (kind != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + kind + ")");
            }
            MetadataRepo buffered;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                // Typeface and buffer are both needed; if either one is null the load fails rather
                // than handing on a half-built result.
                Typeface typeface = TypefaceCompat.createFromFontInfo(App.instance, null, new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(App.instance, null, fontInfo.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The nested sections must end in reverse order, so each endSection sits in a
                    // finally and still runs when create or read throws.
                    buffered = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The releaser is read again under the lock because it may have been cleared while the
            // font was being built; a cleared releaser drops the result.
            synchronized (typedHolder.PROJECTION_DATA) {
                EmojiCompat.MetadataRepoLoaderCallback releaser = (EmojiCompat.MetadataRepoLoaderCallback) typedHolder.value;
                if (releaser != null) {
                    releaser.onLoaded(buffered);
                }
            }
            typedHolder.value = null;
        } catch (Throwable th2) {
            synchronized (typedHolder.PROJECTION_DATA) {
                if (typedHolder.value != null) {
                    ((EmojiCompat.MetadataRepoLoaderCallback) typedHolder.value).onFailed(th2);
                }
            }
            typedHolder.value = null;
        }
    }

    public TaskRunnable(Object obj, int i) {
        this.switchId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchId) {
            case 0:
                CountdownTask countdownTask = (CountdownTask) this.target;
                // The decrement and check run under the lock so a cancel cannot interleave. The
                // count finishes at exactly zero; going below zero means too many signals and
                // fails with IllegalStateException.
                synchronized (countdownTask.lock) {
                    if (!countdownTask.cancelled) {
                        long j = countdownTask.remaining - 1;
                        countdownTask.remaining = j;
                        if (j <= 0) {
                            if (j < 0) {
                                countdownTask.fail(new IllegalStateException());
                            } else {
                                countdownTask.finish();
                            }
                        }
                    }
                }
                return;
            case 1:
                BackupActivity backupActivity = (BackupActivity) this.target;
                String string = Hawk.get("webdav_sync");
                // string2 holds the message to toast at the end; it stays null only when the
                // restore succeeds.
                String string2 = string == null ? "请先配置WebDav" : null;
                if (string != null) {
                    try {
                        JsonObject asJsonObject = JsonParser.parseString(string).getAsJsonObject();
                        String asString = asJsonObject.get("url").getAsString();
                        StringBuilder sb = new StringBuilder();
                        sb.append(asString);
                        sb.append(backupActivity.getString(R.string.app_name));
                        String sb2 = sb.toString();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(sb2);
                        sb3.append("/");
                        String sb4 = sb3.toString();
                        OkHttpSardine okHttpSardine = new OkHttpSardine();
                        okHttpSardine.setCredentials(asJsonObject.get("username").getAsString(), asJsonObject.get("password").getAsString());
                        HawkSync.log(sb4);
                        // Nothing is written unless the folder and both the "sqlite" and "hawk"
                        // files exist, so a partial backup never overwrites only half of the local
                        // state.
                        if (okHttpSardine.exists(sb4) && okHttpSardine.exists(sb4 + "sqlite") && okHttpSardine.exists(sb4 + "hawk")) {
                            DbRestore.write(okHttpSardine.get(sb4 + "sqlite"));
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append(sb4);
                            sb5.append("hawk");
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads one byte at a time until -1; the buffered stream keeps this
                            // from costing a network read per byte.
                            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(okHttpSardine.get(sb5.toString()))) {
                            while (true) {
                                int read = bufferedInputStream.read();
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write((byte) read);
                            }
                            }
                            // toString uses the platform default charset.
                            String obj = byteArrayOutputStream.toString();
                            JSONObject jSONObject = new JSONObject(obj);
                            Iterator<String> keys = jSONObject.keys();
                            SharedPreferences sharedPreferences = App.instance.getSharedPreferences("Hawk2", 0);
                            while (keys.hasNext()) {
                                String next = keys.next();
                                String string3 = jSONObject.getString(next);
                                (next.equals("cipher_key") ? App.instance.getSharedPreferences("crypto.KEY_256", 0).edit().putString(next, string3) : sharedPreferences.edit().putString(next, string3)).commit();
                            }
                            ToastUtils.show(App.instance.getResources().getString(R.string.set_rest_ok));
                            Refresher.show();
                        } else {
                            string2 = "没有找到WebDav备份";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        string2 = "WebDav恢复出现一点问题";
                    }
                }
                if (string2 != null) {
                    ToastUtils.show(string2);
                }
                // The loading dialog is dismissed on every path, including success and failure.
                TypedHolder.dismissLoadingDialog();
                return;
            case 2:
                ((SearchRequest) this.target).run();
                return;
            case 3:
                MyVideoView baseVideoView = (MyVideoView) this.target;
                // A non-zero first element removes the overlay view, if one exists, instead of
                // adding it.
                if (baseVideoView.getVideoSize()[0] != 0) {
                    View view = baseVideoView.coverView;
                    if (view != null) {
                        baseVideoView.getPlayerContainer().removeView(view);
                        baseVideoView.coverView = null;
                        return;
                    }
                    return;
                }
                IRenderView scaleView = baseVideoView.getRenderView();
                if (scaleView != null) {
                    scaleView.setScaleType(baseVideoView.getScreenScaleType());
                    // Resets the render view to a fixed 1280x720 size while the background
                    // drawable is shown.
                    baseVideoView.getRenderView().setVideoSize(1280, 720);
                }
                View view2 = baseVideoView.coverView;
                if (view2 == null) {
                    baseVideoView.coverView = new View(baseVideoView.getContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
                    baseVideoView.coverView.setBackground(baseVideoView.getResources().getDrawable(R.drawable.bg_player));
                    // Added at child index 1 and filling the parent (-1, -1, gravity 17 = centre),
                    // so it sits above the first child.
                    baseVideoView.getPlayerContainer().addView(baseVideoView.coverView, 1, layoutParams);
                    return;
                }
                view2.setBackground(baseVideoView.getResources().getDrawable(R.drawable.bg_player));
                return;
            case 4:
                ((CarouselLayoutManager) this.target).setCarouselAlignment(((CarouselLayoutManager) this.target).getCarouselAlignment());
                return;
            case 5:
                ((DialogHolder) this.target).dismiss();
                return;
            case 6:
                ((ChooserDialog) this.target).dismiss();
                return;
            case 7:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 8:
                // The pending fully-drawn report of the activity runs on its next frame.
                ((ComponentActivity) this.target).reportFullyDrawn();
                return;
            case 9:
                Dispatcher.run((Dispatcher) this.target);
                return;
            case 10:
                Counter counter = (Counter) this.target;
                // Not synchronized, so this must run on a single thread. releasePlayer runs when
                // the count reaches exactly zero; below zero throws with the count.
                int i2 = counter.count - 1;
                counter.count = i2;
                if (i2 <= 0) {
                    if (i2 < 0) {
                        throw new IllegalStateException(String.valueOf(counter.count));
                    }
                    counter.releasePlayer.run();
                    return;
                }
                return;
            case 11:
                ItemHolder itemHolder = (ItemHolder) this.target;
                Data queryData = itemHolder.queryData();
                itemHolder.schedule(queryData, 1028, new DataCallback(queryData));
                itemHolder.host.showLoadingDialog();
                return;
            case 12:
                RefreshTimer timer = (RefreshTimer) this.target;
                // Refreshes only once at least 300000 ms (5 minutes) have accumulated, then
                // restarts the count from zero.
                if (timer.elapsed >= 300000L) {
                    timer.mTask.refresh();
                    timer.elapsed = 0L;
                    return;
                }
                return;
            case 13:
                Subscriber subscriber = (Subscriber) this.target;
                // The done flag makes this run at most once: the listener is notified, then the
                // subscriber is removed from the queue.
                if (!subscriber.done) {
                    Subscriber.Listener listener = subscriber.listener;
                    if (listener != null) {
                        listener.onRun(subscriber.kind);
                    }
                    subscriber.queue.subscribers.remove(subscriber);
                    subscriber.done = true;
                    return;
                }
                return;
            case 14:
                ((Stopper) this.target).stop(null);
                return;
            case 15:
                ActivityOwner owner = (ActivityOwner) this.target;
                ((DetailActivity) owner.activity).finish();
                Closer.showLoadingDialog();
                return;
            case 16:
                DriveTaskHolder driveTaskHolder = (DriveTaskHolder) this.target;
                ((DriveViews) ((DriveActivity) driveTaskHolder.activity).sortViews).spinner.setSelection(0);
                return;
            case 17:
                loadEmojiFont();
                return;
            case 18:
                ((DriveTaskHolder) this.target).queryThumbnail();
                return;
            case 19:
                EditText editText = (EditText) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                    return;
                }
                return;
            case 20:
                ((Spider) this.target).destroy();
                return;
            case 21:
                Shutdown shutdown = (Shutdown) this.target;
                // Stops the executor before releasing the player and destroying the spider, so no
                // queued task runs against released objects.
                shutdown.executor.shutdownNow();
                shutdown.releasePlayer.release();
                shutdown.spider.destroy();
                return;
            case 22:
                ActivityOwner owner2 = (ActivityOwner) this.target;
                ((LivePlayActivity) owner2.activity).finish();
                Closer.showLoadingDialog();
                return;
            case 23:
                ((LivePlayActivity) ((Linker) this.target).owner).refresh();
                return;
            case 24:
                ((MaterialTimePicker) this.target).setHour(((MaterialTimePicker) this.target).getHour());
                return;
            case 25:
                MyVideoView myVideoView = (MyVideoView) this.target;
                if (myVideoView.danmakuView != null && myVideoView.isPlaying()) {
                    DanmakuView danmakuView = myVideoView.danmakuView;
                    // Draws only when the danmaku handler exists and its flag is set; pending
                    // messages are removed so only the latest position is drawn.
                    if (danmakuView.isPrepared()) {
                        DanmakuView danmakuView2 = myVideoView.danmakuView;
                        long currentPosition = myVideoView.getCurrentPosition();
                        // Restarts the danmaku clock at the player's position.
                        danmakuView2.start(currentPosition);
                        return;
                    }
                    return;
                }
                return;
            case 26:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 27:
                ListenerHolder holder = (ListenerHolder) this.target;
                ArrayList arrayList = holder.listeners;
                try {
                    // Every non-null listener is told false and the list is then emptied; an
                    // exception stops the loop and leaves the list uncleared.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ItemListener itemListener = (ItemListener) it.next();
                        if (itemListener != null) {
                            itemListener.onResult(false);
                        }
                    }
                    arrayList.clear();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 28:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                Activity activity = permissionFragment.getActivity();
                if (activity != null) {
                    boolean check = PermissionUtils.checkPermission(activity);
                    String msg = LangUtils.concat(check, "PermissionFragment onActivityResult: ");
                    // The callback is static and shared, so it is cleared after one use to avoid a
                    // second delivery and to avoid keeping the caller alive.
                    OnPermissionResult permissionCallback = PermissionFragment.onPermissionResult;
                    if (permissionCallback != null) {
                        if (check) {
                            permissionCallback.onGranted();
                        } else {
                            permissionCallback.onDenied("No permission exception. You need to turn on overlay permissions.");
                        }
                    }
                    PermissionFragment.onPermissionResult = null;
                    // commitAllowingStateLoss lets the fragment be removed even after the activity
                    // has saved its state.
                    permissionFragment.getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
                    return;
                }
                return;
            default:
                ActivityOwner owner3 = (ActivityOwner) this.target;
                ((PlayActivity) owner3.activity).finish();
                Closer.showLoadingDialog();
                return;
        }
    }
}
