/*
 * Each instance plays one of many small callback roles, chosen by the int kind set in its
 * constructor and by the object stored in value. Each interface method casts value to the type its
 * role expects, so calling a method meant for another role fails with a ClassCastException. Static
 * helpers build the DNS-over-HTTPS choice list from four built-in entries plus a custom list kept
 * in a shared holder, and read the saved choice from Hawk as JSON. The stream methods read and
 * skip through an InputStream held in value. The other roles pass menu panel, live player message,
 * permission, option picker and media query events on to the object in value.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Doh;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.orhanobut.hawk.Hawk;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// One holder type shared by many small callbacks; "kind" selects the behaviour and "value" holds the target.
public final class TypedHolder
        implements ValueHolder, CursorSource, ByteReader, ParseCallback, ResourceTranscoder, ResultListener2,
        OnApplyWindowInsetsListener, MenuPresenter.Callback, MessageHandler, PlayerEvents, ThumbnailQuery, OptionValueHandler,
        SessionProvider, LoadingHost, Iterable {

    public static TypedHolder instance;
    /**
     * The only column the thumbnail query returns; queryThumbnail passes it as the projection.
     */
    public final static String[] PROJECTION_DATA = new String[] { "_data" };
    /**
     * Fixed at construction; onDenied, onGranted, getOptionLabel and applyOption branch on it to
     * pick how value is cast.
     */
    public final int kind;
    /**
     * The role's target object. It is mutable: showLoadingDialog replaces it and
     * dismissLoadingDialog clears it.
     */
    public Object value;
    // Emoji font loader role (TaskRunnable case 17): value holds the loader callback.
    public androidx.core.provider.FontRequest fontRequest;

    // The first font the request's provider gives; a failed fetch or an empty result throws.
    public androidx.core.provider.FontsContractCompat.FontInfo fetchFonts() throws android.content.pm.PackageManager.NameNotFoundException {
        // Uses the application context and no cancellation signal, so the call runs until the
        // provider answers or fails.
        androidx.core.provider.FontsContractCompat.FontFamilyResult result =
                androidx.core.provider.FontsContractCompat.fetchFonts(com.github.tvbox.osc.base.App.instance, null, fontRequest);
        // A nonzero status means the fetch itself failed, and the code is put into the exception
        // message.
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        androidx.core.provider.FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used; any further fonts in the result are ignored.
        return fonts[0];
    }

    /**
     * Kind 19 gets a 10-byte scratch buffer, which readMetadata uses to peek at each ID3 header.
     * Every other kind gets a DohConfig that is enabled, inactive and has no callback.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.value = new ParsableByteArray(10);
                return;
            default: {
                DohConfig config = new DohConfig();
                config.enabled = true;
                config.active = false;
                config.callback = null;
                new ConfigLoader();
                this.value = config;
                return;
            }
        }
    }

    /**
     * indexOf relies on Doh equality. A saved entry missing from the list gives -1, which is
     * clamped to 0 so the first entry is selected.
     */
    public static int getDohIndex() {
        return Math.max(0, buildDohList().indexOf(loadSavedDoh()));
    }

    /**
     * Names come out in the same order as buildDohList, so an index from getDohIndex points at the
     * matching name.
     */
    public static ArrayList getDohNames() {
        ArrayList names = new ArrayList();
        java.util.Iterator iterator = buildDohList().iterator();
        while (iterator.hasNext()) {
            names.add(((Doh) iterator.next()).getName());
        }
        return names;
    }

    /**
     * Any exception is swallowed. Clearing value afterwards makes a second call do nothing.
     */
    public static void dismissLoadingDialog() {
        TypedHolder helper = Holders.loadingDialog;
        try {
            if ((LoadingDialog) helper.value != null) {
                ((LoadingDialog) helper.value).dismiss();
                helper.value = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Four built-in entries are always created first, and the first of them has an empty URL.
     */
    public static ArrayList buildDohList() {
        ArrayList options = new ArrayList();
        String[] displayNames = { "系统", "腾讯", "阿里", "360" };
        String[] urlChoices = { "", "https://doh.pub/dns-query", "https://dns.alidns.com/dns-query", "https://doh.360.cn/dns-query" };
        for (int i = 0; i < 4; ++i) {
            options.add((Object) new Doh().name(displayNames[i]).url(urlChoices[i]));
        }
        TypedHolder helper = Holders.doh;
        List custom = (List) helper.value;
        if (custom == null) {
            return options;
        }
        // Built-ins equal to a custom entry are removed, then every custom entry is appended. For
        // example, built-ins A,B,C,D with custom [C,E] give A,B,D,C,E, so a duplicate moves to the
        // end instead of appearing twice.
        options.removeAll(custom);
        options.addAll((List) helper.value);
        return options;
    }

    public static Doh loadSavedDoh() {
        // The choice is stored as a JSON string under "doh". When nothing parses into an object, a
        // blank Doh is returned so callers never get null.
        String json = (String) Hawk.get("doh", "");
        Doh doh = new Gson().fromJson(json, Doh.class);
        if (doh == null) {
            doh = new Doh();
        }
        return doh;
    }

    @Override
    public void close() {
        // Releases the client that the (Context, Uri) constructor acquired. That client can be
        // null if acquisition failed.
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public java.util.Iterator iterator() {
        return ((Iterable) this.value).iterator();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets go to the CoordinatorLayout held in value rather than to the view that received
        // them.
        return ViewCompat.onApplyWindowInsets((CoordinatorLayout) this.value, insets);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Panels are matched by their root menu, so closing a submenu looks up the panel of its
        // root.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean closedSubMenu = (rootMenu != menu);
        if (closedSubMenu) {
            menu = rootMenu;
        }
        PlayerController controller = (PlayerController) this.value;
        PanelState[] snapshot = controller.panels;
        int length = snapshot != null ? snapshot.length : 0;
        PanelState match = null;
        // Linear scan by reference identity; the first non-null panel holding this exact menu
        // wins, and a null panel array means no match.
        for (int i = 0; i < length; ++i) {
            PanelState candidate = snapshot[i];
            if (candidate != null && candidate.menu == menu) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return;
        }
        // For a submenu, the panel-closed callback runs with the root menu and the panel is then
        // closed as if all menus were closing. A root close passes the caller's flag through.
        if (closedSubMenu) {
            controller.callOnPanelClosed(match.featureId, match, rootMenu);
            controller.closePanel(match, true);
        } else {
            controller.closePanel(match, allMenusAreClosing);
        }
    }

    @Override
    public int read(byte[] buffer, int capacity) throws IOException {
        // InputStream.read may return fewer bytes than asked, so reads are repeated until the
        // buffer is full or the stream ends. For example, with capacity 8, reads of 5 then 3
        // return 8.
        InputStream in = (InputStream) this.value;
        int total = 0;
        int count = 0;
        for (;;) {
            if (total >= capacity) {
                break;
            }
            count = in.read(buffer, total, capacity - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        // Throws only when the stream ended before any byte arrived; a partial read returns its
        // count. With capacity 0 the loop never runs and 0 is returned.
        if (total == 0 && count == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    @Override
    public long skip(long count) throws IOException {
        // A negative request skips nothing and returns 0.
        long remaining = count;
        if (remaining < 0L) {
            return 0L;
        }
        while (remaining > 0L) {
            InputStream in = (InputStream) this.value;
            long skipped = in.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // InputStream.skip may return 0 before the end, so one byte is read to make progress
            // or detect the end. The result is the count actually skipped: asking for 10 with 4
            // bytes left returns 4.
            if (in.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return count - remaining;
    }

    @Override
    public void onParseResult(String source, String thread, HashMap result) {
        // The toast appears only for a non-empty thread other than "302". "302" instead marks the
        // activity as redirected before playback.
        if (!android.text.TextUtils.isEmpty(thread) && !android.text.TextUtils.equals(thread, "302")) {
            ToastUtils.show("\u89e3\u6790\u6765\u81ea:" + thread);
        }
        boolean is302 = android.text.TextUtils.equals(thread, "302");
        PlayActivity activity = (PlayActivity) this.value;
        if (is302) {
            activity.redirected = true;
        }
        // Playback starts in every case, whatever the thread value.
        activity.playUrl(source, result);
    }

    public Metadata readMetadata(ExtractorInput input, Id3Decoder.FramePredicate framePredicate) throws IOException {
        // Uses the 10-byte buffer from the kind-19 constructor to walk consecutive ID3 tags at the
        // current peek position.
        ParsableByteArray scratch = (ParsableByteArray) this.value;
        Metadata accumulated = null;
        int tagsLength = 0;
        while (true) {
            try {
                // Fewer than 10 bytes left raises EOFException, which ends the scan like a non-ID3
                // header does.
                input.peekFully(scratch.getData(), 0, 10, false);
            } catch (EOFException eof) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 == 0x494433, the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Past the 3 magic bytes, skipping 3 more (two version bytes and one flags byte) puts
            // the position at 6, where the 4-byte syncsafe size starts.
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // The syncsafe size excludes the 10-byte header, so the header is added back for the
            // tag's full length.
            int totalSize = tagSize + 10;
            // Only the first tag is decoded; later tags are stepped over with peek advances alone.
            if (accumulated == null) {
                byte[] buffer = new byte[totalSize];
                System.arraycopy(scratch.getData(), 0, buffer, 0, 10);
                input.peekFully(buffer, 10, tagSize, false);
                accumulated = new Id3Decoder(framePredicate).decode(buffer, totalSize);
            } else {
                input.advancePeekPosition(tagSize, false);
            }
            tagsLength += totalSize;
        }
        // Leaves the peek position just past all tags while the read position stays put. For
        // example, tags with bodies of 100 and 50 give tagsLength 170.
        input.resetPeekPosition();
        input.advancePeekPosition(tagsLength, false);
        return accumulated;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null resource stays null; otherwise the bitmap is wrapped as a lazy drawable using the
        // Resources held in value.
        return resource == null ? null : LazyBitmapDrawableResource.obtain((Resources) this.value, resource);
    }

    @Override
    public void onDenied(java.util.ArrayList permissions, boolean denied) {
        // Kind 2 expects an ActivityHolder whose activity is an ApiActivity; all other kinds
        // expect a PermissionView. When permanently denied, the system permission settings are
        // also opened.
        switch (this.kind) {
            case 2: {
                if (denied) {
                    ToastUtils.show("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25,\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f");
                    PermissionSettings.open((ApiActivity) ((ActivityHolder) this.value).activity, permissions);
                } else {
                    ToastUtils.show("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25");
                }
                return;
            }
            default: {
                if (denied) {
                    ToastUtils.show("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25,\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f");
                    PermissionSettings.open(((PermissionView) this.value).getContext(), permissions);
                } else {
                    ToastUtils.show("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25");
                }
                return;
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Always returns true. Only a root menu is forwarded to the window callback, and only when
        // an action bar exists and the controller is not destroyed.
        if (menu != menu.getRootMenu()) {
            return true;
        }
        PlayerController controller = (PlayerController) this.value;
        if (!controller.hasActionBar) {
            return true;
        }
        Window window = controller.window;
        Window.Callback cb = window.getCallback();
        if (cb != null) {
            if (controller.destroyed) {
                return true;
            }
            cb.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    /**
     * The dialog is stored in value before it is shown, which is where dismissLoadingDialog looks
     * when this holder is Holders.loadingDialog.
     */
    public void showLoadingDialog(Context ctx, String message, LoadingListener callback) {
        LoadingDialog dialog = new LoadingDialog(ctx);
        dialog.listener = null;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogCancelListener(dialog, 1));
        this.value = dialog;
        TextView textView = (TextView) dialog.findViewById(R.id.loadingMsg);
        textView.setText(message);
        ((LoadingDialog) this.value).setOnListener(callback);
        ((LoadingDialog) this.value).show();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: Java evaluates left to right, so the first byte read is the high byte. Bytes
        // 0x01, 0x02 give 258.
        return readByte() << 8 | readByte();
    }

    public void clearPermissionUi() {
    }

    @Override
    public void onGranted(boolean allGranted) {
        // Nothing happens unless every permission was granted. Kind 2 hides the storage-permission
        // view (8 is GONE), and other kinds refresh the PermissionView.
        switch (this.kind) {
            case 2: {
                if (allGranted) {
                    ToastUtils.show("已获得存储权限");
                    ((ApiActivity) ((ActivityHolder) this.value).activity).findViewById(R.id.sourceStoragePermission).setVisibility(8);
                }
                return;
            }
            default: {
                if (allGranted) {
                    ToastUtils.show("已获得存储权限");
                    ((PermissionView) this.value).refreshPermissionState();
                }
                return;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        LiveController live = (LiveController) this.value;
        // While locked, only 1003 (hide) and 1004 (speed) are processed, so the controls can still
        // be hidden and the speed still applied.
        if (live.isLocked && msg.what != 1003 && msg.what != 1004) {
            return;
        }
        int code = msg.what;
        switch (code) {
            // 1000 and 1001 toggle the top bar; in fullscreen the bottom bar always takes the
            // opposite state (0 is VISIBLE, 8 is GONE).
            case 1000:
                live.topBar.setVisibility(0);
                if (live.isFullscreen) {
                    live.bottomBar.setVisibility(8);
                }
                break;
            case 1001:
                live.topBar.setVisibility(8);
                if (live.isFullscreen) {
                    live.bottomBar.setVisibility(0);
                }
                break;
            // Fades the center bar in from half its height above and the seek bar from half its
            // height below, both over 250 ms. live.hideRunnable is then posted 255 ms later, just
            // after the animations end.
            case 1002:
                live.centerBar.setVisibility(0);
                live.centerBar.setAlpha(0.0f);
                View centerBar = live.centerBar;
                centerBar.setTranslationY(-centerBar.getHeight() / 2);
                live.centerBar.animate().translationY(0.0f).alpha(1.0f).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(null);
                live.seekBar.setVisibility(0);
                live.seekBar.setAlpha(0.0f);
                View seekView = live.seekBar;
                seekView.setTranslationY(seekView.getHeight() / 2);
                live.seekBar.animate().translationY(0.0f).alpha(1.0f).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(null);
                live.seekBar.requestFocus();
                live.handler.postDelayed(live.hideRunnable, 255L);
                // The side and play bars are shown only on devices that report a touchscreen.
                if (((BaseActivity) live.activity).getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                    live.sideBar.setVisibility(0);
                    live.playBar.setVisibility(0);
                }
                // Each pending flag takes the place of focusing the play button once and is then
                // cleared. Only one flag is consumed per message.
                if (live.skipFlag) {
                    live.skipFlag = false;
                } else if (live.pendingFlag) {
                    live.pendingFlag = false;
                } else {
                    live.playButton.requestFocus();
                }
                break;
            case 1003:
                // Reverses the show animation; each HideListener gets this holder and its own
                // index, 0 for the center bar and 1 for the seek bar.
                live.centerBar.animate().translationY(-live.centerBar.getHeight() / 2).alpha(0.0f).setDuration(250L).setInterpolator(new DecelerateInterpolator())
                        .setListener(new HideListener(this, 0));
                live.seekBar.animate().translationY(live.seekBar.getHeight() / 2).alpha(0.0f).setDuration(250L).setInterpolator(new DecelerateInterpolator())
                        .setListener(new HideListener(this, 1));
                live.sideBar.setVisibility(8);
                // When locked, the play bar stays visible after hiding.
                if (!live.isLocked) {
                    live.playBar.setVisibility(8);
                }
                // If the listener's activity is in live mode, the system bars are hidden again
                // through ImmersionBar.
                LiveStateListener holder = live.stateListener;
                if (holder != null) {
                    LivePlayActivity activity = (LivePlayActivity) ((ActivityListener) holder).value;
                    if (activity.isLiveMode) {
                        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(activity);
                        bar.hideBar(BarHide.FLAG_HIDE_BAR);
                        bar.init();
                    }
                }
                break;
            case 1004:
                // Polls every 100 ms until the controller reports ready, then applies the stored
                // playback speed once.
                if (!live.isReady()) {
                    live.handler.sendEmptyMessageDelayed(1004, 100L);
                } else {
                    live.player.setSpeed(Checks2.getPlaybackSpeed());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public void refresh() {
        ((LivePlayActivity) this.value).refresh();
    }

    @Override
    public void refreshAd() {
        ((AdPlayerSession) this.value).loadAd(0, 1);
    }

    @Override
    public void releasePlayer() {
        // The session is sent before the player releases it, and pending is set afterwards.
        AdPlayerSession session = (AdPlayerSession) this.value;
        PlayerHelper.sendSession(session.playerSession);
        session.player.releasePlayer(session.playerSession);
        session.pending = true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String[] args) {
        // No client gives a null cursor. A remote failure is logged and also returns null rather
        // than throwing.
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, columns, "query = ?", args, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public short readByte() throws IOException {
        // Returns 0 to 255 as a short; the end of the stream throws instead of returning -1.
        InputStream in = (InputStream) this.value;
        int read = in.read();
        if (read == -1) {
            throw new EndOfFileException();
        }
        return (short) read;
    }

    @Override
    public void onParseFailed() {
        PlayActivity activity = (PlayActivity) this.value;
        activity.onParseFailed("解析错误");
    }

    @Override
    public Object createSession() {
        // The pair's first element must be a SessionSource and its second a SessionTarget.
        Pair src = (Pair) this.value;
        return new SessionPair((SessionSource) src.first, (SessionTarget) src.second);
    }

    public void restart() {
        // Releases the live player, then prepares and refreshes it again.
        LivePlayActivity activity = (LivePlayActivity) this.value;
        activity.releasePlayer();
        activity.prepare();
        activity.refresh();
    }

    // Unpacks parcelled media items and hands them to the pending browser result.
    public void deliverResult(Object data) {
        // Each parcel is rewound, unmarshalled into a media item and then recycled, so callers
        // must not reuse it. Data that is neither a list nor a parcel, including null, sends a
        // null result.
        boolean isList = data instanceof List;
        ArrayList items = null;
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.value;
        if (isList) {
            List parcels = (List) data;
            if (parcels != null) {
                items = new ArrayList<>(parcels.size());
                for (Parcel parcel : (List<Parcel>) parcels) {
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
        } else if (data instanceof Parcel) {
            Parcel parcel = (Parcel) data;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        result.sendResult(items);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The URI's last segment is used as the video id. Kind 1 is MediaStore's MINI_KIND
        // thumbnail.
        String videoId = uri.getLastPathSegment();
        return ((ContentResolver) this.value).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION_DATA, "kind = 1 AND video_id = ?", new String[] { videoId }, null);
    }

    @Override
    public String getOptionLabel(Object option) {
        // Kind 7 maps 0, 1 and anything else to three cache labels; kind 26 looks up the theme
        // name map; other kinds use the mode label.
        int kind = this.kind;
        Integer value = (Integer) option;
        switch (kind)
        {
            case 7:
            {
                return value.intValue() == 0 ? "\u7981\u7528"
                        : value.intValue() == 1 ? "\u6c38\u4e0d\u8fc7\u671f" : "\u81ea\u5b9a\u4e49";
            }

            case 26:
            {
                return (String) ThemeResources.themeNames.get(value);
            }

            default:
            {
                return Checks2.getModeLabel(value);
            }
        }
    }

    @Override
    public void applyOption(int index, Object option) {
        int kind = this.kind;
        Integer value = (Integer) option;
        switch (kind)
        {
            // Stores cache_time as 0 for option 0, -1 for option 1, and 1 (with the label set to
            // one day) for option 2. The clear button is shown only for option 2, and larger
            // options change nothing.
            case 7:
            {
                int v = value;
                CacheHolder holder = (CacheHolder) this.value;
                if (v == 0) {
                    Hawk.put("cache_time", 0);
                    ((CacheOwner) holder.owner).setTime(0);
                    holder.clearButton.setVisibility(8);
                } else if (value.intValue() == 1) {
                    Hawk.put("cache_time", -1);
                    ((CacheOwner) holder.owner).setTime(-1);
                    holder.clearButton.setVisibility(8);
                }
                if (value.intValue() == 2) {
                    Hawk.put("cache_time", 1);
                    holder.label.setText("1天");
                    holder.clearButton.setVisibility(0);
                    ((CacheOwner) holder.owner).setTime(1);
                }
                return;
            }

            case 26:
            {
                // The theme index is saved before the label updates, so the label matches what is
                // stored.
                Hawk.put("theme_select", value);
                TextView textView = ((ThemeSettings) this.value).themeView.label;
                textView.setText((String) ThemeResources.themeNames.get(value));
                return;
            }

            // Updates the ad label first, then saves the chosen mode under play_ad_type.
            default:
            {
                ((AdSettings) this.value).adText.setText(Checks2.getModeLabel(value.intValue()));
                Hawk.put("play_ad_type", value);
                return;
            }
        }
    }

    /**
     * The flag is ignored, and value stays null until it is set.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 5 converts media3 audio attributes to a platform object. Capture policy needs API 29
     * and spatialization needs API 32, both checked through media3's SDK_INT.
     */
    public TypedHolder(androidx.media3.common.AudioAttributes config) {
        this.kind = 5;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags).setUsage(config.usage);
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(config.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(config.spatializationBehavior);
        }
        this.value = builder.build();
    }

    /**
     * Kind 18 acquires an unstable client, which may be null. close releases it, and query returns
     * null while it is absent.
     */
    public TypedHolder(Context ctx, Uri uri) {
        this.kind = 18;
        this.value = ctx.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 20: on API 25 and later value is the platform InputContentInfo, otherwise the compat
     * wrapper, so its type depends on the device.
     */
    public TypedHolder(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 20;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new android.view.inputmethod.InputContentInfo(uri, description, linkUri);
        } else {
            this.value = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, description, linkUri);
        }
    }

    /**
     * A general-purpose constructor: the caller supplies both the target and the role.
     */
    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
