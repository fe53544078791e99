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

/**
 * Which constructor ran is recorded in kind, and each method casts primary and secondary to the
 * types that constructor stored. Calling a method meant for another kind throws
 * ClassCastException.
 */
public class RequestManager implements AdapterFactory {
    public static volatile RequestManager instance;
    public final int kind;
    public Object primary;
    public Object secondary;
    public boolean paused;

    /**
     * Kind 1 holds two pools of the same size, tagged 0 and 1, and starts with paused set to true.
     */
    public RequestManager(int maxSize) {
        kind = 1;
        RequestPool requestPool = new RequestPool(maxSize, 0);
        RequestPool requestPool2 = new RequestPool(maxSize, 1);
        primary = requestPool;
        secondary = requestPool2;
        paused = true;
    }

    public RequestManager(Source layeredRegistryAllowabilityPair) {
        kind = 4;
        primary = layeredRegistryAllowabilityPair;
        secondary = new BoundedBuffer(23);
    }

    public RequestManager(Context context,
            Handler handler,
            Notifier notifier) {
        kind = 2;
        // The application context is kept instead of the given one, so a short-lived Context is
        // not retained.
        primary = context.getApplicationContext();
        secondary = new ConnectivityReceiver(this, handler, notifier);
    }

    /**
     * The byte parameter only tells this overload apart. Kind 5 leaves both fields null, kind 6
     * builds target sets, and any other value gets a Scheduler with a Session.
     */
    public RequestManager(int i, byte unused) {
        kind = i;
        switch (i) {
            case 5:
                return;
            case 6:
                // Targets are held weakly here, while secondary holds strong references to targets
                // parked during a pause.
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
     * This is kind 0, the one getInstance builds. API 24 and up uses ModernHelper.
     */
    public RequestManager(Context context) {
        kind = 0;
        this.secondary = new HashSet<>();
        LogWrapper logWrapper = new LogWrapper(context);
        LazyValue optional = new LazyValue(logWrapper);
        ProxyListener weakCallbackAggregator = new ProxyListener(this);
        if (Build.VERSION.SDK_INT >= 24) {
            primary = new ModernHelper(optional,
                    weakCallbackAggregator);
        } else {
            primary = new LegacyHelper(context,
                    optional,
                    weakCallbackAggregator);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6: {
                // Only kind 6 reports counts, and the weak set can shrink without any call on this
                // object.
                return super.toString() + "{numRequests=" + ((Set) primary).size()
                        + ", isPaused=" + paused + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    public void stop() {
        // Here paused marks that the receiver is registered; clearing it makes later calls do
        // nothing.
        if (this.paused) {
            ((Context) this.primary).unregisterReceiver((ConnectivityReceiver) this.secondary);
            this.paused = false;
        }
    }

    public void dispatch(Attributes2 uRequest, DanmakuDisplay uCall,
            LayoutVerifier requestListener) {
        // Finished requests are left as they are, including their attachment.
        if (uRequest.isFinished()) {
            return;
        }
        uCall.finish();
        float f = 0;
        boolean settled = uRequest.isComplete();
        DanmakuRows uConstantPool = (DanmakuRows) this.primary;
        // If the request is already complete this is false, and the listener receives that value.
        boolean flagged = !settled && !uConstantPool.isFull();
        int gap = uCall.params.gap;
        Attributes2 uRequest2 = null;
        boolean needsResume;
        int count;
        if (!settled) {
            this.paused = false;
            // The single Session is overwritten on every call, so two dispatches must not overlap.
            DanmakuScan session = (DanmakuScan) this.secondary;
            session.call = uCall;
            session.request = uRequest;
            uConstantPool.enqueue(session);
            Outcome categorized = session.getResult();
            count = categorized.count;
            Attributes2 firstResult = categorized.first;
            Attributes2 secondResult = categorized.second;
            Attributes2 thirdResult = categorized.third;
            Attributes2 fourthResult = categorized.fourth;
            boolean hasResult = categorized.flag;
            settled = categorized.isFinal;
            flagged = categorized.cancelled;
            float f2;
            boolean checkLimit;
            if (firstResult != null) {
                if (thirdResult != null) {
                    // Position is the third result's end plus the gap, e.g. end 10 and gap 2 give
                    // 12.
                    f2 = thirdResult.end() + gap;
                } else {
                    f2 = firstResult.weight();
                }
                // Another request found first is replaced later, so this one must be re-added.
                if (firstResult != uRequest) {
                    uRequest2 = firstResult;
                    settled = false;
                }
                checkLimit = true;
            } else if (hasResult && fourthResult != null) {
                f2 = fourthResult.weight();
                settled = false;
                checkLimit = false;
            } else {
                if (thirdResult != null) {
                    f2 = thirdResult.end() + gap;
                    flagged = false;
                } else if (secondResult == null) {
                    uCall.finish();
                    f2 = f;
                } else {
                    f2 = secondResult.weight();
                    uRequest2 = secondResult;
                    settled = false;
                }
                checkLimit = true;
            }
            if (checkLimit) {
                // With f2 12, elapsed 5 and limit 15, 17 is over the limit, so it returns true.
                needsResume = this.enqueueOk(uRequest, uCall, f2, secondResult);
            } else {
                needsResume = false;
            }
            // Going over the limit resets the position to 0 and reports one flagged item.
            if (needsResume) {
                uCall.finish();
                f2 = f;
                flagged = true;
                count = 1;
            } else if (uRequest2 != null) {
                // The replaced request no longer counts.
                --count;
            }
            uCall.finish();
            // A position of 0 always forces the request back into the pool.
            if (f2 == f) {
                f = f2;
                settled = false;
            } else {
                f = f2;
            }
        } else {
            count = 0;
            needsResume = false;
        }
        // A listener returning true stops everything after this, so the request stays uncompleted
        // and unattached.
        if (requestListener != null && requestListener.onCompleted(uRequest,
                count,
                flagged)) {
            return;
        }
        if (needsResume) {
            this.resume();
        }
        uRequest.complete();
        uRequest.attach(uCall, f);
        if (!settled) {
            uConstantPool.onRemove(uRequest2);
            uConstantPool.add(uRequest);
        }
    }

    public boolean remove(TrackedRequest target) {
        // A null target counts as already removed.
        if (target == null) {
            return true;
        }
        boolean removed = ((Set) this.primary).remove(target);
        // The call comes before ||, so both sets are always searched.
        removed = ((HashSet) this.secondary).remove(target) || removed;
        if (removed) {
            target.clear();
        }
        return removed;
    }

    public boolean enqueueOk(Attributes2 uRequest,
            DanmakuDisplay uCall,
            float f,
            Attributes2 uResponse) {
        uCall.finish();
        // True for a negative position, a positive response weight, or position plus elapsed over
        // the limit.
        return f < 0.0f || (uResponse != null && uResponse.weight() > 0.0f) || (f + uRequest.elapsed) > uCall.limit;
    }

    public void flush() {
        // The loop walks a snapshot list, not the live weak set.
        for (TrackedRequest iTarget : (ArrayList<TrackedRequest>) com.bumptech.glide.util.Util.getSnapshot((Set<TrackedRequest>) this.primary)) {
            if (iTarget.isDone() || iTarget.isCancelled()) continue;
            iTarget.clear();
            // While paused, cleared targets are kept strongly so they survive until resumed.
            if (this.paused) {
                ((HashSet) this.secondary).add(iTarget);
            } else {
                iTarget.begin();
            }
        }
    }

    public static RequestManager getInstance(Context context) {
        // This is double-checked locking. The volatile field makes the published instance visible
        // to other threads.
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
        String string = codecConfiguration.info.codecName;
        Adapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + string);
            codec = MediaCodec.createByCodecName(string);
            AsyncHelper asyncHelper = null;
            boolean useFlagHelper = false;
            // The flag helper is used only when paused is set and the SDK is 35 or higher, or 34
            // with a supported format.
            if (this.paused) {
                androidx.media3.common.Format format = codecConfiguration.format;
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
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
            // Mode 4 goes with the flag helper, and 0 goes with the threaded one.
            Adapter.configure(adapter,
                    codecConfiguration.surface,
                    codecConfiguration.crypto,
                    codecConfiguration.callback,
                    useFlagHelper ? 4 : 0);
            return adapter;
        } catch (Exception e) {
            // On failure, release the adapter if it was built, otherwise the bare codec, then
            // rethrow.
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

    public void resume() {
        this.paused = true;
        ((DanmakuRows) this.primary).flush();
    }
}
