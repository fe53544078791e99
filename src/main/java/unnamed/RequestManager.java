/*
 * Packs several unrelated roles into one class: each constructor sets kind and stores differently
 * typed objects in the untyped primary and secondary slots, and each method casts those slots
 * back, so a method works only on an instance built by the constructor that stored the types it
 * expects. The byte constructor's default kind lays out danmaku items through dispatch,
 * isOutOfEdge and resume over a DanmakuRows and one reused DanmakuScan. Kind 6 tracks requests in
 * a weak set and a pending set through remove, flush and toString. createAdapter builds a
 * MediaCodec adapter from two thread providers, and getInstance lazily shares one kind-0 instance.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestManager implements AdapterFactory {
    /**
     * Written once under the class lock in getInstance; volatile so other threads see a fully
     * built instance without taking the lock.
     */
    public static volatile RequestManager instance;
    /**
     * Records which constructor ran (0, 1, 2 or 4, or the byte constructor's argument), and so
     * which types primary and secondary hold.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    /**
     * Shared flag whose meaning depends on kind; stop, flush, createAdapter, dispatch and resume
     * each read or set it.
     */
    public boolean paused;

    /**
     * Both pools get the same maximum size and are tagged 0 and 1; the flag starts set.
     */
    public RequestManager(int maxSize) {
        kind = 1;
        RequestPool requestPool = new RequestPool(maxSize, 0);
        RequestPool requestPool2 = new RequestPool(maxSize, 1);
        primary = requestPool;
        secondary = requestPool2;
        paused = true;
    }

    public RequestManager(Source source) {
        kind = 4;
        primary = source;
        secondary = new BoundedBuffer(23);
    }

    /**
     * Keeps the application context rather than the one passed in; the receiver is given this
     * manager, the handler and the notifier.
     */
    public RequestManager(Context context,
            Handler handler,
            Notifier notifier) {
        kind = 2;
        primary = context.getApplicationContext();
        secondary = new ConnectivityReceiver(this, handler, notifier);
    }

    /**
     * The byte parameter only tells this overload apart. Kind 5 leaves both fields null, kind 6
     * builds target sets, and any other value gets a DanmakuRows with a DanmakuScan.
     */
    public RequestManager(int i, byte unused) {
        kind = i;
        switch (i) {
            case 5:
                return;
            case 6:
                primary = Collections.newSetFromMap(new WeakHashMap<>());
                secondary = new HashSet<>();
                return;
            default:
                primary = new DanmakuRows(1);
                paused = false;
                secondary = new DanmakuScan(this);
                return;
        }
    }

    /**
     * On API 24 and later primary is a ModernHelper, below that a LegacyHelper; both share one
     * lazily resolved value and a listener that points back at this manager.
     */
    public RequestManager(Context context) {
        kind = 0;
        this.secondary = new HashSet<>();
        LogWrapper logWrapper = new LogWrapper(context);
        LazyValue connectivityManager = new LazyValue(logWrapper);
        ProxyListener listener = new ProxyListener(this);
        if (Build.VERSION.SDK_INT >= 24) {
            primary = new ModernHelper(connectivityManager,
                    listener);
        } else {
            primary = new LegacyHelper(context,
                    connectivityManager,
                    listener);
        }
    }

    @Override
    public String toString() {
        // Only kind 6 appends the weak set's size and the flag; every other kind uses the default
        // Object form.
        switch (kind) {
            case 6: {
                return super.toString() + "{numRequests=" + ((Set) primary).size()
                        + ", isPaused=" + paused + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Unregisters the receiver only while the flag is set and then clears it, so a repeated call
     * does nothing.
     */
    public void stop() {
        if (this.paused) {
            ((Context) this.primary).unregisterReceiver((ConnectivityReceiver) this.secondary);
            this.paused = false;
        }
    }

    /**
     * Places one item. Items already complete skip the scan and stay at position 0. Otherwise the
     * scan result picks a position, an item to replace and a line count. The verifier may then
     * veto, and if it does not, the item is attached; if it was not already shown, it is stored in
     * the rows in place of the replaced item.
     */
    public void dispatch(Attributes2 danmaku, DanmakuDisplay display,
            LayoutVerifier verifier) {
        // Finished items cause no display or row changes.
        if (danmaku.isFinished()) {
            return;
        }
        display.finish();
        float top = 0;
        boolean shown = danmaku.isComplete();
        DanmakuRows rows = (DanmakuRows) this.primary;
        boolean willHit = !shown && !rows.isFull();
        int gap = display.params.gap;
        Attributes2 replaced = null;
        boolean outOfEdge;
        int lines;
        if (!shown) {
            this.paused = false;
            // The single scan is overwritten on every call, so two dispatches must not overlap.
            DanmakuScan scan = (DanmakuScan) this.secondary;
            scan.display = display;
            scan.danmaku = danmaku;
            rows.enqueue(scan);
            Outcome outcome = scan.getResult();
            lines = outcome.count;
            Attributes2 insertRow = outcome.insertRow;
            Attributes2 topRow = outcome.topRow;
            Attributes2 lastBlockedRow = outcome.lastBlockedRow;
            Attributes2 soonestFreeRow = outcome.soonestFreeRow;
            boolean overflows = outcome.overflows;
            shown = outcome.shown;
            willHit = outcome.willHit;
            float newTop;
            boolean checkEdge;
            // A free insertion row wins; otherwise an overflowing scan falls back to the row that
            // frees up soonest, and last of all to the blocked or top row.
            if (insertRow != null) {
                if (lastBlockedRow != null) {
                    // Position is the last blocked row's end plus the gap, e.g. end 10 and gap 2
                    // give 12.
                    newTop = lastBlockedRow.end() + gap;
                } else {
                    newTop = insertRow.weight();
                }
                // Landing on another item's row marks that item for removal, and clearing shown
                // makes sure the new item is added below.
                if (insertRow != danmaku) {
                    replaced = insertRow;
                    shown = false;
                }
                checkEdge = true;
            } else if (overflows && soonestFreeRow != null) {
                newTop = soonestFreeRow.weight();
                shown = false;
                checkEdge = false;
            } else {
                if (lastBlockedRow != null) {
                    newTop = lastBlockedRow.end() + gap;
                    willHit = false;
                } else if (topRow == null) {
                    display.finish();
                    newTop = top;
                } else {
                    newTop = topRow.weight();
                    replaced = topRow;
                    shown = false;
                }
                checkEdge = true;
            }
            if (checkEdge) {
                // With newTop 12, height 5 and limit 15, 17 is over the limit, so it returns true.
                outOfEdge = this.isOutOfEdge(danmaku, display, newTop, topRow);
            } else {
                outOfEdge = false;
            }
            // An out-of-bounds position resets to 0 as a single line expected to hit, and later
            // triggers resume to flush the rows.
            if (outOfEdge) {
                display.finish();
                newTop = top;
                willHit = true;
                lines = 1;
            } else if (replaced != null) {
                --lines;
            }
            display.finish();
            // An item placed at position 0 is treated as not yet shown, so it is always added to
            // the rows.
            if (newTop == top) {
                top = newTop;
                shown = false;
            } else {
                top = newTop;
            }
        } else {
            lines = 0;
            outOfEdge = false;
        }
        // The verifier sees the final line count and hit flag and can cancel before anything is
        // attached or stored.
        if (verifier != null && verifier.skipLayout(danmaku,
                lines,
                willHit)) {
            return;
        }
        if (outOfEdge) {
            this.resume();
        }
        danmaku.complete();
        danmaku.attach(display, top);
        // When nothing was replaced, onRemove receives null.
        if (!shown) {
            rows.onRemove(replaced);
            rows.add(danmaku);
        }
    }

    public boolean remove(TrackedRequest target) {
        // A null target counts as removed.
        if (target == null) {
            return true;
        }
        boolean removed = ((Set) this.primary).remove(target);
        // The removal sits left of ||, so it runs even when the first set already held the target.
        removed = ((HashSet) this.secondary).remove(target) || removed;
        if (removed) {
            // Only a target found in either set is cleared.
            target.clear();
        }
        return removed;
    }

    public boolean isOutOfEdge(Attributes2 danmaku,
            DanmakuDisplay display,
            float top,
            Attributes2 topRow) {
        display.finish();
        // True for a negative position, a positive response weight, or position plus height over
        // the limit.
        return top < 0.0f || (topRow != null && topRow.weight() > 0.0f) || (top + danmaku.height) > display.limit;
    }

    public void flush() {
        // The loop walks a snapshot list, not the live weak set.
        for (TrackedRequest target : (ArrayList<TrackedRequest>) com.bumptech.glide.util.Util.getSnapshot((Set<TrackedRequest>) this.primary)) {
            // Done or cancelled targets are skipped; the rest are cleared, then queued in the
            // pending set while the flag is set or begun again at once otherwise.
            if (target.isDone() || target.isCancelled()) continue;
            target.clear();
            if (this.paused) {
                ((HashSet) this.secondary).add(target);
            } else {
                target.begin();
            }
        }
    }

    public static RequestManager getInstance(Context context) {
        // Double-checked locking: the unlocked read skips the lock once the instance exists, and
        // the second check inside stops two threads from both constructing it.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public Adapter createAdapter(CodecConfig codecConfiguration) throws IOException {
        String codecName = codecConfiguration.info.codecName;
        Adapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            AsyncHelper asyncHelper = null;
            boolean useFlagHelper = false;
            if (this.paused) {
                androidx.media3.common.Format format = codecConfiguration.format;
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                // The flag-based helper is used only while the flag is set, on API 35 and later
                // for any format and on API 34 only for video MIME types; for example, API 34 with
                // audio falls through to the threaded helper, and configure then gets 0 instead of
                // 4.
                if (sdkInt >= 34 && (sdkInt >= 35 || androidx.media3.common.MimeTypes.isVideo(format.sampleMimeType))) {
                    asyncHelper = new FlagAsyncHelper(codec, 9);
                    useFlagHelper = true;
                }
            }
            if (!useFlagHelper) {
                asyncHelper = new ThreadedAsyncHelper(codec,
                        (HandlerThread) ((ThreadProvider) this.secondary).get());
            }
            adapter = new Adapter(codec,
                    (HandlerThread) ((ThreadProvider) this.primary).get(),
                    asyncHelper);
            Trace.endSection();
            Adapter.configure(adapter,
                    codecConfiguration.surface,
                    codecConfiguration.crypto,
                    codecConfiguration.mediaFormat,
                    useFlagHelper ? 4 : 0);
            return adapter;
        } catch (Exception e) {
            // Releases the adapter if it was built, otherwise the bare codec if it was created,
            // then rethrows the original exception.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Sets the flag and flushes the danmaku rows; dispatch calls this after an out-of-bounds
     * placement and clears the flag again on its next scan.
     */
    public void resume() {
        this.paused = true;
        ((DanmakuRows) this.primary).flush();
    }
}
