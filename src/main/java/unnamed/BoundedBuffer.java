/*
 * Gathers unrelated helpers in one class: static functions that serialize metadata bundles, decide
 * load retry delays and fallbacks, decode image data URLs and build slide animations for a
 * floating window, plus instance methods for the many implemented interfaces. The int type field
 * is fixed by the constructor and read only by wrapBuffer and getDataClass, which both pick
 * ByteBuffer for 3 and InputStream for anything else. isSubtitleFormat, createSubtitleDecoder and
 * getFormatSupport accept the same eight MIME types. The DRM methods refuse every format that
 * carries DRM init data, and many overrides have empty bodies.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;
import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.pgs.PgsParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.util.ByteBufferUtil;

import com.lzf.easyfloat.enums.SidePattern;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;

public class BoundedBuffer implements OptionValueHandler, Preparable, ImageListener, Sink, Converter, Pipe, Reader, Holder, Scheduler, Dispatcher, FileCache, Clock, Observer, Seekable {
    /**
     * The public constructor stores the given code, the Service constructor sets 15 and the
     * boolean constructor sets 22; only the value 3 changes what wrapBuffer and getDataClass
     * return.
     */
    public final int type;

    public BoundedBuffer(int type) {
        this.type = type;
    }

    /**
     * Each metadata object is turned into a Bundle by BundleFunction(7), the list goes under key
     * "c" and the timestamp under key "d", and the outer Bundle is flattened through a Parcel into
     * raw bytes.
     */
    public static byte[] bundlesToBytes(List metadataBundles, long presentationTimeUs) {
        BundleFunction function = new BundleFunction(7);
        ArrayList<Bundle> bundleArrayList = new ArrayList<Bundle>(metadataBundles.size());
        for (Object metadata : metadataBundles) {
            bundleArrayList.add(function.apply(metadata));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundleArrayList);
        bundle.putLong("d", presentationTimeUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] serializedEvent = parcel.marshall();
        // marshall has already produced the byte array, so the Parcel can go back to the pool
        // before the bytes are returned.
        parcel.recycle();
        return serializedEvent;
    }

    /**
     * Parser errors, missing files, blocked cleartext, unexpected loader errors and out-of-range
     * positions return C.TIME_UNSET, which the load error policy treats as no retry. Other errors
     * wait a linear delay capped at 5000 ms: errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 gives
     * 6000 ms, capped to 5000 ms.
     */
    public static long getRetryDelay(LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        boolean isFatal =
                exception instanceof ParserException
                        || exception instanceof FileNotFoundException
                        || exception instanceof CleartextNotPermittedException
                        || exception instanceof UnexpectedLoaderException
                        || ErrorUtil.isCausedByPositionOutOfRange(exception);
        return isFatal ? C.TIME_UNSET : Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    /**
     * The input needs three things: the "data:image" prefix, a comma, and a header that ends in
     * ";base64". For example, "data:image/png;base64,XXXX" has the header "data:image/png;base64"
     * and the payload "XXXX". Each missing part raises its own IllegalArgumentException.
     * Base64.decode also throws IllegalArgumentException when the payload is not valid base64.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String data) {
        if (data.startsWith("data:image")) {
            int commaIndex = data.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            String prefix = data.substring(0, commaIndex);
            if (!prefix.endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            String dataPart = data.substring(commaIndex + 1);
            return new ByteArrayInputStream(Base64.decode(dataPart, Base64.DEFAULT));
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * The status bar height is returned only when the view's y on screen equals the window's
     * layout y. Otherwise the result is 0. The result is also 0 when the system
     * "status_bar_height" dimen cannot be found, because getIdentifier returns 0 in that case.
     */
    public static int getStatusBarOffset(View view, WindowManager.LayoutParams params) {
        int statusBarHeight = 0;
        int[] viewLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        int y = viewLoc[1];
        if (y == params.y) {
            Context context = view.getContext().getApplicationContext();
            Checks2.requireExpressionNotNull(context, "view.context.applicationContext");
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = resources.getDimensionPixelSize(identifier);
            }
        }
        return statusBarHeight;
    }

    /**
     * The HTTP codes 403, 404, 410, 416, 500 and 503 pick a fallback. Type 1 is preferred and
     * excluded for 300000 ms (five minutes); type 2 is next and excluded for 60000 ms (one
     * minute). For example, a 404 with both types available gives type 1 with 300000 ms. Any other
     * error or code, or no available fallback, returns null, which means no fallback.
     */
    public static FallbackSelection getRetryPolicy(FallbackOptions snapshot, LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        if (exception instanceof InvalidResponseCodeException) {
            int responseCode = ((InvalidResponseCodeException) exception).responseCode;
            if (responseCode == 403
                    || responseCode == 404
                    || responseCode == 410
                    || responseCode == 416
                    || responseCode == 500
                    || responseCode == 503) {
                if (snapshot.isFallbackAvailable(1)) {
                    return new FallbackSelection(1, 300000L);
                } else if (snapshot.isFallbackAvailable(2)) {
                    return new FallbackSelection(2, 60000L);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The method picks an axis and an off-screen target from the SidePattern. view.getRight() and
     * view.getBottom() stand in for the view's width and height. Without reverse, the animator
     * runs from the off-screen value back to the window's current position. With reverse, it runs
     * from the current position out to the off-screen value.
     */
    public static ValueAnimator createSlideAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern direction, boolean reverse) {
        int animStart;
        int animEnd;
        boolean isHorizontal;

        Rect screenSizeRect = new Rect();
        windowManager.getDefaultDisplay().getRectSize(screenSizeRect);

        int currentX = params.x;
        int currentY = params.y;
        int viewWidth = view.getRight();
        int viewHeight = view.getBottom();
        // These are the gaps from the window to each screen edge. For example, on a screen 1080
        // wide, with x = 100 and width 200, rightDist is 780 and leftDist is 100, so the
        // horizontal auto modes slide toward the left.
        int rightDist = screenSizeRect.right - (currentX + viewWidth);
        int bottomDist = screenSizeRect.bottom - (currentY + viewHeight);
        int leftDist = currentX;
        int topDist = currentY;

        switch (direction) {
            case LEFT:
            case RESULT_LEFT:
                animStart = params.x;
                animEnd = -view.getRight();
                isHorizontal = true;
                break;
            case RIGHT:
            case RESULT_RIGHT:
                animStart = params.x;
                animEnd = screenSizeRect.right;
                isHorizontal = true;
                break;
            case TOP:
            case RESULT_TOP:
                animStart = params.y;
                animEnd = -view.getBottom();
                isHorizontal = false;
                break;
            case BOTTOM:
            case RESULT_BOTTOM:
                animStart = params.y;
                // Moving off the bottom adds the status bar offset, so the window ends fully below
                // the visible area even when its y includes the bar.
                animEnd = screenSizeRect.bottom + getStatusBarOffset(view, params);
                isHorizontal = false;
                break;
            case DEFAULT:
            case AUTO_HORIZONTAL:
            case RESULT_HORIZONTAL:
                animStart = params.x;
                // On a tie, leftDist equal to rightDist takes the else branch and goes to the
                // right edge. The vertical choices below also go to the bottom on a tie.
                if (leftDist < rightDist) {
                    animEnd = -view.getRight();
                } else {
                    animEnd = screenSizeRect.right;
                }
                isHorizontal = true;
                break;
            case AUTO_VERTICAL:
            case RESULT_VERTICAL:
                animStart = params.y;
                if (topDist < bottomDist) {
                    animEnd = -view.getBottom();
                } else {
                    animEnd = screenSizeRect.bottom + getStatusBarOffset(view, params);
                }
                isHorizontal = false;
                break;
            default:
                // Slide out towards the nearest screen edge
                if (Math.min(leftDist, rightDist) <= Math.min(topDist, bottomDist)) {
                    animStart = params.x;
                    if (leftDist < rightDist) {
                        animEnd = -view.getRight();
                    } else {
                        animEnd = screenSizeRect.right;
                    }
                    isHorizontal = true;
                } else {
                    animStart = params.y;
                    if (topDist < bottomDist) {
                        animEnd = -view.getBottom();
                    } else {
                        animEnd = screenSizeRect.bottom + getStatusBarOffset(view, params);
                    }
                    isHorizontal = false;
                }
                break;
        }

        // The triple holds the off-screen end first, then the current start, then whether the x
        // axis is animated. The reverse flag only swaps which of the first two values is used as
        // the animator's start.
        Triple slideRange = new Triple(animEnd, animStart, isHorizontal);
        ValueAnimator animator = ValueAnimator.ofInt(
                ((Number) (reverse ? slideRange.getSecond() : slideRange.getFirst())).intValue(),
                ((Number) (reverse ? slideRange.getFirst() : slideRange.getSecond())).intValue()
        );
        animator.addUpdateListener(new SlideUpdateListener(slideRange, params, windowManager, view, animator, 1));
        return animator;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isSubtitleFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return Objects.equals(mimeType, "text/x-ssa")
                || Objects.equals(mimeType, "text/vtt")
                || Objects.equals(mimeType, "application/x-mp4-vtt")
                || Objects.equals(mimeType, "application/x-subrip")
                || Objects.equals(mimeType, "application/x-quicktime-tx3g")
                || Objects.equals(mimeType, "application/pgs")
                || Objects.equals(mimeType, "application/dvbsubs")
                || Objects.equals(mimeType, "application/ttml+xml");
    }

    public int mapTypeCode(int type) {
        // The code 7 maps to 6, and every other code maps to 3.
        return type == 7 ? 6 : 3;
    }

    @Override
    public long adjustTimestamp(long timestampUs) {
        return timestampUs;
    }

    @Override
    public Object readSource(Uri uri, InputStream source) throws IOException {
        // Only the first line is read. An empty source passes null to parseXsDateTime.
        BufferedReader reader = new BufferedReader(new InputStreamReader(source));
        String line = reader.readLine();
        return Util.parseXsDateTime(line);
    }

    @Override
    public void resetScale(int index, View view) {
        // This returns the view to its normal size. It is the counterpart of scaleUp, with the
        // same 300 ms bounce, and the index is ignored.
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void scaleUp(int index, View view) {
        // This enlarges the view by 5 percent with a 300 ms bounce. resetScale undoes it.
        view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onImageLoaded(ImageListener url, Bitmap bitmap) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Each request allocates a new bitmap; nothing is taken from a pool.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    public Object wrapBuffer(byte[] data) {
        // Type 3 wraps the array in a ByteBuffer that shares its storage. Every other type gives a
        // ByteArrayInputStream, which matches the class reported by getDataClass.
        switch (type) {
            case 3:
                return ByteBuffer.wrap(data);

            default:
                return new ByteArrayInputStream(data);
        }
    }

    @Override
    public void onViewDetached(int position, View holder) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // The data must be a ByteBuffer, or the cast throws. A write failure is not rethrown: it
        // is logged only when DEBUG logging is enabled for the "ByteBufferEncoder" tag, and the
        // method then returns false.
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean success = false;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    /**
     * This must stay in step with wrapBuffer: 3 gives ByteBuffer and everything else gives
     * InputStream.
     */
    public Class getDataClass() {
        switch (type) {
            case 3:
                return ByteBuffer.class;

            default:
                return InputStream.class;
        }
    }

    @Override
    public void setPlayer(Looper looper, MetricsSession metrics) {
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        // Like createBitmap, this creates a new bitmap on every call.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clear() {
    }

    @Override
    public DrmSession acquireSession(EventDispatcher metadata, Format format) {
        // An error is built only for formats carrying DRM init data. This matches getCryptoType
        // returning 1 for those formats.
        if (format.drmInitData == null) {
            // A null result means the format is clear and needs no DRM session.
            return null;
        } else {
            return new ErrorStateDrmSession(new DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED));
        }
    }

    @Override
    public File getCachedFile(Key key) {
        return null;
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // The bitmap is freed at once rather than kept for reuse, so callers must not touch it
        // after handing it back.
        bitmap.recycle();
    }

    @Override
    public DrmSessionReference preacquireSession(EventDispatcher metadata, Format format) {
        // The shared empty reference is returned for every format, so nothing is acquired ahead of
        // time.
        return DrmSessionReference.EMPTY;
    }

    @Override
    public int getCryptoType(Format format) {
        // Formats with DRM init data are reported as unsupported crypto, and clear formats as
        // needing none.
        return format.drmInitData != null ? C.CRYPTO_TYPE_UNSUPPORTED : C.CRYPTO_TYPE_NONE;
    }

    @Override
    public Pipe createSampleQueue(Allocator allocator, EventDispatcher listenerSet) {
        return new SampleQueue(allocator, listenerSet);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public SubtitleDecoder createSubtitleDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            List initializationData = format.initializationData;
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbDecoder(initializationData);

                case "application/pgs":
                    return new SubtitleParserDecoder(new PgsParser());

                case "application/x-mp4-vtt":
                    return new SubtitleParserDecoder(new VariantHolder(27));

                case "text/vtt":
                    return new SubtitleParserDecoder(new WebvttParser());

                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(initializationData);

                case "text/x-ssa":
                    return new SsaDecoder(initializationData);

                case "application/x-subrip":
                    return new SrtDecoder();

                case "application/ttml+xml":
                    return new TtmlDecoder();

                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Unsupported MIME type: ", mimeType));
    }

    @Override
    public Pipe createEmptyTrack() {
        // The queue gets its own allocator with trimOnReset set to true, the default segment size,
        // and no event listener set.
        return new SampleQueue(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), null);
    }

    @Override
    public String getOptionLabel(Object obj) {
        // obj must be a Boolean; the cast fails on any other type and on null. true gives the
        // label "开启" (on) and false gives "关闭" (off).
        boolean checked = (boolean) obj;
        return checked ? "开启" : "关闭";
    }

    @Override
    public void applyOption(int index, Object obj) {
        // The index is ignored. The Boolean is saved under the Hawk key
        // "auto_change_source_accurate".
        Hawk.put("auto_change_source_accurate", (boolean) obj);
    }

    @Override
    public int getFormatSupport(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
                case "text/vtt":
                    return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
                case "application/x-quicktime-tx3g":
                    return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Unsupported MIME type: ", mimeType));
    }

    public BoundedBuffer(Service service) {
        // The Service argument is ignored; type 15 is not 3, so wrapBuffer produces streams.
        type = 15;
    }

    public BoundedBuffer(boolean enabled) {
        // The flag is ignored and type is set to 22, which also falls into the stream branches.
        type = 22;
    }
}
