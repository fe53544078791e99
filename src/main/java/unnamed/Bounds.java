/*
 * One object fills many callback roles, and most of its methods are empty or return fixed values.
 * The settingKey chosen at construction picks which preference getOptionLabel and applyOption
 * handle. Token changes are stored through ActivityStack and then announced on the default
 * EventBus. Codec queries go to the platform MediaCodecList, and extractor track requests get
 * outputs that discard their data.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.logging.Level;

public final class Bounds implements Advanceable, CodecChecker, TokenListener, OptionValueHandler, Callback2, Sink, Listener2, Reporter, Cursor2, Visitor, Task, Handler2, Monitor, Holder2 {

    /**
     * Fixed at construction; only applySelection, getOptionLabel and applyOption read it.
     */
    public final int settingKey;

    /**
     * The hub and fragment manager are not kept, and key 5 always falls to the default branches,
     * which means danmu_open.
     */
    public Bounds(ControllerHub hub, FragmentManager fragmentManager) {
        settingKey = 5;
    }

    public Bounds(int key) {
        this.settingKey = key;
    }

    // The Callback2 role has no body; nothing calls it.
    @Override
    public void run() {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public boolean isSecurePlayback(String name, String mime, MediaCodecInfo.CodecCapabilities caps) {
        // True only for the exact pair of secure-playback and video/avc; caps is not consulted.
        return "secure-playback".equals(name) && "video/avc".equals(mime);
    }

    @Override
    public void onTokenChanged(String token) {
        // The token is stored before RefreshEvent 21 is posted.
        ActivityStack.setToken(token);
        EventBus.getDefault().post(new RefreshEvent(21, Boolean.TRUE));
    }

    @Override
    public void log(Level level, String message, Throwable throwable) {
        System.out.println("[" + level + "] " + message);
        throwable.printStackTrace(System.out);
    }

    @Override
    public boolean isVerbose() {
        return false;
    }

    @Override
    public void onEvent(int eventCode, Serializable data) {
    }

    @Override
    public void applySelection(Activity activity, ArrayList selected, ArrayList failed,
            boolean hasMore, ResultListener2 listener) {
        // Key 24 and every other key take the same path: failed and hasMore go to onDenied when a
        // listener is given, and selected is unused.
        switch (settingKey) {
            case 24:
                if (listener != null) {
                    listener.onDenied(failed, hasMore);
                }
                break;
            default:
                if (listener != null) {
                    listener.onDenied(failed, hasMore);
                }
                break;
        }
    }

    @Override
    public long getLength() {
        // No length is ever available, so callers get NoSuchElementException instead of a sentinel
        // value.
        throw new NoSuchElementException();
    }

    @Override
    public AbstractTask2 create(Class taskClass) {
        return new DefaultTask();
    }

    @Override
    public long getCount() {
        // The count is never available either.
        throw new NoSuchElementException();
    }

    @Override
    public void updateDigest(byte[] input, Object context, MessageDigest digest) {
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // Valid indexes run from 0 to getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void print(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public void onDismiss(String tag) {
    }

    @Override
    public void applyAndNotify(Activity activity, ArrayList selected, ArrayList failed,
            boolean hasMore, ResultListener2 listener) {
        // Passes failed, hasMore and the listener to Strings; activity and selected are unused.
        Strings.applyWithListener(failed, hasMore, listener);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean isSupported(String mime, MediaCodecInfo.CodecCapabilities caps) {
        return false;
    }

    @Override
    public Object createHolder() {
        return new ObjectHolder();
    }

    @Override
    public TrackOutput track(int offset, int length) {
        // Every request gets a new DiscardingTrackOutput, so that track's samples are dropped.
        return new DiscardingTrackOutput();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public String getOptionLabel(Object value) {
        // Key 7 treats value as a zero-based index, so 0 gives 5s, 1 gives 10s and 3 gives 20s;
        // every other key expects a Boolean and shows one of two on/off labels.
        switch (settingKey) {
            case 7:
                return ((Integer) value + 1) * 5 + "s";
            case 26:
                return ((Boolean) value) ? "开启" : "关闭";
            case 27:
                return ((Boolean) value) ? "开启" : "关闭";
            default:
                return ((Boolean) value) ? "开启" : "关闭";
        }
    }

    @Override
    public void applyOption(int position, Object value) {
        // Each key writes one Hawk preference; value must be an Integer for key 7 and a Boolean
        // for any other key, or the cast throws ClassCastException.
        switch (settingKey) {
            case 7:
                Integer v = (Integer) value;
                // the selected position is stored, not the value
                Hawk.put("live_connect_timeout", position);
                break;
            case 26:
                Hawk.put("ijk_cache_play", (Boolean) value);
                break;
            case 27:
                Hawk.put("exo_tunnel", (Boolean) value);
                break;
            default:
                Hawk.put("danmu_open", (Boolean) value);
                break;
        }
    }

    @Override
    public void onSync() {
    }

    @Override
    public AbstractTask2 create(Class taskClass, CreationExtras options) {
        // Options are ignored, so the result matches create.
        return this.create(taskClass);
    }
}
