/*
 * Packs many unrelated small helpers into one class: the int kind, set by whichever constructor is
 * used, fixes the role, and the two untyped slots primary and secondary hold that role's state.
 * Each method casts the slots to the types its role expects, so calling a method on an instance
 * built for another role fails with a ClassCastException. The roles include a grouped linked map
 * with a head sentinel, forwarding of media-source and DRM events through findEntry to tasks on an
 * executor, and fragment lifecycle dispatch that climbs to parent managers. Others cover a cached
 * script loader, a transport-stream program table reader, jsoup node serialisation and fragment
 * parsing, and dialog, permission and option callbacks. A few methods (toString, clear,
 * getOptionLabel, applyOption) switch on kind themselves.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import androidx.collection.ArrayMap;
import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionReader;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.ts.TsPayloadReader;

import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.util.MultiClassKey;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.SerializationException;
import org.jsoup.nodes.Document.OutputSettings;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.jsoup.nodes.Node;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.select.NodeVisitor;

/**
 * Carries all its state in three public fields, so any caller can replace primary or secondary
 * after construction and change what later calls see.
 */
public final class ControllerHub implements Cancelable, Sequence, PageCallback, ViewCallback, EventSink, ResourceCallback, StorageProvider, Callback, Loader, ResultListener, NodeVisitor, OptionValueHandler, ResultListener2 {
    /**
     * Final after construction; constructors that take no kind argument fix it themselves, for
     * example 7 for colour gradients, 4 for fragment dispatch and 26 for the program table reader.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind, for example the map head sentinel, a Dialog, a
     * Messenger or a script cache.
     */
    public Object primary;
    /**
     * Second untyped slot, read with a cast by each role, for example the key-to-entry HashMap, a
     * HomeFragment, an executor holder or a JSONObject.
     */
    public Object secondary;

    /**
     * Builds the default state for a handful of kinds; any kind not listed below falls to the
     * default branch and becomes a grouped linked map.
     */
    public ControllerHub(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                // Kind 12 leaves secondary null, which getSnapshot treats as "no snapshot built
                // yet".
                this.primary = new HashMap<>();
                return;
            case 20:
                // Kind 20 pairs a per-thread pending entry, cleared by logMessage, with the list
                // that writeLog walks.
                this.primary = new ThreadLocal<>();
                this.secondary = new ArrayList<>();
                return;
            case 24:
                // Kind 24 keeps an ArrayMap that putRegistry guards with its own monitor.
                this.primary = new AtomicReference<>();
                this.secondary = new ArrayMap();
                return;
            case 25: {
                // Kind 25 is the script loader: a thread-safe cache keyed by the api string, plus
                // the asset file names found under js/lib.
                this.primary = new ConcurrentHashMap<>();
                String[] libs;
                try {
                    // Listing assets may throw; the catch puts an empty array in its place, so
                    // loadScript never sees a null library list.
                    libs = App.instance.getAssets().list("js/lib");
                } catch (IOException e) {
                    libs = new String[0];
                }
                this.secondary = libs;
                return;
            }
            case 27: {
                // Kind 27 roots its temporary files in the JVM temp directory, creating it when
                // absent; the list receives items that clear later closes and deletes.
                File file = new File(System.getProperty("java.io.tmpdir"));
                this.primary = file;
                if (!file.exists()) {
                    file.mkdirs();
                }
                this.secondary = new ArrayList<>();
                return;
            }
            default:
                // head sentinel of the grouped linked map
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Declines the retry on the home fragment before hiding the dialog; the dialog is hidden, not
     * dismissed, so it can be shown again.
     */
    @Override
    public void cancel() {
        ((HomeFragment) this.secondary).onRetryDeclined();
        ((Dialog) this.primary).hide();
    }

    @Override
    public Iterator iterator() {
        // Hands this instance to NodeIterator, which reads its slots; kind 5 instances hold the
        // two functions used for the initial and the next value.
        return new NodeIterator(this);
    }

    /**
     * Only kind 8 prints its entries; any other kind uses Object's default form.
     */
    @Override
    public String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 8:
                sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                // Walks from the sentinel's next (the most recently moved entry) around to the
                // sentinel again. For example, key a holding two values and key b holding none
                // give "GroupedLinkedMap( {a:2}, {b:0} )", and an empty map gives
                // "GroupedLinkedMap(  )".
                LinkedEntry entry = head.next;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                }
                if (hasEntries) {
                    // Drops the trailing ", " after the last entry; this is skipped when there
                    // were no entries, so nothing else gets cut.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Two-stop gradient: start colour at offset 0 and end colour at offset 1.
     */
    public ControllerHub(int startColor, int endColor) {
        this.kind = 7;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three-stop gradient with the centre colour placed exactly halfway, at offset 0.5.
     */
    public ControllerHub(int startColor, int centerColor, int endColor) {
        this.kind = 7;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Plain constructor for roles that need no setup, such as the dialog, event-forwarding and
     * JSON-backed ones.
     */
    public ControllerHub(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; the boolean only selects this overload.
     */
    public ControllerHub(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Colours and offsets are parallel lists and the length comes from colours, so offsets needs
     * at least as many entries; each element is unboxed, so a null element throws.
     */
    public ControllerHub(ArrayList colors, ArrayList offsets) {
        this.kind = 7;
        this.primary = new int[colors.size()];
        this.secondary = new float[colors.size()];
        for (int i = 0; i < ((int[])this.primary).length; i++) {
            ((int[])this.primary)[i] = ((Integer)colors.get(i)).intValue();
            ((float[])this.secondary)[i] = ((Float)offsets.get(i)).floatValue();
        }
    }

    /**
     * Climbs parent-first: a fresh kind-4 hub is built over the parent fragment's manager and
     * recurses, so the outermost manager is reached before this level's listeners are looked at.
     * Each hub made for the climb starts with an empty listener list, so above this level only the
     * climb itself takes effect. The flag is not read.
     */
    public void dispatchShow(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchShow(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // A null result means the event's period does not belong to this child, so the event is
        // dropped rather than forwarded.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new FailureTask(this, entry, loadEventInfo, mediaLoadData, error, wasCanceled, 1));
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the hide event.
     */
    public void dispatchHide(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchHide(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        // The last EntryTask argument tells the DRM events apart: removed 0, loaded 1, released 2,
        // restored 3.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new EntryTask(this, entry, 1));
        }
    }

    // clears a pending thread-local entry, then writes the formatted message
    public synchronized void logMessage(int level, String messageTemplate, Object... params) {
        // Forces a NullPointerException on a null template before the thread-local is touched or
        // anything is written.
        messageTemplate.getClass();
        String entry = ((ThreadLocal<String>) this.primary).get();
        // Clears any pending entry left on the calling thread, so it does not carry over to the
        // next message on that thread.
        if (entry != null) {
            ((ThreadLocal) this.primary).remove();
        }
        // Without params the template is written verbatim, so a literal '%' stays as is; with
        // params it goes through String.format, for example "took %d ms" with 12 gives "took 12
        // ms".
        writeLog(params.length != 0 ? String.format(messageTemplate, params) : messageTemplate);
    }

    /**
     * Maps a child's window index and period id into the parent's terms, using the page list held
     * in primary.
     */
    public Pair findEntry(int childWindowIndex, MediaPeriodId childMediaPeriodId) {
        PageList pageList = (PageList) this.primary;
        MediaPeriodId mediaPeriodId = null;
        // A null period id skips the lookup and yields a pair with the shifted window index and a
        // null id.
        if (childMediaPeriodId != null) {
            int index = 0;
            while (true) {
                if (index < pageList.mediaPeriodIds.size()) {
                    // Matches on the window sequence number only; the first match in the list
                    // wins.
                    if (((MediaPeriodId) pageList.mediaPeriodIds.get(index)).windowSequenceNumber != childMediaPeriodId.windowSequenceNumber) {
                        index++;
                        continue;
                    }
                    Object first = pageList.uid;
                    int offset = PageConstants.offset;
                    // The copy's period uid is wrapped as a pair of the page list's uid and the
                    // child's uid, so periods from different children cannot collide.
                    mediaPeriodId = childMediaPeriodId.copyWithPeriodUid(Pair.create(first, childMediaPeriodId.periodUid));
                } else {
                    // No period with that sequence number in the list, so the method returns null
                    // and the caller skips the event.
                    mediaPeriodId = null;
                }
                if (mediaPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        // Shifts the window index by the child's first window index, for example child window 2
        // with first index 5 gives 7.
        return Pair.create(childWindowIndex + pageList.firstWindowIndexInChild, mediaPeriodId);
    }

    /**
     * Same parent-first climb as dispatchShow; it also reaches the context through the host's
     * layout inflater, so the manager must be attached to a host.
     */
    public void dispatchResume(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.getHost().onGetLayoutInflater().getContext();
        Fragment fragment = FragmentParents.of(manager);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    /**
     * ArrayMap is not thread-safe, so writes lock on the map itself; a second put with the same
     * model, data and encoder classes replaces the earlier list.
     */
    public void putRegistry(Class modelClass, Class dataClass, Class encoderClass, List factories) {
        synchronized (((ArrayMap)this.secondary)) {
            ((ArrayMap) this.secondary).put(new MultiClassKey(modelClass, dataClass, encoderClass), factories);
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the activity-created event.
     */
    public void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // RequestTask codes used by the load events: completed 0, started 1, canceled 2.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new RequestTask(this, entry, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // StatusTask code 1 marks a downstream format change; onUpstreamDiscarded uses 0.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new StatusTask(this, entry, mediaLoadData, 1));
        }
    }

    @Override
    public void onDenied(ArrayList permissions, boolean permanentlyDenied) {
        // Only a permanent denial sends the user to the system settings screen for these
        // permissions, using the Context in primary; otherwise a toast is the only feedback.
        if (permanentlyDenied) {
            ToastUtils.show("获取存储权限失败,请在系统设置中开启");
            PermissionSettings.open((Context)this.primary, permissions);
        } else {
            ToastUtils.show("获取存储权限失败");
        }
    }

    // a new entry is linked in just before the head sentinel
    public void addEntry(Key key, Object value) {
        HashMap map = (HashMap) this.secondary;
        LinkedEntry node = (LinkedEntry) map.get(key);
        // A new key is linked between the old tail and the sentinel, so it is the first place
        // evictLeastRecent looks.
        if (node == null) {
            node = new LinkedEntry(key);
            node.next = node;
            node.prev = node;
            LinkedEntry head = (LinkedEntry) this.primary;
            node.prev = head.prev;
            node.next = head;
            head.prev = node;
            node.prev.next = node;
            map.put(key, node);
        } else {
            // For an existing key the map keeps the first key object, and the passed key is
            // touched instead of stored; the entry does not move.
            key.touch();
        }
        // The value list is created on first use, and repeated or equal values are all kept.
        if (node.values == null) {
            ArrayList<Object> list = new ArrayList<>();
            node.values = list;
        }
        node.values.add(value);
    }

    // moves the entry right after the head sentinel, then takes its newest value
    public Object removeLastValue(Key key) {
        LinkedEntry node;
        HashMap map = (HashMap) this.secondary;
        // A missing key still gets an entry, added to the map, so a later addEntry for it reuses
        // that entry; this call then returns null.
        LinkedEntry existing = (LinkedEntry) map.get(key);
        if (existing == null) {
            node = new LinkedEntry(key);
            map.put(key, node);
        } else {
            key.touch();
            node = existing;
        }
        node.prev.next = node.next;
        node.next.prev = node.prev;
        // Relinks the entry just after the sentinel, so eviction, which starts from the tail,
        // reaches it last.
        node.prev = ((LinkedEntry) this.primary);
        node.next = ((LinkedEntry) this.primary).next;
        node.prev.next = node;
        node.next.prev = node;
        Object value = null;
        int count = 0;
        if (node.values != null) {
            count = node.values.size();
        }
        if (count > 0) {
            // Values come back newest first: adding a then b under one key returns b, then a, then
            // null.
            value = node.values.remove(node.values.size() - 1);
        }
        return value;
    }

    /**
     * Same parent-first climb as dispatchShow, for the stop event.
     */
    public void dispatchStop(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public File getDiskCacheDir() {
        // With the kind-16 constructor this gives the app cache dir plus
        // "image_manager_disk_cache"; a null cache dir gives null, and a null name gives the cache
        // dir itself.
        File cacheDirectory = ((Context)this.primary).getCacheDir();
        if (cacheDirectory != null) {
            String diskCacheName = (String)this.secondary;
            return diskCacheName != null ? new File(cacheDirectory, diskCacheName) : cacheDirectory;
        }
        return null;
    }

    /**
     * Reads an MPEG-TS program association section and registers a section reader for each program
     * map PID not seen before.
     */
    @Override
    public void onResult(ParsableByteArray sectionData) {
        // The table id must be 0, the program association table; any other section is ignored.
        if (sectionData.readUnsignedByte() != 0) {
            return;
        }
        // The section syntax indicator bit (0x80) must be set, otherwise the section is ignored.
        if ((sectionData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the rest of the fixed header (the low length byte, transport stream id, version,
        // section number and last section number), leaving only 4-byte program entries.
        sectionData.skipBytes(6);
        // Integer division drops a trailing partial entry, for example 13 bytes left gives 3
        // entries.
        int programCount = sectionData.bytesLeft() / 4;
        Buckets buckets = (Buckets) this.secondary;
        for (int i = 0; i < programCount; ++i) {
            // The 4-byte scratch array from the Buckets constructor is refilled for each entry: 16
            // bits program number, 3 reserved bits, 13 bits PID.
            ParsableBitArray bits = (ParsableBitArray) this.primary;
            sectionData.readBytes(bits, 4);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries the network PID, not a program map, so its 13 PID bits are
            // skipped and no reader is added.
            if (programNumber == 0) {
                bits.skipBits(13);
                continue;
            }
            int pid = bits.readBits(13);
            // A PID that already has a reader keeps it, so repeated tables do not reset readers or
            // raise the counter again.
            if (buckets.slots.get(pid) != null) continue;
            buckets.slots.put(pid, new SectionReader(new EntryRemover(buckets, pid)));
            buckets.counter++;
        }
        // Outside HLS mode the reader on PID 0 is dropped after the first table; in HLS mode it
        // stays to read later tables.
        if (buckets.mode != TsExtractor.MODE_HLS) {
            buckets.slots.remove(0);
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Uses RequestTask code 2 for a canceled load.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new RequestTask(this, entry, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public void head(Node node, int depth) {
        try {
            // Writes the node's opening markup into the Appendable using the output settings; the
            // IOException is wrapped because the visitor method cannot throw a checked exception.
            NodeMarkup.writeHead(node, (Appendable) this.primary, (OutputSettings) this.secondary);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    /**
     * Returns the source for an api string, caching the result under that exact string.
     */
    public String loadScript(String api) {
        ConcurrentHashMap cache = (ConcurrentHashMap)this.primary;
        if (cache.containsKey(api)) {
            return (String)cache.get(api);
        }
        // Strings starting with "drpy" always map to the same bundled asset.
        if (api.startsWith("drpy")) {
            cache.put(api, Scripts.readAsset("js/lib/drpy2.min.js"));
        } else {
            String[] libs = (String[]) this.secondary;
            String result;
            if (api.startsWith("http")) {
                String contentResult = "";
                try {
                    Uri contentUri = Uri.parse(api);
                    // The disk copy is named by the MD5 of the whole URL plus its last path
                    // segment under the js cache dir, so two URLs ending in the same file name do
                    // not clash.
                    File libJsFile = new File(Releaser.cacheDir("js") + Hashes.md5(api) + "_" + contentUri.getLastPathSegment());
                    if (!libJsFile.exists()) {
                        // Only when no disk copy exists is the URL fetched, with a browser-like
                        // User-Agent header.
                        HttpRequest req = new HttpRequest(api).headers("User-Agent", "Mozilla/5.0");
                        Response resp = req.execute();
                        if (resp.code() == 200) {
                            byte[] contentData = resp.body().bytes();
                            if (!"127.0.0.1".equals(contentUri.getHost())) {
                                new Thread(new WriteTask(19, libJsFile, contentData)).start();
                            }
                            contentResult = new String(contentData, StandardCharsets.UTF_8);
                        } else {
                            // A non-200 status closes the response and falls back to a local file
                            // found by the URL's path and the js/lib listing; the disk copy is
                            // written only if that gives text.
                            resp.close();
                            String fileData = Scripts.readFile(contentUri.getPath(), libs);
                            if (!TextUtils.isEmpty(fileData)) {
                                new Thread(new WriteTask(18, libJsFile, fileData)).start();
                                contentResult = fileData;
                            }
                        }
                    } else {
                        try {
                            // A failed read of the disk copy leaves the empty string, which is
                            // then cached as the result.
                            contentResult = Releaser.readStream(new FileInputStream(libJsFile));
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed fetch is not cached, so the next call tries again.
                    return contentResult;
                }
                result = contentResult;
            } else {
                // "assets" strings are read as given, "lib/x.js" is read from the asset
                // "js/lib/x.js", and anything else goes through readFile with the library listing.
                result = api.startsWith("assets") ? Scripts.readAsset(api) : (api.startsWith("lib/") ? Scripts.readAsset("js/" + api) : Scripts.readFile(api, libs));
            }
            cache.put(api, result);
        }
        return (String)cache.get(api);
    }

    /**
     * Synchronised on the same instance as logMessage, which calls it while already holding that
     * lock.
     */
    public synchronized void writeLog(String log) {
        Iterator it = ((ArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first climb as dispatchResume, with the same need for an attached host.
     */
    public void dispatchStart(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.getHost().onGetLayoutInflater().getContext();
        Fragment fragment = FragmentParents.of(manager);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the detach event.
     */
    public void dispatchDetach(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchDetach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    public int getPlayerType() {
        try {
            // Reads the "pl" field; a missing or non-numeric field prints the stack trace and
            // yields 1, which getOptionLabel shows as "IJK".
            return ((JSONObject)this.secondary).getInt("pl");
        } catch (JSONException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the create event.
     */
    public void dispatchCreate(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onGranted(boolean allGranted) {
        // Only a full grant reacts, with a toast and by hiding the storage permission row in the
        // activity; a partial grant changes nothing.
        if (allGranted) {
            ToastUtils.show("已获得存储权限");
            ((ApiActivity) this.secondary).findViewById(R.id.sourceStoragePermission).setVisibility(View.GONE);
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the pause event.
     */
    public void dispatchPause(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new ErrorTask(this, 6, entry, error));
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the destroy-view event.
     */
    public void dispatchDestroyView(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchDestroyView(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    public ControllerHub(Buckets buckets) {
        this.kind = 26;
        this.secondary = buckets;
        // The scratch array is 4 bytes because each program association entry is exactly 4 bytes.
        this.primary = new ParsableBitArray(new byte[4], 4);
    }

    /**
     * Same parent-first climb as dispatchShow, for the save-state event.
     */
    public void dispatchSaveState(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the view-created event.
     */
    public void dispatchViewCreated(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchViewCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the configuration-change event.
     */
    public void dispatchConfigChange(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchConfigChange(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    public ControllerHub(Function0 getInitialValue, Function1 getNextValue) {
        this.kind = 5;
        // Only getNextValue is null-checked; a null getInitialValue is accepted as given.
        Intrinsics.checkNotNullParameter(getNextValue, "getNextValue");
        this.primary = getInitialValue;
        this.secondary = getNextValue;
    }

    // walks from the tail towards the head, dropping entries that have no values left
    public Object evictLeastRecent() {
        LinkedEntry head = (LinkedEntry)this.primary;
        LinkedEntry last = head.prev;
        do {
            // Reaching the sentinel again means no entry holds a value, so null is returned.
            if (!last.equals(head)) {
                int count = 0;
                Object value = null;
                if (last.values != null) {
                    count = last.values.size();
                }
                if (count > 0) {
                    value = last.values.remove(last.values.size() - 1);
                }
                // Returns the newest value of the least recent entry that still has one, for
                // example a tail entry with [] and a previous entry with [x] gives x after the
                // empty tail is removed.
                if (value != null) {
                    return value;
                }
                // An emptied entry is unlinked and dropped from the map; its own prev pointer is
                // left intact, so the walk can still step to it next.
                last.prev.next = last.next;
                last.next.prev = last.prev;
                ((HashMap) this.secondary).remove(last.key);
                ((Key) last.key).touch();
                last = last.prev;
                continue;
            }
            return null;
        } while (true);
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        // StatusTask code 0 marks upstream data being discarded.
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new StatusTask(this, entry, mediaLoadData, 0));
        }
    }

    public synchronized ArrayList getByClass(Class modelClass) {
        // Returns a copy, so a caller changing the list does not change the registry's data.
        return new ArrayList(((ModelLoaderRegistry) this.primary).getDataClasses(modelClass));
    }

    @Override
    public void onError(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void dismissDialog() {
        ((HomeFragment) this.secondary).loadHome(true);
        ((Dialog) this.primary).hide();
    }

    @Override
    public void removeHistory(String url) {
        List history = HistoryStore.getHistory();
        int index = HistoryStore.indexOf(url, history);
        // An index of -1 (not found) leaves storage untouched; otherwise the whole remaining list
        // is saved as JSON under "api_history".
        if ((index > -1) && (index < history.size())) {
            history.remove(index);
            Hawk.put("api_history", DriveTaskHolder.toJson(history));
        }
    }

    /**
     * Same as the three-argument constructor with the slots given in the other order; the boolean
     * only selects the overload.
     */
    public ControllerHub(Object secondary, int kind, Object primary, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 2 just drops both references; every other kind treats secondary as the list of
     * temporary items.
     */
    public void clear() {
        switch (this.kind) {
            case 2:
                this.primary = null;
                this.secondary = null;
                return;
            default:
                for (Item item : (ArrayList<Item>)  this.secondary) {
                    try {
                        // Each stream is closed before its file is deleted, and a failure on one
                        // item is logged at WARNING without stopping the loop.
                        Logs.closeQuietly(item.stream);
                        if (!item.file.delete()) {
                            // A failed delete is turned into an exception so it is logged like any
                            // other failure.
                            throw new Exception("could not delete temporary file: " + item.file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        Logs.logger.log(Level.WARNING, "could not delete file ", e);
                    }
                }
                ((ArrayList)  this.secondary).clear();
                // The list is emptied afterwards, so items whose file could not be deleted are
                // forgotten as well.
                break;
        }
    }

    /**
     * Kind 3 for an Animator keeps it in secondary and leaves primary null; the Animation
     * constructor does the reverse, so the null slot shows which one is held.
     */
    public ControllerHub(Animator animator) {
        this.kind = 3;
        this.primary = null;
        this.secondary = animator;
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        // EntryTask code 3 marks restored keys.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new EntryTask(this, entry, 3));
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        // EntryTask code 2 marks a released session.
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new EntryTask(this, entry, 2));
        }
    }

    public String getJsonString(String key) {
        try {
            // A missing key prints the stack trace and returns null, so callers must handle null.
            return ((JSONObject) this.secondary).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same parent-first climb as dispatchShow, for the options-menu event.
     */
    public void dispatchOptionsMenu(boolean onlyRecursive) {
        Fragment fragment = FragmentParents.of((FragmentManager) this.secondary);
        if (fragment != null) {
            new ControllerHub(fragment.getParentFragmentManager()).dispatchOptionsMenu(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            CastCheck.fail(it.next());
            throw null;
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        // EntryTask code 0 marks removed keys.
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new EntryTask(this, entry, 0));
        }
    }

    @Override
    public void onSourceChanged(String source) {
        // Records the source in history and clears the cached source bean list before the reload,
        // so the reload builds its list again.
        HistoryStore.addHistory(source);
        ConfigCenter.get().clearSourceBeanList();
        Boolean flag = true;
        ((HomeFragment) this.secondary).getClass();
        HomeFragment.reloadHome(flag);
        ((Dialog) this.primary).dismiss();
    }

    public synchronized Map getSnapshot() {
        // The snapshot is built once, on first call, from a copy of the primary map; later changes
        // to that map are not reflected.
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap(((HashMap) this.primary)));
        }
        return ((Map) this.secondary);
    }

    /**
     * Parses an HTML fragment with the tree builder in primary and returns the resulting top-level
     * nodes.
     */
    public List parseDocument(String inputFragment, Element fragmentTag, String baseUri) {
        TreeBuilder treeBuilder = (TreeBuilder)this.primary;
        treeBuilder.getClass();
        treeBuilder.state = ParseState.Initial;
        treeBuilder.parse(new StringReader(inputFragment), baseUri, this);
        treeBuilder.contextElement = fragmentTag;
        treeBuilder.fragmentParsing = true;
        Element html = null;
        if (fragmentTag != null) {
            // Takes the quirks mode from the context element's document, when it has one.
            if (fragmentTag.ownerDocument() != null) {
                treeBuilder.root.quirksMode(fragmentTag.ownerDocument().quirksMode());
            }
            String tagName = fragmentTag.tag().normalName();
            int mode = -1;
            // Maps the context tag to a tokeniser mode; names not listed here, and noscript, fall
            // through to plain data.
            switch (tagName) {
                case "template":
                    mode = 0;
                    break;
                case "iframe":
                    mode = 1;
                    break;
                case "textarea":
                    mode = 2;
                    break;
                case "script":
                    mode = 3;
                    break;
                case "xml":
                    mode = 4;
                    break;
                case "style":
                    mode = 5;
                    break;
                case "title":
                    mode = 6;
                    break;
                case "noframes":
                    mode = 7;
                    break;
                case "noscript":
                    mode = 8;
                    break;
                case "plaintext":
                    mode = 9;
                    break;
                case "noembed":
                    mode = 10;
                    break;
                default:
                    break;
            }
            Tokeniser tokeniser;
            TextMode textMode;
            switch (mode) {
                case 0:
                    // A template context starts in data state and switches the builder into
                    // template insertion mode.
                    treeBuilder.tokeniser.transition(TextMode.Data);
                    treeBuilder.setMode(ParseState.InTemplate);
                    break;
                case 1:
                case 4:
                case 5:
                case 7:
                case 10:
                    // iframe, xml, style, noframes and noembed read their content as raw text,
                    // with no tags or entities.
                    tokeniser = treeBuilder.tokeniser;
                    textMode = TextMode.Rawtext;
                    tokeniser.transition(textMode);
                    break;
                case 2:
                case 6:
                    // textarea and title read their content as RCDATA: entities are decoded, tags
                    // are not.
                    tokeniser = treeBuilder.tokeniser;
                    textMode = TextMode.Rcdata;
                    tokeniser.transition(textMode);
                    break;
                case 3:
                    tokeniser = treeBuilder.tokeniser;
                    textMode = TextMode.ScriptData;
                    tokeniser.transition(textMode);
                    break;
                case 9:
                    tokeniser = treeBuilder.tokeniser;
                    textMode = TextMode.PLAINTEXT;
                    tokeniser.transition(textMode);
                    break;
                default:
                    tokeniser = treeBuilder.tokeniser;
                    textMode = TextMode.Data;
                    tokeniser.transition(textMode);
                    break;
            }
            // A synthetic html element for the context tag is added to the root and pushed on the
            // stack, so the insertion mode is reset from it.
            html = new Element(treeBuilder.tagFor(tagName, treeBuilder.settings), baseUri, null);
            treeBuilder.root.appendChild(html);
            treeBuilder.stack.add(html);
            treeBuilder.resetInsertionMode();
            // Walks up from the context element and records the nearest enclosing form, if any.
            for (Node node = fragmentTag; node != null; node = (Element) node.parentNode()) {
                if (node instanceof FormElement) {
                    treeBuilder.formElement = (FormElement) node;
                    break;
                }
            }
        }
        treeBuilder.finish();
        if (fragmentTag != null) {
            Node parent = html.parentNode();
            List nodes;
            if (parent == null) {
                nodes = Collections.emptyList();
            } else {
                List children = parent.childNodes();
                // Root children other than the synthetic element are gathered, then moved inside
                // it, so the result is all its children.
                ArrayList siblings = new ArrayList<>(children.size() - 1);
                for (Node child : (List<Node>) children) {
                    if (child != html) {
                        siblings.add(child);
                    }
                }
                nodes = siblings;
            }
            if (!nodes.isEmpty()) {
                html.insertChildren(-1, nodes);
            }
        } else {
            // Without a context element the root's own children are returned.
            html = treeBuilder.root;
        }
        return html.childNodes();
    }

    @Override
    public void tail(Node node, int depth) {
        try {
            // Text nodes have no closing markup, so the tail step skips them.
            if (node.nodeName().equals("#text")) {
                return;
            }
            NodeMarkup.writeTail(node, (Appendable) this.primary, (OutputSettings) this.secondary);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    /**
     * arg1 is always 1 and replyTo is set even when null; a RemoteException from Messenger.send
     * reaches the caller.
     */
    public void sendMessage(int code, Bundle data, Messenger replyTo) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = code;
        msg.arg1 = 1;
        if (data != null) {
            msg.setData(data);
        }
        msg.replyTo = replyTo;
        ((Messenger) this.primary).send(msg);
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new RequestTask(this, entry, loadEventInfo, mediaLoadData, 0));
        }
    }

    public ControllerHub(IBinder binder, Bundle initialData) {
        this.kind = 21;
        this.primary = new Messenger(binder);
        this.secondary = initialData;
    }

    public ControllerHub(Context context) {
        this.kind = 16;
        this.primary = context;
        this.secondary = "image_manager_disk_cache";
    }

    /**
     * Kind 11 shows the source bean's name; other kinds expect an Integer, where 1 is "IJK" and
     * any other value is "Exo", and a null option fails on unboxing.
     */
    @Override
    public String getOptionLabel(Object option) {
        switch (this.kind) {
            case 11:
                return ((SourceBean)option).getName();
            default:
                return (Integer)option == 1 ? "IJK" : "Exo";
        }
    }

    public ControllerHub(Map options) {
        this.kind = 17;
        this.primary = new HashMap();
        this.secondary = options;
    }

    /**
     * Kind 11 stores the chosen source, reloads home and dismisses the dialog in primary.
     */
    @Override
    public void applyOption(int position, Object option) {
        switch (this.kind) {
            case 11: {
                SourceBean source = (SourceBean)option;
                ConfigCenter.get().setSourceBean(source);
                Boolean flag = true;
                ((HomeFragment) this.secondary).getClass();
                HomeFragment.reloadHome(flag);
                ((SubtitleSelectorDialog)this.primary).dismiss();
                break;
            }
            default: {
                Integer selected = (Integer)option;
                Selection selection = (Selection)this.secondary;
                // Stores the value at the given position in the primary list, not the option
                // argument, then notifies the selection of the change.
                selection.store.setItem((Integer) ((ArrayList)this.primary).get(position), -1, null);
                selection.notifyChanged();
                break;
            }
        }
    }

    public ControllerHub(StringBuilder builder, OutputSettings settings) {
        this.kind = 28;
        this.primary = builder;
        this.secondary = settings;
        // Sets the settings' charset again from a fresh encoder, by object and by name, before any
        // output is written.
        CharsetEncoder encoder = settings.charset().newEncoder();
        settings.charset(encoder.charset());
        settings.charset(encoder.charset().name());
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        Pair entry = this.findEntry(windowIndex, mediaPeriodId);
        if (entry != null) {
            ((Executor) ((ExecutorHolder) this.secondary).executor).execute(new CountTask(this, entry, state, 3));
        }
    }

    public ControllerHub(ControlPoint owner, Descriptor descriptor) {
        this.kind = 14;
        // Takes one service from each descriptor slot, or null when a slot has none, and wraps
        // each with the same owner.
        HashSet firstSet = Descriptor.collect(Slot.FIRST, descriptor);
        RemoteService first = firstSet.size() > 0 ? (RemoteService) firstSet.iterator().next() : null;
        this.primary = new UpnpController(owner, first);
        HashSet secondSet = Descriptor.collect(Slot.SECOND, descriptor);
        RemoteService second = secondSet.size() > 0 ? (RemoteService) secondSet.iterator().next() : null;
        this.secondary = new UpnpController(owner, second);
    }

    public ControllerHub(Pools.Pool pool) {
        this.kind = 23;
        ModelLoaderRegistry registry = new ModelLoaderRegistry(pool);
        // Kind 23 pairs a model loader registry over the given pool with a Ring of size 2.
        this.secondary = new Ring(2);
        this.primary = registry;
    }

    @Override
    public void release() {
        ((HomeFragment) this.secondary).onRetryDeclined();
        ((Dialog) this.primary).hide();
    }

    public ControllerHub(TreeBuilder treeBuilder) {
        this.kind = 29;
        this.primary = treeBuilder;
        // The error list does not track errors, so parse errors are not recorded.
        this.secondary = ParseErrorList.noTracking();
    }

    public ControllerHub(Animation animation) {
        this.kind = 3;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 4 starts with an empty listener list; it is copy-on-write, so the dispatch loops can
     * iterate it while it is being changed.
     */
    public ControllerHub(FragmentManager manager) {
        this.kind = 4;
        this.primary = new CopyOnWriteArrayList();
        // the library keeps each manager's own dispatcher package-private: events for a parent go to one made over its manager
        this.secondary = manager;
    }
}
