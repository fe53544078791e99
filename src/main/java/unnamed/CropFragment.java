/*
 * Implements many callback interfaces in one class and hands each call to the object held in
 * target, cast to the type that callback expects. The constructors fix mode and target once, so an
 * instance must only receive the callbacks that match its target; any other call fails its cast.
 * The roles cover dialog dismissal, insets for an action mode bar, audio renderer events, drive
 * browsing with database deletes and remote link lookup, DASH manifest loads with retries and
 * clock sync, codec adapter choice, and Glide stream and engine job creation. getInstance keeps
 * one lazily built mode-0 instance whose target is null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesCompat;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.gson.JsonObject;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CropFragment implements Host, OnApplyWindowInsetsListener, Placeholder, PlayerControl, Loader, PostCallback, Releaser, Sink, Renderer, Formatter, Tracker, Player, Listener, ContentListener, BufferedCallback, Pusher, Updater, EventSource, Callback, Handler2 {

    public static Context context;
    /**
     * Shared instance made by getInstance; it is read once without the lock and checked again
     * under the class lock before it is created.
     */
    public static CropFragment instance;
    /**
     * Role tag fixed at construction; in this class only the constructors set it and only
     * onStopPlayback reads it.
     */
    public final int mode;
    /**
     * The delegate every callback casts and calls; its runtime type must match the interface
     * method being invoked or a ClassCastException follows.
     */
    public Object target;

    /**
     * Builds the shared instance on first use; the second null check inside the synchronized block
     * stops a thread that waited on the lock from replacing an instance another thread already
     * stored.
     */
    public static CropFragment getInstance() {
        if (instance == null) {
            synchronized (CropFragment.class) {
                if (instance == null) {
                    CropFragment created = new CropFragment(0);
                    created.target = null;
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * Mode 6 starts with a fresh AudioAttributes.Builder, which buildAudioAttributes builds later;
     * mode 7 holds an IntHolder built with 2; every other mode leaves target null.
     */
    public CropFragment(int mode){
        this.mode = mode;
        switch (mode){
            case 6:
                this.target = new AudioAttributes.Builder();
                return;
            case 7:
                this.target = new IntHolder(2);
                return;
        }
    }

    /**
     * cancel and onDismiss both end by dismissing the dialog held in target.
     */
    @Override
    public void cancel() {
        ((ConfirmDialog)this.target).dismiss();
    }

    /**
     * Returns the layout held in target; the cast fails if target is any other view type.
     */
    @Override
    public View getRoot() {
        return (RelativeLayout)this.target;
    }

    /**
     * Only sets the renderer's allowPositionDiscontinuity field; nothing else happens on this
     * event here.
     */
    @Override
    public void onPositionDiscontinuity() {
        ((FfmpegAudioRenderer)this.target).allowPositionDiscontinuity = true;
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return (ActivityResultLauncher)this.target;
    }

    /**
     * Casts the finished task to the loadable type and passes it with both timings to the data
     * source state; the released flag is not forwarded.
     */
    @Override
    public void onTrackChanged(TaskQueue worker, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ActivityStateBuffer loadable = (ActivityStateBuffer) worker;
        ((DataSourceState)this.target).onReady(loadable, elapsedRealtimeMs, loadDurationMs);
    }

    /**
     * Moves the action mode bar below the system window insets and keeps a status bar guard view
     * sized to the top inset. When the guard shows and overlay mode is off, the top inset is taken
     * by the guard so the insets dispatched on carry a top of 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat frameWindowInsets) {
        // Kept for the final comparison: new insets are built only when top has changed from this
        // value.
        int originalTop = frameWindowInsets.getSystemWindowInsetTop();

        PlayerController controller = (PlayerController)this.target;
        int top = frameWindowInsets.getSystemWindowInsetTop();
        View view = controller.actionModeView;
        boolean statusBarVisible;
        // Margins can only be moved when the bar uses margin layout params; otherwise the guard is
        // hidden at the end.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) controller.actionModeView.getLayoutParams();
            boolean changed = false;
            if (controller.actionModeView.isShown()) {
                // Both rects are created once on the first pass and reused on every later pass.
                if (controller.insetsRect == null) {
                    controller.insetsRect = new Rect();
                    controller.tempRect = new Rect();
                }
                Rect insets = controller.insetsRect;
                Rect inConflict = controller.tempRect;
                // insets starts as the raw system window insets; the computeFitSystemWindows call
                // then adjusts it in place for the decor view, with inConflict as its second rect.
                insets.set(frameWindowInsets.getSystemWindowInsetLeft(), frameWindowInsets.getSystemWindowInsetTop(), frameWindowInsets.getSystemWindowInsetRight(), frameWindowInsets.getSystemWindowInsetBottom());
                ViewGroup decor = controller.parent;
                // API 29 and later use the public helper; older releases reach the same View
                // method through reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewUtilsState.initialized;
                    ViewUtils.computeFitSystemWindows(decor, insets, inConflict);
                } else {
                    // The lookup is tried at most once: initialized is set before the attempt, so
                    // a missing method leaves method null and later passes skip the call.
                    if (!ViewUtilsState.initialized) {
                        ViewUtilsState.initialized = true;
                        try {
                            ViewUtilsState.method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewUtilsState.method.isAccessible()) {
                                ViewUtilsState.method.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtilsState.method;
                    if (method != null) {
                        try {
                            // A failed invoke is only logged, and insets keeps whatever values it
                            // had.
                            method.invoke(decor, insets, inConflict);
                        } catch (Exception e2) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2);
                        }
                    }
                }
                // The adjusted top, left and right insets become the bar's margins; the bottom
                // inset is not used for the bar.
                int newTopMargin = insets.top;
                int newLeftMargin = insets.left;
                int newRightMargin = insets.right;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(controller.parent);
                // With no root insets available both side values are 0.
                int rootViewLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootViewRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are written and changed set only when a value differs, so a pass with
                // the same insets does not reset the layout params.
                if (mlp.topMargin != newTopMargin || mlp.leftMargin != newLeftMargin || mlp.rightMargin != newRightMargin) {
                    mlp.topMargin = newTopMargin;
                    mlp.leftMargin = newLeftMargin;
                    mlp.rightMargin = newRightMargin;
                    changed = true;
                }
                Context viewContext = controller.context;
                // The guard is created on the first pass with a positive top inset; later passes
                // only resize it when its height or side margins no longer match.
                if (newTopMargin > 0 && controller.statusBarView == null) {
                    controller.statusBarView = new View(viewContext);
                    controller.statusBarView.setVisibility(8);
                    // -1 is MATCH_PARENT, so the guard spans the parent's width at the bar's top
                    // margin height, pinned top left and inset by the root's side insets.
                    FrameLayout.LayoutParams sbLp = new FrameLayout.LayoutParams(-1, mlp.topMargin, Gravity.LEFT | Gravity.TOP);
                    sbLp.leftMargin = rootViewLeft;
                    sbLp.rightMargin = rootViewRight;
                    // Index -1 appends the guard as the last child of parent, with the layout
                    // params just built.
                    controller.parent.addView(controller.statusBarView, -1, sbLp);
                } else {
                    View barView = controller.statusBarView;
                    if (barView != null) {
                        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) barView.getLayoutParams();
                        if (lp2.height != mlp.topMargin || lp2.leftMargin != rootViewLeft || lp2.rightMargin != rootViewRight) {
                            lp2.height = mlp.topMargin;
                            lp2.leftMargin = rootViewLeft;
                            lp2.rightMargin = rootViewRight;
                            controller.statusBarView.setLayoutParams(lp2);
                        }
                    }
                }
                View barView = controller.statusBarView;
                statusBarVisible = barView != null;
                // A color is set only while the guard is not yet visible; the light status bar
                // flag 8192 in the window's system UI visibility selects the light guard color,
                // otherwise the dark one.
                if (statusBarVisible && barView.getVisibility() != 0) {
                    View statusBg = controller.statusBarView;
                    int barTheme = statusBg.getWindowSystemUiVisibility();
                    statusBg.setBackgroundColor(ContextCompat.getColor(viewContext, (barTheme & 8192) != 0 ? R.color.abc_decor_view_status_guard_light : R.color.abc_decor_view_status_guard));
                }
                // With overlay mode off and a guard present, the guard takes the top inset, so top
                // becomes 0 for the insets passed on.
                if (!controller.overlayActionMode && statusBarVisible) {
                    top = 0;
                }
            } else {
                // When actionModeView is hidden, its top margin is reset to 0 and the bar view is hidden
                // below.
                statusBarVisible = false;
                if (mlp.topMargin != 0) {
                    mlp.topMargin = 0;
                    changed = true;
                }
            }
            // Layout params are written back only after a margin actually changed.
            if (changed) {
                controller.actionModeView.setLayoutParams(mlp);
            }
        } else {
            statusBarVisible = false;
        }
        // Visibility is applied last on every path: 0 shows the guard, 8 hides it.
        View barView = controller.statusBarView;
        if (barView != null) {
            barView.setVisibility(statusBarVisible ? 0 : 8);
        }

        // Example: a 24 px top inset with the guard shown and overlay off dispatches a copy whose
        // top is 0; when top is unchanged the original insets object is passed on.
        return ViewCompat.onApplyWindowInsets(v, originalTop != top ? frameWindowInsets.replaceSystemWindowInsets(frameWindowInsets.getSystemWindowInsetLeft(), top, frameWindowInsets.getSystemWindowInsetRight(), frameWindowInsets.getSystemWindowInsetBottom()) : frameWindowInsets);
    }

    @Override
    public boolean isPlaying() {
        // Reads the player through the content holder's activity; target must be a ContentHolder.
        return ((ContentHolder)this.target).activity.player.isPlaying();
    }

    @Override
    public void onMode(int flag) {
    }

    /**
     * Reads the live channel of the activity held in target; the name and the source counter are
     * joined with "&&".
     */
    public String getChannelTitle() {
        LivePlayActivity activity = (LivePlayActivity)this.target;
        LiveChannelItem item = activity.liveChannel;
        // The source index is zero-based, so index 1 of 3 shows as "Name&&[2/3]". A channel with
        // no source count shows "[1/1]"; no channel at all shows an empty name.
        if (item != null && item.getSourceNum() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(activity.liveChannel.getChannelName());
            sb.append("&&[");
            sb.append(activity.liveChannel.getSourceIndex() + 1);
            sb.append("/");
            sb.append(activity.liveChannel.getSourceNum());
            sb.append("]");
            return sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(item == null ? "" : item.getChannelName());
            sb.append("&&[1/1]");
            return sb.toString();
        }
    }

    /**
     * Always uses the local detail prefix, never LocalServer.getUrl(). The prefix ends with "/",
     * so path is appended as is.
     */
    public String buildUrl(String path) {
        return getPrefix(true) + path;
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        // The event is forwarded to the decoder handle's handler and dropped when that handler is
        // null. onPositionAdvancing, onAudioSinkError, onAudioTrackInitialized, onUnderrun and
        // onAudioTrackReleased follow the same pattern.
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        // The handler is read once, so the null check and the post use the same reference.
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new FlagRunnable(eventDispatcher, skipSilenceEnabled, 0));
        }
    }

    /**
     * Shows the activity's fixed playback error text; no detail about the failure is passed.
     */
    @Override
    public void onError() {
        ((ContentHolder)this.target).activity.showError("视频播放出错");
    }

    /**
     * Clears the selection flag of the adapter item at position; negative positions are ignored,
     * and any other position must be within the adapter data.
     */
    @Override
    public void onFolderClick(int position, View view) {
        if(position >= 0){
            ((DriveFolderFile) ((DriveActivity)this.target).folderAdapter.getData().get(position)).isSelected = false;
        }
    }

    /**
     * Counterpart of onFolderClick: sets the selection flag on the item instead of clearing it.
     */
    @Override
    public void onFolderSelect(int position, View view) {
        if(position >= 0){
            ((DriveFolderFile) ((DriveActivity)this.target).folderAdapter.getData().get(position)).isSelected = true;
        }
    }

    @Override
    public void onPositionAdvancing(long timeUs) {
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new DelayRunnable(eventDispatcher, timeUs));
        }
    }

    /**
     * Wraps the loaded data in a task bound to the handle in target and posts it to the shared
     * poster handler, so the work runs on that handler's thread rather than the caller's.
     */
    @Override 
    public void onLoadData(DataHolder data) {
        ContentHandle handle = (ContentHandle)this.target;
        ContentTask task = new ContentTask(handle, data);
        ContentHolder2.poster.handler.post(task);
    }

    public String getPrefix(boolean isDetail) {
        if (isDetail) {
            return "http://127.0.0.1:" + LocalServer.port + "/";
        }
        return ((LocalServer)this.target).getUrl();
    }

    /**
     * Handles a tap in the drive browser: in delete mode it removes the tapped drive; otherwise it
     * opens a folder, starts playback of a supported file, or goes back.
     */
    @Override
    public void onItemClick(int position, View view) {
        DriveActivity activity = ((DriveActivity)this.target);
        // In the root list a click runs the delete statement with the clicked drive's id bound to
        // parameter 1, then broadcasts result 10.
        if (activity.deleteMode) {
            // delete the selected drive
            int id = ((DriveFolderFile) activity.folderList.get(position)).getDriveData().id;
            DriveDao dao = DriveRegistry.getInstance().getDriveDao();
            AppDatabase database = (AppDatabase) dao.database;
            // Room check made before the statement is acquired, so a misuse fails before anything
            // is bound or run.
            database.assertNotSuspendingTransaction();
            SqlStatement deleteStatement = (DeleteSqlStatement) dao.deleteStatement;
            // The statement comes from the DAO's shared holder and is handed back in the outer
            // finally, even when the transaction throws.
            SQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, id);
            try {
                // endTransaction without setTransactionSuccessful rolls the delete back, so an
                // exception from executeUpdateDelete leaves the row in place.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteStatement.release(statement);
            }
            // The refresh event is posted only after the transaction has ended.
            EventBus.getDefault().post(new RefreshEvent(10));
            return;
        }
        ((DriveViews)activity.sortViews).target.setVisibility(View.GONE);
        ((DriveViews)activity.sortViews).view.setVisibility(View.GONE);
        DriveFolderFile folder = ((DriveFolderFile)activity.folderAdapter.getItem(position));
        DriveFolderFile parentFolder = folder.parentFolder;
        // Because && binds tighter than ||, any item with a non-null name goes on, as does one
        // whose parent is non-null and not itself; the rest fall through to onBack.
        if (folder != parentFolder && parentFolder != null || folder.name != null) {
            // The first item opened picks the sorter by drive type and becomes the root
            // parentFolder; a root that is not a file is listed straight away.
            if (activity.folderPath == null) {
                // first time
                if (folder.getDriveType() == DriveType.LOCAL) {
                    activity.folderPath = new LocalFolderSorter();
                } else if (folder.getDriveType() == DriveType.WEBDAV) {
                    activity.folderPath = new WebDavSorter();
                } else if (folder.getDriveType() == DriveType.ALISTWEB) {
                    activity.folderPath = new AlistSorter();
                }
                activity.folderPath.parentFolder = folder;
                if (!folder.isFile) {
                    activity.refresh();
                    return;
                }
            }
            // Later folders become currentFolder and are listed; files go on only when FileTypes
            // reports their type as supported.
            if (!folder.isFile) {
                activity.folderPath.currentFolder = folder;
                activity.refresh();
            } else if (FileTypes.isSupported(folder.fileType)) {
                // Links are built from the root drive: local joins the root name, the accessing
                // path and the file name; WebDAV puts the configured url in front of the same path
                // and name.
                DriveFolderFile rootFolder = activity.folderPath.parentFolder;
                String url;
                if (rootFolder.getDriveType() == DriveType.LOCAL) {
                    url = rootFolder.name + folder.getAccessingPathStr() + folder.name;
                } else if (rootFolder.getDriveType() == DriveType.WEBDAV) {
                    JsonObject config = rootFolder.getConfig();
                    url = config.get("url").getAsString() + (folder.getAccessingPathStr() + folder.name);
                } else if (rootFolder.getDriveType() == DriveType.ALISTWEB) {
                    FolderListSorter sorter = (AlistSorter) activity.folderPath;
                    AlistCallback callback = new AlistCallback(this, 15);
                    String baseUrl = AlistSorter.normalizeUrl(sorter.parentFolder.getConfig().get("url").getAsString());
                    String path = folder.getAccessingPathStr() + folder.name;
                    try {
                        // Version 3 servers are asked by posting JSON to /api/fs/get with the
                        // path, "/" when it is empty, and the configured password.
                        if (sorter.parentFolder.version == 3) {
                            String apiUrl = baseUrl + "/api/fs/get";
                            AlistRequest request = (AlistRequest) new AlistRequest(apiUrl).tag("drive");
                            JSONObject object = new JSONObject();
                            object.put("path", path.isEmpty() ? "/" : path);
                            object.put("password", sorter.parentFolder.getConfig().get("password").getAsString());
                            request.upJson(object);
                            AlistSorter.prepareRequest(request, baseUrl);
                            request.execute(new AlistJsonCallback(callback, 0));
                            return;
                        }
                        // Other versions use the item's fileUrl when it is non-empty, else baseUrl
                        // plus "/d" plus the path run through URLDecoder; either link is posted as
                        // a task on the activity handler.
                        String fileUrl = folder.fileUrl;
                        Handler handler;
                        TaskRunnable task;
                        if (fileUrl != null && !fileUrl.isEmpty()) {
                            String directUrl = folder.fileUrl;
                            handler = activity.handler;
                            task = new TaskRunnable(new AlistLink(callback, directUrl), 9);
                        } else {
                            String downloadUrl = URLDecoder.decode(baseUrl + "/d" + path, "UTF-8");
                            handler = activity.handler;
                            task = new TaskRunnable(new AlistLink(callback, downloadUrl), 9);
                        }
                        handler.post(task);
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                        ((DriveActivity) ((CropFragment) callback.owner).target).handler.post(new MessageRunnable(message, 2));
                        return;
                    }
                } else {
                    // Drive types other than the three handled do nothing.
                    return;
                }
                DriveActivity.openFile(activity, url);
            } else {
                ToastUtils.show("Media Unsupported");
            }
            return;
        }
        // Reached only by items that fail the check above.
        activity.onBack();
    }

    @Override
    public void onPlaybackStart(boolean enabled) {
        // The url is read before updatePlayState runs; when enabled and the url is non-null, its
        // formatted form goes to ActivityStack2.onUrl with 0.
        PlayActivity activity = ((ContentHolder)this.target).activity;
        String subtitle = activity.url;
        PlayActivity.updatePlayState(activity);
        if (enabled && subtitle != null) {
            String formatted = SubtitleUtil.format(subtitle);
            ActivityStack2.onUrl(0, formatted);
        }
    }

    /**
     * Schedules the delayed hover task for the menu under the pointer, naming the menu shown after
     * it as the next holder.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        LiveHolder2 holder = (LiveHolder2)this.target;
        Handler handler = holder.hoverHandler;
        Releaser2 none = null;
        // A null token clears every pending callback, so a new hover request also cancels earlier
        // ones for all menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList menus = holder.showingMenus;
        int count = menus.size();
        int index = -1;
        int i = 0;
        // Menus are matched by identity, not equals; an unknown menu schedules nothing.
        while (true) {
            if (i >= count) {
                break;
            } else if (menu == ((Releaser2) menus.get(i)).entry) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index == -1) {
            return;
        }

        int next = index + 1;
        // The last menu gets a null next holder.
        Releaser2 nextHolder = (next < menus.size()) ? (Releaser2) menus.get(next) : none;
        HolderTask hoverTask = new HolderTask(this, nextHolder, item, menu, 0);
        // The task is posted 200 ms ahead with menu as its token, so onItemHoverExit can
        // remove just this menu's task.
        long uptime = SystemClock.uptimeMillis() + 200L;
        holder.hoverHandler.postAtTime(hoverTask, menu, uptime);
    }

    /**
     * Removes only the tasks posted with this menu as their token, leaving tasks for other menus
     * pending.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((LiveHolder2)this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onStopPlayback() {
        switch (this.mode){
            case 24:
                // Mode 24 wraps another control and hands the stop on to it.
                ((PlayerControl)this.target).onStopPlayback();
                return;
            // Every mode other than 24 expects a ContentHolder and stops its activity.
            default:
                PlayActivity.stop(((ContentHolder)this.target).activity);
                return;
        }
    }

    @Override
    public void onAudioSinkError(Exception exception) {
        // The error is logged at once on the calling thread, before the event is dispatched.
        ErrorLogger.log("DecoderAudioRenderer", "Audio sink error", exception);
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorRunnable2(eventDispatcher, exception, 1));
        }
    }

    @Override
    public void onTitle(String title) {
        // Sets the title first, lets the activity react, then posts refresh event 36 with TRUE.
        ActivityStack.setTitle(title);
        int requestCode = ApiActivity.REQUEST_CODE;
        ((ApiActivity)this.target).onTitleChanged();
        EventBus.getDefault().post(new RefreshEvent(36, Boolean.TRUE));
    }

    @Override
    public void onAudioTrackInitialized(AudioTrackConfig config) {
        // Uses CompoundRunnable with 0; onAudioTrackReleased uses the same runnable with 1.
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new CompoundRunnable(eventDispatcher, config, 0));
        }
    }

    @Override
    public void onReleasePlayer() {
        // Releases the player, hides the error, empty and loading views, and sends message 101 to
        // the controller's handler when a controller exists.
        ContentHolder holder = ((ContentHolder)this.target);
        PlayActivity.release(holder.activity);
        PlayActivity activity = holder.activity;
        activity.errorView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        BaseController controller = activity.controller;
        if (controller != null) {
            controller.handler.sendEmptyMessage(101);
        }
        // A short item, with duration under 60000, an ad handler and no pending ad, is handled as
        // a likely ad: playback pauses and the ad overlay shows. A ready ad handler then plays;
        // otherwise refresh event 20 is posted.
        if (!activity.pendingAd && activity.adHandler != null && activity.player.getDuration() < 60000L) {
            activity.player.pause();
            activity.showAd(false, true, "疑似广告");
            if (activity.adHandler.isReady()) {
                activity.adHandler.play();
            } else {
                EventBus.getDefault().post(new RefreshEvent(20, null));
            }
        }
    }

    /**
     * Chooses how a failed load is retried: parse errors, missing files, invalid responses, HTTP
     * errors and position-out-of-range causes get RetryPolicies.DEFAULT; any other error gets a
     * delayed retry.
     */
    @Override
    public RetryPolicy onPlaybackError(TaskQueue worker, long elapsedRealtimeMs, long loadDurationMs, IOException exception, int errorCount) {
        ActivityStateBuffer loadable = (ActivityStateBuffer) worker;
        DataSourceState state = (DataSourceState)this.target;
        Object idSource = PostCallback2.idSource;
        long loadTaskId = loadable.loadTaskId;
        ParseResult2 parseResult = loadable.target;
        Uri uri = parseResult.url;
        Map headers = parseResult.headers;
        PostCallback2 loadEventInfo = new PostCallback2(loadDurationMs, headers);
        long retryDelay;
        if (exception instanceof ParserException) {
            retryDelay = C.TIME_UNSET;
        }else if (exception instanceof FileNotFoundException) {
            retryDelay = C.TIME_UNSET;
        }else if (exception instanceof InvalidResponse) {
            retryDelay = C.TIME_UNSET;
        }else if (exception instanceof HttpError) {
            retryDelay = C.TIME_UNSET;
        }else if (ErrorUtil.isCausedByPositionOutOfRange(exception)) {
            retryDelay = C.TIME_UNSET;
        }else{
            // Other errors retry after min((errorCount - 1) * 1000, 5000) ms: errorCount 1 waits 0, errorCount 3
            // waits 2000, and errorCount 7 and later wait 5000.
            retryDelay = Math.min((errorCount - 1) * 1000, 5000);
        }
        RetryPolicy policy;
        if (retryDelay == C.TIME_UNSET) {
            policy = RetryPolicies.DEFAULT;
        } else {
            policy = new RetryPolicy(0, retryDelay, 2);
        }
        // The last argument tells the loader whether the error is final: it is true exactly when
        // the chosen policy does not retry.
        state.loader.onError(loadEventInfo, loadable.type, exception, policy.isRetry() ^ true);
        return policy;
    }

    @Override
    public void onPlaybackRetry() {
        ((ContentHolder)this.target).activity.retry();
    }

    /**
     * Handles a loaded manifest: reports the load, rejects a live manifest that is out of sync or
     * stale and retries it, else stores the manifest and its timing values, then syncs the clock
     * or starts.
     */
    @Override
    public void onPlayerReady(TaskQueue worker, long elapsedRealtimeMs, long loadDurationMs) {
        ActivityStateBuffer loadable = (ActivityStateBuffer) worker;
        DataSourceState state = (DataSourceState)this.target;

        Object idSource = PostCallback2.idSource;
        long loadTaskId = loadable.loadTaskId;
        ParseResult2 parseResult = loadable.target;
        Uri uri = parseResult.url;
        Map headers = parseResult.headers;
        PostCallback2 loadEventInfo = new PostCallback2(loadDurationMs, headers);

        state.loader.onLoad(loadEventInfo, loadable.type);
        SourceManager2 newManager = (SourceManager2) loadable.result;
        SourceManager2 oldManager = state.manager;
        // Count of periods in the previous manifest, 0 when there was none; it bounds the scan
        // that follows.
        int oldFirstPeriodIndexInNewManager = (oldManager == null) ? 0 : oldManager.items.size();
        long windowStartUnixTimeMs = newManager.getItem(0).time;
        int windowIndex;
        // count the old periods that start before the new manifest's first period
        for (windowIndex = 0; windowIndex < oldFirstPeriodIndexInNewManager
                && state.manager.getItem(windowIndex).time < windowStartUnixTimeMs; windowIndex++) {
        }

        // Leaving this labeled block with break accepts the manifest; returning inside it rejects
        // the manifest.
        checkManifest: {
            if (newManager.isLive) {
                String message;
                // Example: 5 old periods with 2 starting before the new window gives 3; if that is
                // more than the new manifest's period count, the manifest is out of sync.
                int newFirstPeriodIndexInOldManager = oldFirstPeriodIndexInNewManager - windowIndex;
                if (newFirstPeriodIndexInOldManager > newManager.items.size()) {
                    message = "Loaded out of sync manifest";
                } else {
                    long elapsedRealtimeOffsetMs = state.lastUpdate;
                    // Accepted when no last update is known or interval times 1000 exceeds
                    // lastUpdate: an interval of 2 gives 2000, which beats a lastUpdate of 1500.
                    // Acceptance resets retry.
                    if (elapsedRealtimeOffsetMs == C.TIME_UNSET || newManager.interval * 1000L > elapsedRealtimeOffsetMs) {
                        state.retry = 0;
                        break checkManifest;
                    }
                    message = "Loaded stale dynamic manifest: " + newManager.interval + ", " + state.lastUpdate;
                }
                ErrorLogger.warn("DashMediaSource", message);
                // retry is compared before it is incremented. With a limit of 3 the refresh is
                // reposted after 0, 1000 and 2000 ms, and the fourth rejection ends with a fresh
                // ManifestHolder in manifestError.
                if (state.retry++ < state.retryCounts.getRetry(loadable.type)) {
                    long retryDelayMs = Math.min((state.retry - 1) * 1000, 5000);
                    state.handler.postDelayed(state.refreshRunnable, retryDelayMs);
                    return;
                }
                // Once the retries are used up, the error holder is stored and the manifest is
                // dropped.
                state.manifestError = new ManifestHolder();
                return;
            }
        }
        state.manager = newManager;
        boolean flag = state.flag;
        // flag stays true only while it was already true and the new manifest is live.
        state.flag = newManager.isLive & flag;
        // offset is when the load began: an elapsedRealtimeMs of 10000 with a load duration of 300
        // gives 9700.
        state.offset = elapsedRealtimeMs - loadDurationMs;
        state.lastLoad = elapsedRealtimeMs;
        // counter grows by the number of old periods that came before the new window.
        state.counter += windowIndex;
        synchronized (state.lock) {
            // This is a reference comparison. manifestUri is redirected only if this load used
            // that exact Uri object, to the manifest's location when given, else to the loaded
            // url.
            if (loadable.dataSpec.uri == state.manifestUri) {
                Uri location = state.manager.location;
                state.manifestUri = location == null ? loadable.target.url : location;
            }
        }
        SourceManager2 manager = state.manager;
        // Clock sync runs only for live manifests while no offset is known; once
        // elapsedRealtimeOffsetMs is set, later loads go straight to start.
        if (manager.isLive && state.elapsedRealtimeOffsetMs == C.TIME_UNSET) {
            UtcTiming utcTiming = manager.utcTiming;
            if(utcTiming != null) {
                String timingElementSchemeIdUri = utcTiming.schemeIdUri;
                // Direct schemes carry the time in the element's value: its parsed UTC time minus
                // lastLoad becomes the offset, and a parse failure goes to state.onError.
                if (TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:direct:2014") || TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        state.elapsedRealtimeOffsetMs = TimeUtil.parseUtc(utcTiming.value) - state.lastLoad;
                        state.start(true);
                    } catch (ParserException e) {
                        state.onError(e);
                    }
                } else if (TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:http-iso:2014") || TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
                    // The HTTP ISO and xsdate schemes fetch the time from the element's url as a
                    // separate load of type 5; ResponseCallback receives the result and the loader
                    // is told the load started.
                    ActivityStateBuffer timingLoadable = new ActivityStateBuffer(state.client, Uri.parse(utcTiming.value), 5, new XsdateHolder());
                    long loadStartTimeMs = state.source.startLoad(timingLoadable, new ResponseCallback(state), 1);
                    state.loader.onStart(new PostCallback2(timingLoadable.loadTaskId, timingLoadable.dataSpec, loadStartTimeMs), timingLoadable.type);
                } else if (TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014") || TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    ActivityStateBuffer timingLoadable = new ActivityStateBuffer(state.client, Uri.parse(utcTiming.value), 5, new HttpHolder(12));
                    long loadStartTimeMs = state.source.startLoad(timingLoadable, new ResponseCallback(state), 1);
                    state.loader.onStart(new PostCallback2(timingLoadable.loadTaskId, timingLoadable.dataSpec, loadStartTimeMs), timingLoadable.type);
                } else if (TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:ntp:2014") || TimeUtil.isScheme(timingElementSchemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
                    // NTP schemes use the device clock instead of fetching a time.
                    state.useDeviceClock();
                } else {
                    state.onError(new IOException("Unsupported UTC timing scheme"));
                }
                // Every scheme path returns here without reaching the start call below; only the
                // direct path has already called start.
                return;
            }
            // A live manifest without a UTC timing element falls back to useDeviceClock.
            state.useDeviceClock();
            return;
        }
        // Non-live manifests, and those whose elapsedRealtimeOffsetMs is already set, start immediately.
        state.start(true);
    }

    /**
     * Hands the stream's buffer back through release.
     */
    @Override
    public void onRefresh() {
        ((RecyclableBufferedInputStream)this.target).release();
    }

    @Override
    public void onCleanup() {

    }

    /**
     * Reloads the drive activity's current listing.
     */
    public void refreshAll(){
        ((DriveActivity)this.target).refresh();
    }

    @Override
    public void onVolume(int stream, float volume) {
    }

    @Override
    public void onSilenceSkipped() {
        ((FfmpegAudioRenderer)this.target).silenceSkipped = true;
    }

    /**
     * Rewinds to the mark set in the stream constructor and returns the same stream, so the caller
     * can read it again from the marked point.
     */
    @Override
    public Object onPlaybackCancel() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream)this.target;
        stream.reset();
        return stream;
    }

    /**
     * A format without an image MIME type gives check with 0. JPEG, WebP, BMP and PNG always give
     * 4, HEIC and HEIF need API 26, AVIF needs API 34, and every other image gives 1. Example:
     * image/avif on API 33 falls through to 1.
     */
    public int getImageType(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            int currentSdk = TimeUtil.sdkInt;
            String imageMimeType = format.sampleMimeType;
            int sdkInt = TimeUtil.sdkInt;
            switch (imageMimeType) {
                case "image/avif":
                    if (sdkInt >= 34) {
                        return ImageSupport.check(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= 26) {
                        return ImageSupport.check(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return ImageSupport.check(4, 0, 0, 0);
                default:
                    break;
            }
            return ImageSupport.check(1, 0, 0, 0);
        }
        return ImageSupport.check(0,0,0,0);
    }

    /**
     * API 31 and later always get the asynchronous adapter. API 23 to 30 get it only with a
     * non-null Context in target, API 28 or higher and the listed system feature reported. All
     * other cases, including every release below 23, use the synchronous adapter.
     */
    @Override
    public CodecAdapter onCreateRenderer(Placeholder3 configuration) throws IOException {
        int sdkInt = TimeUtil.sdkInt;
        asyncCheck: {
            if (sdkInt >= 23) {
                // below API 31 the asynchronous adapter is only used on Amazon TV devices from API 28
                if (sdkInt < 31) {
                    Context targetContext = (Context)this.target;
                    if (targetContext == null || sdkInt < 28 || !targetContext.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                        break asyncCheck;
                    }
                }
                int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
                // The log names the track type derived from the format's sample MIME type.
                ErrorLogger.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + TimeUtil.trackName(trackType));
                AsyncAdapter factory = new AsyncAdapter(trackType);
                factory.ready = true;
                return factory.createRenderer(configuration);
            }
        }
        return new SyncAdapter(15).createRenderer(configuration);
    }

    @Override
    public void onUnderrun(int index, long discontinuitySequence, long timeUs) {
        // Forwards the underrun details, buffer index plus both long values, to the event
        // dispatcher's handler.
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new SegmentRunnable(eventDispatcher, index, discontinuitySequence, timeUs, 0));
        }
    }

    @Override
    public void onDismiss() {
        ((ConfirmDialog)this.target).dismiss();
    }

    @Override
    public void onSetInfo(String url) {
        // Logs the url, fills the dialog's url field and a name derived through AppHelper.format,
        // then clears the channel group list.
        AppHelper.log(url);
        LiveSourceDialog dialog = (LiveSourceDialog)this.target;
        dialog.urlInput.setText(url);
        String name = AppHelper.format(url);
        dialog.nameInput.setText(name);
        ConfigCenter.get().clearChannelGroupList();
    }

    @Override
    public void onSetIndex(int timeToFirstStallMs) {
    }

    @Override
    public Object createSession() {
        // Builds a new EngineJob on each call from the executors, listeners and pool held by the
        // factory in target.
        Object defaults = EngineJob.defaults;
        Renderer2 engineJobFactory = (Renderer2)this.target;
        return new EngineJob(engineJobFactory.diskCacheExecutor, engineJobFactory.sourceExecutor, engineJobFactory.sourceUnlimitedExecutor, engineJobFactory.animationExecutor, engineJobFactory.engineJobListener, engineJobFactory.resourceListener, engineJobFactory.pool);
    }

    @Override
    public void onToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Starts a new thread on each call; no reference to it is kept.
     */
    @Override 
    public void onStartThread() {
        new Thread(new ThreadRunnable(2)).start();
    }

    @Override
    public void onPlaybackStop() {

    }

    /**
     * Only valid for mode 6, whose constructor put the builder in target; each call builds from
     * the builder's current settings.
     */
    public AudioAttributesImpl buildAudioAttributes() {
        // The framework attributes are wrapped through the public factory (API 21+ impl).
        return AudioAttributesCompat.wrap(((AudioAttributes.Builder)this.target).build()).mImpl;
    }

    /**
     * Mode 20 keeps a HashMap copy of the option headers wrapped read-only, so later changes to
     * the options' own map do not show through.
     */
    public CropFragment(FolderHolder httpDataSourceOptions) {
        this.mode = 20;
        this.target = Collections.unmodifiableMap(new HashMap<>(httpDataSourceOptions.headers));
    }

    /**
     * Mode 22 wraps the stream in a pooled buffered stream and marks it at once with a
     * 5242880-byte (5 MiB) limit, so onPlaybackCancel can rewind to the start.
     */
    public CropFragment(InputStream inputStream, ArrayPool bufferPool) {
        this.mode = 22;
        RecyclableBufferedInputStream markableInputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        this.target = markableInputStream;
        markableInputStream.mark(5242880);
    }

    /**
     * General form: the caller picks the mode and supplies a target whose type matches the
     * callbacks it will receive.
     */
    public CropFragment(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * onFailure and onResponse pass the OkHttp result straight to the handler in target, on
     * whatever thread OkHttp calls them.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((HttpResultHandler)this.target).onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((HttpResultHandler)this.target).onResponse(response);
    }

    @Override
    public void onAudioTrackReleased(AudioTrackConfig config) {
        // Same dispatch as onAudioTrackInitialized, but with 1 as the last CompoundRunnable
        // argument.
        DecoderHandle eventDispatcher = ((FfmpegAudioRenderer)this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new CompoundRunnable(eventDispatcher, config, 1));
        }
    }

    @Override
    public void onPlaybackDone() {

    }


}
