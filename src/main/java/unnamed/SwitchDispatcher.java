/*
 * Bundles many single-method callback implementations into one final object. Each constructor
 * stores a target object and an integer tag. Each interface method casts target to the type it
 * needs, and methods that serve several cases switch on tag to pick a branch. A caller picks the
 * behaviour only through the constructor and tag it passes, so the type of target has to match the
 * branch that will run, or a ClassCastException is thrown at call time. The callbacks cover
 * file-chooser results, DNS lookup, adapter clicks that cast video to a UPnP device, player event
 * dispatch, canvas drawing, timestamp conversion, track and codec selection, node visiting, IME
 * content commits and pool recycling.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.CastVideo;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.adapter.HomeMultipleItemQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.AsyncDns;
import okhttp3.Dns;

import org.greenrobot.eventbus.EventBus;

import com.google.common.collect.ImmutableList;

// One object serving many callbacks; the behaviour is picked by {@code tag}.
public final class SwitchDispatcher implements ChooserDialog.Result,
Dns, ValueFunction,
OnItemClickListener, EventInvoker,
AccessibilityViewCommand, TimestampConverter,
TrackInfoFactory,
ScoreProvider,
NodeFilter,
GridSpanSizeLookup, CanvasCompat.CanvasOperation,
ItemConsumer {
  /**
   * Selects the branch in apply, invoke, onChoosePath and run; every other method ignores it.
   */
  public final int tag;

  /**
   * Each method casts this to its own expected type, so its real type must agree with the tag and
   * with the callback that will be invoked.
   */
  public final Object target;

  /**
   * Keeps only loadData and fixes tag at 6, so invoke copies loadData.items into a StateRecord;
   * the other arguments are not stored.
   */
  public SwitchDispatcher(EventSource source, LoadInfo loadInfo, MediaLoadData loadData, IOException e, boolean flag) {
    target = loadData;
    tag = 6;
  }

  public SwitchDispatcher(Object value, int mode) {
    target = value;
    this.tag = mode;
  }

  /**
   * Behaves like the two-argument form; source is not stored.
   */
  public SwitchDispatcher(EventSource source, Object value, int mode) {
    target = value;
    tag = mode;
  }

  /**
   * Fixes tag at 7, whose invoke branch only calls getClass on the listener; source and extra are
   * not stored.
   */
  public SwitchDispatcher(EventSource source, Object value, long extra) {
    target = value;
    tag = 7;
  }

  @Override
  public final Object apply(Object value) {

    // Tag 13 returns target after checking that value casts to MapInput. Any other tag casts value
    // to PassValue, calls getClass on target (which throws if target is null) and returns value
    // unchanged.
    switch (tag) {

      case 13:

        MapInput input = (MapInput) value;
        return ((MapResult) target);

      default:
        PassValue passed = (PassValue) value;
        ((PassOwner)target).getClass();
        return passed;
    }
  }

  @Override
  public final int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
    // The span size comes from the adapter item at position, so position must lie within items;
    // viewType plays no part.
    HomeMultipleItemQuickAdapter adapter = ((HomeMultipleItemQuickAdapter)target);

    return ((SpanItem) adapter.items.get(position)).spanSize;
  }

  @Override
  public final void invoke(Object listener) {

    // Tags 5 to 8 write into a StateRecord; the others forward target to a PlayerEventListener. Any
    // unlisted tag falls to the default, which needs target to be a List.
    switch (tag) {

      case 5:
        ((StateRecord)((MutableState) listener)).device = (DeviceInfo) target;
        break;

      // Target must be a MediaLoadData; its items list replaces the record's session.
      case 6:
        ((StateRecord)((MutableState) listener)).session = ((MediaLoadData) target).items;
        break;

      case 7:
        ((MutableState) listener).getClass();
        break;

      case 8:
        // Adds the delta to both running counters: count 3 and total 10 with size 2 and weight 5
        // become 5 and 15.
        StateRecord state = (StateRecord) ((MutableState) listener);
        state.count += ((SizeDelta) target).size;
        state.total += ((SizeDelta) target).weight;
        break;
      case 14:
        ((PlayerEventListener) listener)
                .onTracksChanged((StorageState) target);
        break;
      case 15:
        ((PlayerEventListener) listener).onWriteDone((WriteResult) target);
        break;
      case 16:
        ((PlayerEventListener) listener)
                .onFailure((FailureInfo) target);
        break;
      // Unwraps the snapshot to its result's tracks and passes them to the same callback that tag
      // 14 uses.
      case 17:
        ((PlayerEventListener) listener)
                .onTracksChanged(((PlaybackSnapshot) target).result.tracks);
        break;
      case 18:
        ((PlayerEventListener) listener).onMetadata((Metadata) target);
        break;
      default:
        ((PlayerEventListener) listener).onCues((List) target);
    }

  }

  @Override
  public final List lookup(String hostname) throws UnknownHostException {
    // Turns the stored AsyncDns array into a blocking Dns and resolves hostname through it; tag is
    // not consulted.
    return AsyncDns.Companion.toDns(((AsyncDns[])target)).lookup(hostname);
  }

  @Override
  public final void onChoosePath(String path, File file) {
    Object owner = target;
    // Tag 0 and tag 25 (like any other unlisted tag) share one behaviour. They differ only in the
    // dialog type that target must be; tag 11 adds a drive instead.
    switch (tag) {
      case 0:
        ApiEditDialog dialog =
                (ApiEditDialog) owner;
        Hawk.put("before_selected_path", file.getParent());
        String value = file.getAbsolutePath().replace("/storage/emulated/0", "clan://localhost");

        dialog.urlInput.setText(value);
        return;
      case 11:

        int sortMode = DriveActivity.sortMode;
        DriveActivity activity = (DriveActivity) owner;

        String absolutePath = file.getAbsolutePath();

        // Compares the chosen path with every local drive already listed; on a match it shows a
        // toast and returns without adding or posting anything.
        for (DriveFolderFile drive : activity.folderList) {

          if ((drive.getDriveType() == DriveType.LOCAL) && absolutePath.equals((drive.getDriveData()).path)) {
            ToastUtils.show("\u6b64\u6587\u4ef6\u5939\u4e4b\u524d\u5df2\u88ab\u6dfb\u52a0\u5230\u7a7a\u95f4\u5217\u8868\uff01");
            return;
          }
        }

        // Stores the new local drive, then posts a refresh event with code 10 so that subscribers
        // reload.
        DriveStore.addItem(absolutePath, DriveType.LOCAL, null);
        EventBus.getDefault().post(new RefreshEvent(10));

        return;

      case 25:
      default:

        LiveSourceDialog liveDialog = (LiveSourceDialog) owner;
      liveDialog.getClass();

      Hawk.put("before_selected_path", file.getParent());
      String pathValue = file.getAbsolutePath().replace("/storage/emulated/0", "clan://localhost");

        liveDialog.urlInput.setText(pathValue);
    }

  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    CastDialog dialog = ((CastDialog)target);
    CastDevice item = (CastDevice)adapter.getItem(position);
    // A null item skips the device switch, but the toast and the delayed runnable below still run.
    if (item != null) {
      CastManagerCompanion companion = CastManager.companion;
      CastManager manager = CastManagerInstance.instance;
      CastSession oldSession = manager.session;
      ServiceAction noAction = null;
      // An existing session is told to stop first, but only when its controller has a service that
      // declares a Stop action.
      if (oldSession != null) {
        UpnpController controller = (UpnpController) ((ControllerHolder) oldSession.holder).controller;
        ActionArgs stopArgs = oldSession.createArgs(TransportCommand.STOP);
        RemoteService service = (RemoteService) controller.service;
        if (service != null) {
          HashMap actions = service.actions;
          if ((actions == null ? null : (ServiceAction) actions.get("Stop")) != null) {
            controller.execute(new StopCallback(controller,
                    (RemoteService) controller.service, stopArgs));
          }
        }
      }

      // The new session replaces the old one on the shared manager before the URI is sent.
      CastSession session = new CastSession(((UpnpServiceHolder) manager.upnpService).connection.service.controlPoint,
              item, manager.callback);
      manager.session = session;
      CastVideo video = dialog.video;
      video.getUri();
      UpnpController controller = (UpnpController) ((ControllerHolder) session.holder).controller;
      ActionArgs uriArgs = new ActionArgs(session);
      String uri = video.getUri();
      int instanceId = TransportDefaults.instanceId;
      RemoteService service = (RemoteService) controller.service;
      if (service != null) {
        HashMap actions = service.actions;
        // SetAVTransportURI is sent only when the new service declares it; the video URI is passed
        // to the callback twice.
        if ((actions != null ? (ServiceAction) actions.get("SetAVTransportURI") : noAction) != null) {
          controller.execute(new SetUriCallback(controller,
                  (RemoteService) controller.service, uri, uriArgs, uri));
        }
      }
    }

    // Shows a toast, then posts a CastRunnable built with the dialog and code 5 to run 400 ms
    // later on the current thread's looper.
    ToastUtils.show("\u6295\u653e\u4e2d...");
    (new Handler()).postDelayed((new CastRunnable(dialog, 5)), 400L);


  }

  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments args) {
    // The command arguments are ignored; the drag handle performs a click action and the result of
    // that call is returned.
    return ((BottomSheetDragHandleView)target).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null);
  }

  @Override
  public final void run(Canvas canvas) {

    // Tag 26 draws a MaskableFrameLayout; any other tag treats target as a NavigationView.
    switch (tag) {
      case 26:
        ((MaskableFrameLayout)target).draw(canvas);
        return;
      default:
        ((NavigationView)target).draw(canvas);
        return;
    }
  }

  @Override
  public final long convert(long thisDurationUs) {
    // Converts microseconds to a sample index as duration times sample rate divided by one
    // million, clamped to 0 through totalSamples - 1. At 44100 Hz, 500000 us gives 22050; anything
    // past the end becomes the last sample.
    StreamMetadata metadata = (StreamMetadata) target;
    return Util.constrainValue(
            thisDurationUs * metadata.sampleRate
                    / 1000000L,
            0L,
            metadata.totalSamples - 1L
    );
  }

  @Override
  public final ImmutableList create(
          int trackGroupIndex, TrackGroupInfo group, int[] tracks) {
    // Builds one TrackInfo per group position, pairing each position with tracks[position]. tracks
    // must hold at least group.size entries, or an ArrayIndexOutOfBoundsException is thrown.
    ImmutableList.Builder builder = ImmutableList.builder();
    int index = 0;
    for (int groupSize = group.size; index < groupSize; index++) {
      int trackIndex = tracks[index];
      builder.add(new TrackInfo(trackGroupIndex, group, index, ((TrackSelectionParams)target), trackIndex));
    }
    return builder.build();
  }

  @Override
  public final int matchesSelection(Object value) {
    CodecInfo codecInfo = (CodecInfo)value;
    codecInfo.getClass();
    Format format = (Format)target;
    String sampleMimeType = format.sampleMimeType;

    // Scores 1 when the codec's MIME type equals the format's sample MIME type, or the name
    // CodecMimeTypes gives for it, and the codec also accepts the format with the false flag.
    // Otherwise it scores 0.
    String mimeType = codecInfo.mimeType;
      boolean matches = mimeType.equals(sampleMimeType);
    if (!matches) {
      String name = CodecMimeTypes.name(format);
      matches = mimeType.equals(name);
    }

    if (matches && codecInfo.matches(format, false)) {
      matches = true;
    } else {
      matches = false;
    }

    return !matches ? 0 : 1;
  }

  @Override
  public final VisitResult next() {
    // This hook never stops the walk.
    return VisitResult.CONTINUE;
  }

  @Override
  public final VisitResult visit(VisitNode node) {
    VisitResult result;
    // Stops at the first ValueNode whose value fails NodeChecks.check and records that in the
    // shared AtomicBoolean. The flag is only ever set to true here, never cleared.
    if (node instanceof ValueNode
            && !NodeChecks.check(((ValueNode) node).getValue())) {
      ((AtomicBoolean)target).set(true);
      result = VisitResult.STOP;
    } else {
      result = VisitResult.CONTINUE;
    }

    return result;
  }

  public boolean commitContent(InputContentWrapper inputContent, int flags, Bundle opts) {
    // From API 25, when the IME grants read permission, permission is requested first; a failure
    // logs a warning and returns false before anything is inserted. The content info then goes
    // into a copy of opts, or a new Bundle, so the caller's Bundle is left unchanged.
    if (Build.VERSION.SDK_INT >= 25) {
      if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
        try {
          ((InputContentImpl) inputContent.impl).requestPermission();
        } catch (Exception e) {
          Log.w("InputConnectionCompat",
                  "Can't insert content from IME; requestPermission() failed", e);
          return false;
        }
        Parcelable contentInfo = (Parcelable) ((InputContentImpl) inputContent.impl).getContentInfo();
        if (opts == null) {
          opts = new Bundle();
        } else {
          opts = new Bundle(opts);
        }
        opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
      }
    }

    InputContentImpl impl
            = (InputContentImpl) inputContent.impl;
    ContentBuilder builder;
    // The content URI becomes the single item of a ClipData labelled with the content's
    // description.
    ClipData clip = new ClipData(impl.getDescription(),
            new ClipData.Item(impl.getUri()));
    // API 31 and later use the platform-backed builder, while older versions fill the compat
    // builder's fields directly; both get source 2.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new ContentBuilderApi31(clip, 2);
    } else {
      ContentBuilderCompat compat = new ContentBuilderCompat();
      builder = compat;
      compat.clip = clip;
      compat.source = 2;
    }

    builder.addFlags(impl.getFlags());
    builder.setExtras(opts);
    ContentPayload payload = builder.build();

    // Returns true only when ContentInserter.insert returns null for the target view.
    return ContentInserter.insert((View) target, payload) == null;
  }


  @Override
  public void accept(PooledEntry entry) {
    // Clears the list before putting it back in the pool's items, so the next taker receives it
    // empty; entry must be an EntryList.
    BaseEntryList list = (EntryList) entry;
    EntryPool pool = (EntryPool) target;
    pool.getClass();
    list.clear();
    pool.items.add(list);

  }
}
