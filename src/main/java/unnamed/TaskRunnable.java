/*
 * Bundles many small deferred actions into one Runnable: the constructor stores a target object
 * and an integer selector, and run() casts the target to the type that selector expects and
 * performs a single action on it. The selector and the target's runtime type must agree, or the
 * cast fails with a ClassCastException when run() executes. The actions range from countdowns and
 * one-shot listeners to restoring settings from a WebDav backup, covering or uncovering the video
 * surface, loading an emoji font, finishing activities and releasing player resources. Any
 * selector without its own case falls to the default branch, which finishes a PlayActivity.
 */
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
 * Both fields are final, so the same instance can be posted several times, and each run repeats
 * the same action on the same target.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 28 have their own case, and every other value takes
     * the default branch.
     */
    public final int switchId;
    /**
     * The object the selected action works on. Its runtime type must be the one that the chosen
     * case casts to.
     */
    public final Object target;

    /**
     * Fixes the selector to 2, so run() just forwards to the search request's own run(). The
     * string argument is not stored.
     */
    public TaskRunnable(SearchRequest searchRequest, String ignored) {
        this.switchId = 2;
        this.target = searchRequest;
    }

    /**
     * Loads the font on the calling thread. Every path through the try clears the callback
     * once, on success or failure, so the holder is always told the load ended.
     */
    private final void loadEmojiFont() {
        // PROJECTION_DATA is the lock for the holder's value field. That field holds the
        // EmojiCompat loader callback while a load is pending, and it is null once the load is
        // over.
        TypedHolder typedHolder = (TypedHolder) this.target;
        synchronized (typedHolder.PROJECTION_DATA) {
            // If the callback is already cleared, no one waits for the result, so the fetch is
            // skipped entirely.
            if (typedHolder.value == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontInfo = typedHolder.fetchFonts();
            int resultCode = fontInfo.getResultCode();
            if (resultCode == 2) {
                // Status 2 only takes the lock, nothing else is done here
                synchronized (typedHolder.PROJECTION_DATA) {
                }
            }
            // Only resultCode 0 counts as success; any other value, including 2, is reported to the
            // callback as a failure by the catch below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceCompat.createFromFontInfo(App.instance, null, new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(App.instance, null, fontInfo.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // sections stay balanced even when typeface or metadata creation throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was being built; a cleared callback drops the result.
            synchronized (typedHolder.PROJECTION_DATA) {
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) typedHolder.value;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            // Clearing the callback after delivery means a later run finds it null and returns at
            // the first check.
            typedHolder.value = null;
        } catch (Throwable error) {
            synchronized (typedHolder.PROJECTION_DATA) {
                if (typedHolder.value != null) {
                    ((EmojiCompat.MetadataRepoLoaderCallback) typedHolder.value).onFailed(error);
                }
            }
            // The failure path clears the callback too, the same as the success path does.
            typedHolder.value = null;
        }
    }

    public TaskRunnable(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchId) {
            case 0:
                // Each run counts one event down under the task's lock. Once the task is
                // cancelled, further runs change nothing.
                CountdownTask countdownTask = (CountdownTask) this.target;
                synchronized (countdownTask.lock) {
                    if (!countdownTask.cancelled) {
                        long remaining = countdownTask.remaining - 1;
                        countdownTask.remaining = remaining;
                        // Example: remaining 1 drops to 0 and finish() is called. A further run
                        // takes it to -1, and fail() receives an IllegalStateException.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                countdownTask.fail(new IllegalStateException());
                            } else {
                                countdownTask.finish();
                            }
                        }
                    }
                }
                return;
            case 1:
                // Restores from WebDav. It reads the saved connection settings from Hawk, checks
                // that the backup exists, replaces the database and then writes each saved
                // preference back.
                BackupActivity backupActivity = (BackupActivity) this.target;
                String webdavConfig = Hawk.get("webdav_sync");
                // message holds the message to toast at the end; it stays null only when the
                // restore succeeds.
                String message = webdavConfig == null ? "请先配置WebDav" : null;
                if (webdavConfig != null) {
                    try {
                        // The stored value is a JSON object with url, username and password
                        // fields. A missing field or malformed JSON throws, and the catch below
                        // turns that into the failure message.
                        JsonObject config = JsonParser.parseString(webdavConfig).getAsJsonObject();
                        String url = config.get("url").getAsString();
                        // No separator is inserted between url and the app name. For example, url
                        // "base/" and app name "X" give the folder "base/X/", with the files
                        // "base/X/sqlite" and "base/X/hawk".
                        StringBuilder appUrlBuilder = new StringBuilder();
                        appUrlBuilder.append(url);
                        appUrlBuilder.append(backupActivity.getString(R.string.app_name));
                        String appUrl = appUrlBuilder.toString();
                        StringBuilder folderUrlBuilder = new StringBuilder();
                        folderUrlBuilder.append(appUrl);
                        folderUrlBuilder.append("/");
                        String folderUrl = folderUrlBuilder.toString();
                        OkHttpSardine sardine = new OkHttpSardine();
                        sardine.setCredentials(config.get("username").getAsString(), config.get("password").getAsString());
                        HawkSync.log(folderUrl);
                        // The folder and both backup files must all exist before anything is
                        // written. If any one is missing, local data stays untouched and only the
                        // not-found message is set.
                        if (sardine.exists(folderUrl) && sardine.exists(folderUrl + "sqlite") && sardine.exists(folderUrl + "hawk")) {
                            // The sqlite file is written first. An exception in the later hawk
                            // steps still ends up in the catch below.
                            DbRestore.write(sardine.get(folderUrl + "sqlite"));
                            StringBuilder hawkUrl = new StringBuilder();
                            hawkUrl.append(folderUrl);
                            hawkUrl.append("hawk");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // The hawk file is read byte by byte into memory. Try-with-resources
                            // closes the stream even if reading throws.
                            try (BufferedInputStream in = new BufferedInputStream(sardine.get(hawkUrl.toString()))) {
                            while (true) {
                                int read = in.read();
                                if (read == -1) {
                                    break;
                                }
                                bytes.write((byte) read);
                            }
                            }
                            // ByteArrayOutputStream.toString() decodes the bytes with the platform
                            // default charset.
                            String json = bytes.toString();
                            JSONObject hawkJson = new JSONObject(json);
                            Iterator<String> keys = hawkJson.keys();
                            SharedPreferences sharedPreferences = App.instance.getSharedPreferences("Hawk2", 0);
                            // Each key is committed on its own. The cipher_key entry goes to the
                            // crypto.KEY_256 preferences, and every other key goes to Hawk2, both
                            // opened in private mode (0).
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = hawkJson.getString(key);
                                (key.equals("cipher_key") ? App.instance.getSharedPreferences("crypto.KEY_256", 0).edit().putString(key, value) : sharedPreferences.edit().putString(key, value)).commit();
                            }
                            // On success the toast and Refresher.show() run here, and message
                            // stays null, so no second toast follows.
                            ToastUtils.show(App.instance.getResources().getString(R.string.set_rest_ok));
                            Refresher.show();
                        } else {
                            message = "没有找到WebDav备份";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = "WebDav恢复出现一点问题";
                    }
                }
                // One of three messages is set on failure: no WebDav config, no backup found, or
                // an exception during the restore.
                if (message != null) {
                    ToastUtils.show(message);
                }
                // The loading dialog is dismissed whether the restore succeeded or not.
                TypedHolder.dismissLoadingDialog();
                return;
            case 2:
                ((SearchRequest) this.target).run();
                return;
            case 3:
                // Toggles a placeholder cover over the player, based on whether getVideoSize()
                // reports a nonzero first entry.
                MyVideoView videoView = (MyVideoView) this.target;
                // Once a size is known, any existing cover is taken out of the container and the
                // field is cleared, so the next run without a size builds a fresh one.
                if (videoView.getVideoSize()[0] != 0) {
                    View cover = videoView.coverView;
                    if (cover != null) {
                        videoView.getPlayerContainer().removeView(cover);
                        videoView.coverView = null;
                        return;
                    }
                    return;
                }
                // With no size yet, the render view gets the player's current scale type and a
                // fixed size of 1280 by 720.
                IRenderView scaleView = videoView.getRenderView();
                if (scaleView != null) {
                    scaleView.setScaleType(videoView.getScreenScaleType());
                    videoView.getRenderView().setVideoSize(1280, 720);
                }
                View cover = videoView.coverView;
                if (cover == null) {
                    videoView.coverView = new View(videoView.getContext());
                    // The values -1, -1 and 17 mean MATCH_PARENT in both directions and
                    // Gravity.CENTER. Index 1 needs the container to already hold at least one
                    // child, and it puts the cover right after that first child.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
                    videoView.coverView.setBackground(videoView.getResources().getDrawable(R.drawable.bg_player));
                    videoView.getPlayerContainer().addView(videoView.coverView, 1, layoutParams);
                    return;
                }
                // An existing cover is reused, and only its background is set again.
                cover.setBackground(videoView.getResources().getDrawable(R.drawable.bg_player));
                return;
            // Passes the current alignment back to its own setter, which re-runs the setter with
            // an unchanged value.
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
                // Another countdown, like case 0 but without a lock. Example: count 1 drops to 0
                // and releasePlayer runs. A run past zero throws, with the negative count such as
                // "-1" as the message.
                Counter counter = (Counter) this.target;
                int remaining = counter.count - 1;
                counter.count = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw new IllegalStateException(String.valueOf(counter.count));
                    }
                    counter.releasePlayer.run();
                    return;
                }
                return;
            case 11:
                // The same queried data is both scheduled with code 1028 and wrapped in the
                // callback. After that, the host's loading dialog is shown.
                ItemHolder itemHolder = (ItemHolder) this.target;
                Data queryData = itemHolder.queryData();
                itemHolder.schedule(queryData, 1028, new DataCallback(queryData));
                itemHolder.host.showLoadingDialog();
                return;
            case 12:
                RefreshTimer timer = (RefreshTimer) this.target;
                // Refreshes only once elapsed reaches 300000, then resets it to 0 so that the full
                // amount must build up again. Below the threshold the run does nothing.
                if (timer.elapsed >= 300000L) {
                    timer.mTask.refresh();
                    timer.elapsed = 0L;
                    return;
                }
                return;
            case 13:
                Subscriber subscriber = (Subscriber) this.target;
                // The done flag makes this one-shot. The listener is notified, the subscriber
                // removes itself from its queue's list, and any later run is ignored.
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
                // Cases 15 and 22 and the default branch all follow the same pattern. Each
                // finishes the owner's activity, cast to a different activity class, and then
                // calls Closer.showLoadingDialog().
                ActivityOwner owner = (ActivityOwner) this.target;
                ((DetailActivity) owner.activity).finish();
                Closer.showLoadingDialog();
                return;
            case 16:
                // Resets the drive screen's sort spinner to its first entry.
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
                // If the system returns no input method manager, the request is skipped. Flag 0
                // asks for no special show behaviour.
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
                // shutdownNow stops the executor from taking new work and interrupts the tasks
                // that are running, before the player is released and the spider destroyed.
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
                // Acts only while the player is playing and its danmaku view exists and is
                // prepared. Otherwise the run does nothing.
                if (myVideoView.danmakuView != null && myVideoView.isPlaying()) {
                    DanmakuView danmakuView = myVideoView.danmakuView;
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
                ArrayList listeners = holder.listeners;
                // Every non-null listener is told false, and then the list is emptied. If any
                // listener throws, the exception is only printed, and both the remaining listeners
                // and the clear are skipped.
                try {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ItemListener listener = (ItemListener) iterator.next();
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                    listeners.clear();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                // A fragment with no activity does nothing here, and it is not removed either.
                Activity activity = permissionFragment.getActivity();
                if (activity != null) {
                    boolean granted = PermissionUtils.checkPermission(activity);
                    String msg = LangUtils.concat(granted, "PermissionFragment onActivityResult: ");
                    OnPermissionResult permissionCallback = PermissionFragment.onPermissionResult;
                    if (permissionCallback != null) {
                        if (granted) {
                            permissionCallback.onGranted();
                        } else {
                            permissionCallback.onDenied("No permission exception. You need to turn on overlay permissions.");
                        }
                    }
                    // The static callback is cleared after one report, so no later result reaches
                    // it. The fragment then removes itself, using commitAllowingStateLoss so the
                    // removal still goes through after the state has been saved.
                    PermissionFragment.onPermissionResult = null;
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
