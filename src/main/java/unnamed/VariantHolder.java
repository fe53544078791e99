/*
 * Lets one object play many unrelated roles: the constructor picks a role by storing a `kind`
 * number and a `target` object, and each callback casts `target` to the type that role needs.
 * Roles include a content-provider and MediaStore query helper, a ContentInfo wrapper, track-label
 * building from Resources, an MP4 WebVTT cue parser over a reusable byte reader, an OkHttp
 * callback with timeout retries, a jsoup visitor that flattens HTML into a StringBuilder, HTTP
 * exchange callbacks that fill a PendingTask, and audio-sink events forwarded to a
 * CodecAudioRenderer. Methods that switch on `kind` choose between roles sharing one interface. A
 * method called on a holder built for another role fails at the cast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.google.common.base.Charsets;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.eclipse.jetty.http.HttpHeaders;
import org.eclipse.jetty.io.Buffer;
import org.eclipse.jetty.io.BufferUtil;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;
import xyz.doikki.videoplayer.player.AbstractPlayer;

public final class VariantHolder implements RootHolder, MenuPresenter.Callback, ResultHandler, Callback, EventSink, 
    OnEventListener, ActivityBinding, Notifier, NodeVisitor, CursorSource, Reader, SourceCallback, Tracker, 
    Processor, OptionValueHandler, Sink, Loader, Scanner, AccessibilityViewCommand, SubtitleParser,
    ThumbnailQuery, ViewModelProvider.Factory {
  /**
   * One-column projection for the thumbnail path, used by queryThumbnail and filled in by the
   * static initializer.
   */
  public static final String[] dataProjection;

  /**
   * Set by the constructor and read by nearly every method through a cast, so the constructor used
   * decides which methods can run.
   */
  public Object target;
  /**
   * Read only by the methods that switch on it (getRoot, onCloseMenu, onOpenSubMenu, toString,
   * getOptionLabel, applyOption) to choose between roles sharing an interface.
   */
  public final int kind;

  /**
   * Only kinds 24 and 27 create a target here, and kind 27's ParsableByteArray is the reader that
   * parse reuses. Any other value leaves target null.
   */
  public VariantHolder(int type) {
    kind = type;
    switch (type) {
      case 24:
        target = new TaskQueueExecutor(500L);
        return;
      case 27:
        target = new ParsableByteArray();
        return;
      default:
        return;
    }
  }

  /**
   * acquireUnstableContentProviderClient returns null when no provider matches, which is why close
   * and query both check for null. The holder owns this client until close releases it.
   */
  public VariantHolder(Context context, Uri uri) {
    this.kind = 15;
    ContentResolver resolver = context.getContentResolver();
    this.target = resolver.acquireUnstableContentProviderClient(uri);
  }

  public VariantHolder(Resources resources) {
    this.kind = 14;
    this.target = resources;
  }

  public VariantHolder(ContentInfo info) {
    this.kind = 8;
    this.target = info;
  }

  public VariantHolder(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Packs eight 4-bit values into a single int.
  public static int packNibbles(
      int nibble0, int nibble1, int nibble2, int nibble3,
      int nibble4, int nibble5, int nibble6, int nibble7) {
    // Each nibble goes to bits 4*i to 4*i+3 and nothing is masked, so an argument above 15 spills
    // into its neighbour. Passing 1 through 8 in order gives 0x87654321.
    return nibble0 | nibble1 << 4 | (nibble2 | nibble3 << 4) << 8
        | ((nibble4 | nibble5 << 4) | (nibble6 | nibble7 << 4) << 8) << 16;
  }

  /**
   * Releases the client acquired by the Context/Uri constructor. A client that could not be
   * acquired is null and is skipped.
   */
  @Override
  public void close() {
    ContentProviderClient client = (ContentProviderClient) target;
    if (client != null) {
      client.release();
    }
  }

  /**
   * The ContentInfo accessors below need the kind 8 constructor, which stores the ContentInfo
   * directly.
   */
  @Override
  public int getFlags() {
    return ((ContentInfo) this.target).getFlags();
  }

  @Override
  public View getRoot() {
    // Kind 10 wraps a LinearLayout root. Every other kind is treated as a ConstraintLayout root.
    switch (this.kind) {
      case 10:
        return (LinearLayout) this.target;
      default:
        return (ConstraintLayout) this.target;
    }
  }

  @Override
  public int getSource() {
    return ((ContentInfo) this.target).getSource();
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    // For kind 2, closing a submenu first closes its whole root menu without closing all menus,
    // then the presenter's own callback, if any, hears of the close.
    switch (kind) {
      case 2:
        ActionMenuPresenter presenter =
            (ActionMenuPresenter) target;
        if (menu instanceof SubMenuBuilder) {
          menu.getRootMenu().close(false);
        }

        MenuPresenter.Callback callback = presenter.mCallback;
        if (callback != null) {
          callback.onCloseMenu(menu, allMenusAreClosing);
        }
        break;
      default:
        // The action menu closed: the window callback is told its panel closed.
        ((PlayerController) target).callOnPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, null, menu);
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // A timeout is retried while retryCount is below the configured limit. A fresh raw call is
    // enqueued with this same object as its callback, so a limit of 2 allows two retries before
    // the failure is reported.
    if (e instanceof SocketTimeoutException) {
      if (((StopTaskHandler) this.target).retryCount < ((StopTaskHandler) this.target).config.getRetryCount()) {
        ((StopTaskHandler) this.target).retryCount++;
        ((StopTaskHandler) this.target).rawCall = ((StopTaskHandler) this.target).config.getRawCall();
        ((StopTaskHandler) this.target).rawCall.enqueue(this);
        return;
      }
    }

    // A cancelled call reports nothing. Other failures, including timeouts past the limit, reach
    // reportFailure.
    if (!call.isCanceled()) {
      FailureInfo info = FailureInfo.of(call, (Response) null, e);
      ((StopTaskHandler) this.target).reportFailure(info);
    }

  }

  @Override
  public void onResponse(Call call, Response response) {
    int code = response.code();
    // Status 404 and any status of 500 or more go to the else branch as a network error. Other
    // codes, including other 4xx, get a chance to be converted.
    if (code != 404 && code < 500) {
      // If shouldStop returns true, neither success nor failure is reported.
      if (!((StopTaskHandler) this.target).shouldStop(call, response)) {
        try {
          Object body = ((StopTaskHandler) this.target).config.getConverter().convert(response);
          StopTaskHandler.storeResult((StopTaskHandler) this.target, response.headers(), body);
          FailureInfo result = new FailureInfo();
          result.body = body;
          result.call = call;
          result.response = response;
          ((StopTaskHandler) this.target).reportSuccess(result);
        } catch (Throwable t) {
          FailureInfo failure = FailureInfo.of(call, response, t);
          ((StopTaskHandler) this.target).reportFailure(failure);
        }

      }
    } else {
      FailureInfo failure = FailureInfo.of(call, response, NetErrors.NET_ERROR());
      ((StopTaskHandler) this.target).reportFailure(failure);
    }
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    // Closes the drawer holding the view only when it is open and not locked open. The return
    // value tells the accessibility framework whether anything was done.
    DrawerLayout drawer = (DrawerLayout) this.target;

    if (drawer.isDrawerOpen(view)) {
      if (!(drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
        return false;
      } else {
        drawer.closeDrawer(view, true);
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public void reset() {
  }

  @Override
  public String toString() {
    // Only a ContentInfo holder gets the wrapped description. Other kinds use Object's default
    // string.
    if (8 == kind) {
      return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
    } else {
      return super.toString();
    }
  }

  @Override
  public void onPositionDiscontinuity() {
    ((CodecAudioRenderer) this.target).allowPositionDiscontinuity = true;
  }

  /**
   * release sits in finally so the task is released even when onExpire throws. onError and
   * onException follow the same pattern.
   */
  @Override
  public void onComplete() {
    try {
      ((PendingTask) this.target).onExpire();
    } finally {
      ((PendingTask) this.target).release();
    }

  }

  /**
   * The event goes to the dispatcher's handler thread instead of running on the audio thread. With
   * no handler the event is dropped.
   */
  @Override
  public void onAudioTrackReleased(AudioTrackConfig value) {
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler handler = holder.handler;
    if (handler != null) {
      handler.post(new CompoundRunnable(holder, value, 1));
    }
  }

  @Override
  public void setSubtitleTextSize(int size) {
    ((PlayActivity) this.target).binding.subtitleView.setTextSize(size);
  }

  public String describeTrack(androidx.media3.common.Format format) {
    // When the sample MIME type gives no track type (-1), the type is inferred: a video codec
    // string gives 2, an audio codec gives 1, otherwise known width or height gives 2, and a known
    // channel count or sample rate gives 1.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    int channelCount = format.channelCount;
    int height = format.height;
    int width = format.width;
    if (trackType == -1) {
      String codecs = format.codecs;
      if (MimeTypes.getVideoMediaMimeType(codecs) == null) {
        if (MimeTypes.getAudioMediaMimeType(codecs) == null) {
          if (width != -1 || height != -1) {
            trackType = 2;
          } else if (channelCount == -1 && format.sampleRate == -1) {
            trackType = -1;
          } else {
            trackType = 1;
          }
        } else {
          trackType = 1;
        }
      } else {
        trackType = 2;
      }
    }

    Resources resources = (Resources) this.target;
    int bitrate = format.bitrate;
    String label;
    // A video label joins role flags, resolution and bitrate in Mbps, so 1920x1080 at 2500000 bps
    // passes 1920, 1080 and 2.5 to the resource strings.
    if (trackType == 2) {
      label = this.joinNonEmpty(this.buildRoleFlags(format),
          width != -1 && height != -1
              ? resources.getString(R.string.exo_track_resolution, width, height) : "",
          bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, bitrate / 1E06F) : "");
    } else {
      // Tracks that are neither video nor audio get only the language, role and label text.
      label = this.buildTrackLabel(format);
      if (trackType == 1) {
        String channels = "";
        // A channel count of zero or less adds no channel text. Counts 6 and 7 both read as 5.1, 8
        // as 7.1, and other counts as plain surround.
        if (channelCount != -1 && channelCount >= 1) {
          int channelsRes;
          switch (channelCount) {
            case 1:
              channelsRes = R.string.exo_track_mono;
              break;
            case 2:
              channelsRes = R.string.exo_track_stereo;
              break;
            case 6:
            case 7:
              channelsRes = R.string.exo_track_surround_5_point_1;
              break;
            case 8:
              channelsRes = R.string.exo_track_surround_7_point_1;
              break;
            default:
              channelsRes = R.string.exo_track_surround;
          }
          channels = resources.getString(channelsRes);
        }

        label = this.joinNonEmpty(label, channels,
            bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, bitrate / 1E06F) : "");
      }
    }

    // When every part is empty the generic unknown-track string is returned instead of an empty
    // label.
    return label.length() == 0 ? resources.getString(R.string.exo_track_unknown) : label;
  }

  @Override
  public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions listener, Consumer consumer) {
    ParsableByteArray reader = (ParsableByteArray) this.target;
    // The limit is set to offset+length and then offset bytes are skipped, so reading stays inside
    // the caller's slice of data.
    reader.reset(data, offset + length);
    reader.skipBytes(offset);
    ArrayList cues = new ArrayList<>();

    while (reader.bytesLeft() > 0) {
      // Each top-level box starts with a 4-byte size, which includes the 8-byte header, and a
      // 4-byte type.
      Checks2.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
      int boxSize = reader.readInt();
      // 'vttc' cue box
      if (reader.readInt() == 1987343459) {
        // Tracks how many bytes of child boxes remain inside this cue box. Children are read until
        // it reaches zero.
        int remainingBytes = boxSize - 8;
        CharSequence text = null;
        Cue.Builder cueBuilder = null;

        while (remainingBytes > 0) {
          Checks2.checkArgument("Incomplete vtt cue box header found.", remainingBytes >= 8);
          int childSize = reader.readInt();
          int childType = reader.readInt();
          remainingBytes -= 8;
          // The child payload is decoded as UTF-8 from the reader's current position before
          // skipping, so the reader stays in step with remainingBytes.
          int payloadLength = childSize - 8;
          byte[] buffer = reader.getData();
          int position = reader.getPosition();
          int sdkInt = androidx.media3.common.util.Util.SDK_INT;
          String payload = new String(buffer, position, payloadLength, Charsets.UTF_8);
          reader.skipBytes(payloadLength);
          remainingBytes -= payloadLength;
          // 'sttg' settings box
          if (childType == 1937011815) {
            StyledTextBuilder settings = new StyledTextBuilder();
            VttParser.parseTag(payload, settings);
            cueBuilder = settings.build();
            continue;
          }
          // 'payl' text box
          if (childType == 1885436268) {
            text = VttParser.parseSpans(null, payload.trim(), Collections.emptyList());
          }
        }

        // A cue box without a text child still yields a cue, with empty text.
        if (text == null) {
          text = "";
        }

        Cue cue;
        if (cueBuilder != null) {
          cueBuilder.setText(text);
          cue = cueBuilder.build();
        } else {
          // Without a settings box the cue falls back to a default-styled builder holding only the
          // text.
          Pattern cuePattern = VttParser.cuePattern;
          StyledTextBuilder plain = new StyledTextBuilder();
          plain.text = text;
          cue = plain.build().build();
        }

        cues.add(cue);
        continue;
      }
      // Boxes other than cue boxes are skipped whole by their declared size minus the header just
      // read.
      reader.skipBytes(boxSize - 8);
    }

    // All cues from the sample are emitted as one group with unset start and duration, leaving
    // timing to the caller.
    consumer.accept(new CuesWithTiming(cues, C.TIME_UNSET, C.TIME_UNSET));
  }

  @Override
  public Subtitle parseToLegacySubtitle(byte[] data, int index, int length) {
    return SubtitleParser.super.parseToLegacySubtitle(data, index, length);
  }

  @Override
  public void onError(Throwable error) {
    try {
      ((PendingTask) this.target).onConnectionFailed(error);
    } finally {
      ((PendingTask) this.target).release();
    }

  }

  @Override
  public void onPositionAdvancing(long time) {
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler handler = holder.handler;
    if (handler != null) {
      handler.post(new DelayRunnable(holder, time));
    }
  }

  @Override
  public void parse(byte[] data, SubtitleParser.OutputOptions listener, Consumer callback) {
    SubtitleParser.super.parse(data, listener, callback);
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    // For kind 2, a request to open the presenter's own root menu is not handled and returns
    // false. A submenu has its item id stored and is passed to the presenter's callback, whose
    // answer is returned.
    switch (kind) {
      case 2:
        ActionMenuPresenter presenter =
            (ActionMenuPresenter) target;

        MenuBuilder rootMenu = presenter.mMenu;
        boolean handled = false;
        if (menu != rootMenu) {
          presenter.mOpenSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
          MenuPresenter.Callback subMenuCallback = presenter.mCallback;
          if (subMenuCallback != null) {
            handled = subMenuCallback.onOpenSubMenu(menu);
          }
        }

        return handled;

      default:
        // Other kinds tell the window callback that the action-bar menu opened and report it as
        // handled.
        Window.Callback callback = ((PlayerController) this.target).window.getCallback();
        if (callback != null) {
          callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }

        return true;
    }
  }

  @Override
  public ViewModel create(Class modelClass) {
    // Only the CreationExtras overload of create can build models. This one refuses every call.
    throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
  }

  @Override
  public void onStart() {
  }

  @Override
  public void applyTextStyle(int style) {
    PlayActivity activity = (PlayActivity) this.target;
    TextView subtitleView;
    byte shadowOffset;
    int shadowColor;
    // Style 0 gives white text with a translucent black shadow, and style 1 gives accent-coloured
    // text with a white shadow. Any other value returns before touching the view.
    if (style == 0) {
      activity.binding.subtitleView.setTextColor(activity.getResources().getColorStateList(R.color.color_FFFFFF));
      subtitleView = activity.binding.subtitleView;
      shadowOffset = 2;
      shadowColor = R.color.color_000000_80;
    } else if (style == 1) {
      activity.binding.subtitleView.setTextColor(activity.getResources().getColorStateList(R.color.color_accent));
      subtitleView = activity.binding.subtitleView;
      shadowOffset = 2;
      shadowColor = R.color.color_FFFFFF;
    } else {
      return;
    }

    // Both styles share a shadow of radius 3 with 2-pixel x and y offsets.
    subtitleView.setShadowLayer(3.0F, 2.0F, (float) shadowOffset, activity.getResources().getColor(shadowColor));
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean flag) {
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler handler = holder.handler;
    if (handler != null) {
      handler.post(new FlagRunnable(holder, flag, 0));
    }
  }

  @Override
  public void head(Node node, int depth) {
    // Works as a jsoup visitor that collects the text of an element tree into the StringBuilder
    // target.
    boolean matches = node instanceof TextNode;
    StringBuilder b = (StringBuilder) target;

    if (matches) {
      TextNode leafNode = (TextNode) node;
      String text = leafNode.getWholeText();
      // Preserved text and CDATA text are appended verbatim. Other text is joined using whether the
      // builder already ends in whitespace.
      if (NodeText.preserveWhitespace(leafNode.parentNode())
          || (leafNode instanceof CDataNode)) {
        b.append(text);
      } else {
        StringUtil.appendNormalisedWhitespace(b, text, NodeText.lastCharIsWhitespace(b));
      }
    } else if (node instanceof Element) {
      Element element = (Element) node;
      // Before a block element or a br, a single space is added unless the text is empty or
      // already ends in whitespace. For "<p>a</p><p>b</p>" this puts a space between "a" and "b"
      // and gives "a b".
      if (b.length() > 0
          && (element.isBlock() || element.normalName().equals("br"))
          && !NodeText.lastCharIsWhitespace(b)) {
        b.append(' ');
      }
    }
  }

  @Override
  public void showSubtitleTrackPicker() {
    PlayActivity activity = (PlayActivity) this.target;
    AbstractPlayer mediaPlayer = activity.playerView.getMediaPlayer();
    SubtitleResult subs;
    // If the player implements both providers, the SubtitleSourceProvider list replaces the
    // MediaSourceProvider result.
    if (mediaPlayer instanceof MediaSourceProvider) {
      subs = ((MediaSourceProvider) mediaPlayer).getSubtitleResult();
    } else {
      subs = null;
    }

    if (mediaPlayer instanceof SubtitleSourceProvider) {
      subs = ((SubtitleSourceProvider) mediaPlayer).getSubtitles();
    }

    // No subtitle result and an empty subtitle list show different toasts. Only a non-empty list
    // opens the picker, preselected with the current track index.
    if (subs == null) {
      ToastUtils.show("没有内置字幕");
    } else {
      ArrayList list = (ArrayList) subs.items;
      if (list.isEmpty()) {
        ToastUtils.show(activity.getString(R.string.vod_sub_na));
      } else {
        SubtitleSelectorDialog dialog = new SubtitleSelectorDialog(activity);
        dialog.setTitle(activity.getString(R.string.vod_sub_sel));
        dialog.requestFocus = true;
        int defaultMode = BaseDialog.defaultMode;
        dialog.mode = 2;
        dialog.setOptions(new ListUtils(activity, list, mediaPlayer, dialog), list, SubtitleResult.selectedSubtitleIndex(list, false));
        dialog.show();
      }
    }

  }

  public void sendMediaResult(Object data) {
    // A list of Parcels becomes a list of MediaItems, and a single Parcel becomes one MediaItem.
    // For anything else, including null, items stays null and null is sent.
    boolean isList = data instanceof List;
    ArrayList items = null;
    MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
    if (isList) {
      List parcels = (List) data;
      if (parcels != null) {
        items = new ArrayList<>(parcels.size());
        for (Parcel parcel : (List<Parcel>) parcels) {
          // Each parcel is rewound before reading and recycled right after, so the caller must not
          // use the parcels again.
          parcel.setDataPosition(0);
          items.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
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
  public void onOffloadBufferFull() {
    // When the offload buffer is full the wakeup listener is told the renderer can sleep.
    // onOffloadBufferEmptying sends the matching wakeup.
    Renderer.WakeupListener subtitleTask = ((CodecAudioRenderer) this.target).wakeupListener;
    if (subtitleTask != null) {
      subtitleTask.onSleep();
    }

  }

  @Override
  public void onRetry() {
    // onRetry marks the request side finished and onProgress marks the response side finished.
    // done turns true only once both flags are set, in either order.
    try {
      ((PendingTask) this.target).onRequestCommitted();
    } finally {
      // The flag update and the notifications happen under the task's monitor, so a thread waiting
      // on the task sees both flags consistently.
      synchronized(((PendingTask) this.target)) {
        ((PendingTask) this.target).requestComplete = true;
        ((PendingTask) this.target).done |= ((PendingTask) this.target).responseComplete;
        if (((PendingTask) this.target).done) {
          ((PendingTask) this.target).notifyWaiters();
        }

        ((PendingTask) this.target).notifyAll();
      }
    }
  }

  public String buildTrackLabel(androidx.media3.common.Format format) {
    String result = "";
    String language = format.language;
    String displayName;
    // An empty language or "und" gives no language name.
    if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
      int sdkInt = androidx.media3.common.util.Util.SDK_INT;
      Locale locale;
      if (sdkInt >= 21) {
        locale = Locale.forLanguageTag(language);
      } else {
        locale = new Locale(language);
      }

      Locale displayLocale;
      if (sdkInt >= 24) {
        displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
      } else {
        displayLocale = Locale.getDefault();
      }

      // The name is shown in the display locale with its first code point upper-cased. Using
      // offsetByCodePoints keeps a surrogate pair together, so for "fr" in an English locale the
      // name is "French".
      displayName = locale.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(displayName)) {
        try {
          int firstEnd = displayName.offsetByCodePoints(0, 1);
          displayName = displayName.substring(0, firstEnd).toUpperCase(displayLocale) + displayName.substring(firstEnd);
        } catch (IndexOutOfBoundsException ignored) {
          // keep the display name unchanged
        }
      } else {
        displayName = "";
      }
    } else {
      displayName = "";
    }

    String joined = this.joinNonEmpty(displayName, this.buildRoleFlags(format));
    String label = format.label;
    // With no language or role text, the result is just the format label, or empty. Otherwise the
    // label, possibly empty, is appended after a builder started from the joined text and a
    // full-width colon.
    if (TextUtils.isEmpty(joined)) {
      if (!TextUtils.isEmpty(label)) {
        result = label;
      }
    } else {
      StringBuilder builder = StringFormatter.startBuilder(joined, "\uff1a");
      if (!TextUtils.isEmpty(label)) {
        result = label;
      }

      result = builder.append(result).toString();
    }

    return result;
  }

  @Override
  public int getCueReplacementBehavior() {
    return androidx.media3.common.Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo) this.target).getClip();
  }

  @Override
  public void onException(Exception exception) {
    try {
      ((PendingTask) this.target).onException(exception);
    } finally {
      ((PendingTask) this.target).release();
    }

  }

  @Override
  public void handleMessage(Message msg) {
    int what = msg.what;
    LiveFlowController liveFlowController = (LiveFlowController) this.target;
    View view;
    int visibility;
    // Message 1002 shows the flow panel and 1003 hides it. Any other message is ignored.
    if (what != 1002) {
      if (what != 1003) {
        return;
      }
      // The hide animation slides the panel down by half its height while fading it over 250 ms.
      // The overlay is set to GONE at once, without waiting for the animation.
      liveFlowController.flowPanel.animate().translationY((float) (liveFlowController.flowPanel.getHeight() / 2)).alpha(0.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimListener(this, 2));
      view = liveFlowController.overlayView;
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
      // The panel starts invisible and half its height lower, then animates into place over 250
      // ms. Focus handling is posted for 255 ms, just after the animation ends.
      liveFlowController.flowPanel.setVisibility(View.VISIBLE);
      liveFlowController.flowPanel.setAlpha(0.0F);
      View panel = liveFlowController.flowPanel;
      panel.setTranslationY((float) (panel.getHeight() / 2));
      liveFlowController.flowPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(null);
      liveFlowController.flowPanel.requestFocus();
      liveFlowController.handler.postDelayed(liveFlowController.focusRunnable, 255L);
      view = liveFlowController.overlayView;
    }

    view.setVisibility(visibility);
  }

  @Override
  public void onProgress() {
    synchronized(((PendingTask) this.target)) {
      ((PendingTask) this.target).responseComplete = true;
      ((PendingTask) this.target).done |= ((PendingTask) this.target).requestComplete;
      if (((PendingTask) this.target).done) {
        ((PendingTask) this.target).notifyWaiters();
      }

      ((PendingTask) this.target).notifyAll();
    }
  }

  @Override
  public void onOffloadBufferEmptying() {
    Renderer.WakeupListener subtitleTask = ((CodecAudioRenderer) this.target).wakeupListener;
    if (subtitleTask != null) {
      subtitleTask.onWakeup();
    }
  }

  @Override
  public ContentInfo getInfo() {
    return (ContentInfo) target;
  }

  @Override
  public void onAudioSinkError(Exception error) {
    // Sink errors are logged at once and also posted to the dispatcher's handler when one exists.
    ErrorLogger.log("MediaCodecAudioRenderer", "Audio sink error", error);
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler h = holder.handler;
    if (h != null) {
      h.post(new ErrorRunnable2(holder, error, 1));
    }
  }

  @Override
  public void onAudioCapabilitiesChanged() {
    RendererCore renderer = (CodecAudioRenderer) this.target;
    PlaybackEngine engine;
    // The engine reference is read under the renderer's lock, but stop runs after the lock is
    // released.
    synchronized (renderer.lock) {
      engine = renderer.engine;
    }

    if (engine != null) {
      ((PlaybackEngineImpl) engine).stop();
    }
  }

  public String buildRoleFlags(androidx.media3.common.Format format) {
    String flags = "";
    Resources resources = (Resources) this.target;
    // Each role bit present adds its string, joined in the order alternate, supplementary,
    // commentary, closed captions. Alternate plus commentary yields the list-format join of those
    // two strings.
    if ((format.roleFlags & 2) != 0) {
      flags = resources.getString(R.string.exo_track_role_alternate);
    }

    String joined = flags;
    if ((format.roleFlags & 4) != 0) {
      joined = this.joinNonEmpty(flags, resources.getString(R.string.exo_track_role_supplementary));
    }

    flags = joined;
    if ((format.roleFlags & 8) != 0) {
      flags = this.joinNonEmpty(joined, resources.getString(R.string.exo_track_role_commentary));
    }

    joined = flags;
    if ((format.roleFlags & 1088) != 0) {
      joined = this.joinNonEmpty(flags, resources.getString(R.string.exo_track_role_closed_captions));
    }

    return joined;
  }

  @Override
  public void onResult(Buffer version, int status, Buffer reason) {
    // A new result throws away any bytes buffered so far before reserving status.
    synchronized(((PendingTask) this.target)) {
      ByteArrayOutputStream stream = ((PendingTask) this.target).stream;
      if (stream != null) {
        stream.reset();
      }

      ((PendingTask) this.target).setResponseStatus(status);
    }
  }

  @Override
  public void postMessage(String msg) {
    MainThread.post(new StringRunnable(this, msg, 1));
  }

  /**
   * The args fill the "query = ?" placeholder. A missing client or a RemoteException gives null
   * instead of a cursor.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String[] args) {
    ContentProviderClient providerClient = (ContentProviderClient) target;
    if (providerClient == null) {
      return null;
    } else {
      try {
        return providerClient.query(uri, projection, "query = ?", args, null, null);
      } catch (RemoteException ex) {
        Log.w("FontsProvider", "Unable to query the content provider", ex);
        return null;
      }
    }
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onAttach(Buffer headerName, Buffer headerValue) {
    synchronized(((PendingTask) this.target)) {
      ((PendingTask) this.target).addResponseHeader(headerName, headerValue);
      // A Content-Length header sets the initial size of the stream that onMessage creates.
      int headerType = HttpHeaders.CACHE.getOrdinal(headerName);
      if (headerType == HttpHeaders.CONTENT_LENGTH_ORDINAL) {
        ((PendingTask) this.target).bufferSize = BufferUtil.toInt(headerValue);
      } else if (headerType == HttpHeaders.CONTENT_TYPE_ORDINAL) {
        String contentType = org.eclipse.jetty.util.StringUtil.asciiToLowerCase(headerValue.toString());
        // The charset is read from the lower-cased header: "text/html; charset=utf-8; x" leaves
        // "utf-8; x" after skipping the 8 characters of "charset=", then is cut at the ';' to
        // "utf-8". A value starting with "charset=" is ignored because the index must be above 0.
        int index = contentType.indexOf("charset=");
        if (index > 0) {
          index += 8;
          int semicolon = (((PendingTask) this.target).charset = contentType.substring(index)).indexOf(59);
          if (semicolon > 0) {
            PendingTask task = (PendingTask) this.target;
            task.charset = task.charset.substring(0, semicolon);
          }
        }
      }
    }

  }

  @Override
  public void setSubtitleOffset(int delay) {
    ((PlayActivity) this.target).binding.subtitleView.setSubtitleDelay(delay);
  }

  @Override
  public void onUnderrun(int size, long first, long second) {
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler handler = holder.handler;
    if (handler != null) {
      handler.post(new SegmentRunnable(holder, size, first, second, 0));
    }

  }

  @Override
  public void onSilenceSkipped() {
    ((CodecAudioRenderer) this.target).silenceSkipped = true;
  }

  @Override
  public void onMessage(Buffer msg) throws IOException {
    // The body stream is created on the first chunk, sized by the Content-Length seen in onAttach,
    // and emptied by onResult when a new status arrives.
    synchronized(((PendingTask) this.target)) {
      ByteArrayOutputStream stream = ((PendingTask) this.target).stream;
      if (stream == null) {
        ((PendingTask) this.target).stream = new ByteArrayOutputStream(((PendingTask) this.target).bufferSize);
      }

      msg.writeTo(((PendingTask) this.target).stream);
    }
  }

  @Override
  public void postError(String errorMsg) {
    MainThread.post(new StringRunnable(this, errorMsg, 0));
  }

  @Override
  public Cursor queryThumbnail(Uri thumbUri) {
    // The last path segment is used as the image id and matched against thumbnails of kind 1,
    // returning only their file path column.
    String imageId = thumbUri.getLastPathSegment();
    Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
    String[] projection = VariantHolder.dataProjection;
    return ((ContentResolver) this.target).query(thumbnailsUri, projection, "kind = 1 AND image_id = ?", new String[] { imageId }, (String)null);
  }

  /**
   * Empty items are skipped and the rest are folded left to right through the list-format string:
   * "a", "", "b" gives the format applied to "a" and "b". Items must not be null, since each one's
   * length is read.
   */
  public String joinNonEmpty(String... items) {
    String joined = "";
    int index = 0;

    for(int count = items.length; index < count; ++index) {
      String item = items[index];
      if (item.length() > 0) {
        if (TextUtils.isEmpty(joined)) {
          joined = item;
        } else {
          Resources resources = (Resources)this.target;
          Object[] args = new Object[]{joined, item};
          joined = resources.getString(R.string.exo_item_list, args);
        }
      }
    }

    return joined;
  }

  @Override
  public void tail(Node node, int depth) {
    // After a block element whose next sibling is text or a non-block element, a space is added
    // unless the text already ends in whitespace, so the block's text does not run into what
    // follows.
    if (node instanceof Element) {
      Element element = (Element) node;
      Node next = node.nextSibling();
      if (element.isBlock()
          && (next instanceof TextNode
          || (next instanceof Element
          && !((Element) next).tag().formatAsBlock()))) {
        StringBuilder builder = (StringBuilder) target;
        if (!NodeText.lastCharIsWhitespace(builder)) {
          builder.append(' ');
        }
      }
    }
  }

  @Override
  public String getOptionLabel(Object value) {
    int kind = this.kind;
    Integer number = (Integer)value;

    // Kind 21 labels value 1 as "Surface" and anything else as "Texture". Kind 25 maps 0 to the
    // first language label and anything else to the second. Other kinds use the scale label.
    switch (kind) {
      case 21:
        return number == 1 ? "Surface" : "Texture";
      case 25:
        return number == 0 ? "\u4e2d\u6587" : "\u82f1\u6587";
      default:
        return Checks2.getScaleLabel(number);
    }
  }

  @Override
  public void applyOption(int index, Object value) {
    int kind = this.kind;
    Integer number = (Integer)value;
    // Kind 21 passes the value to the renderer selector. Kinds 25 and the default persist the
    // value in Hawk under "language" or "play_scale" and update the matching label with the same
    // text getOptionLabel would give.
    switch (kind) {
      case 21:
        ((RendererHolder) this.target).selector.select(-1, number, null);
        break;
      case 25:
        Hawk.put("language", number);
        ((LanguageHolder) this.target).helper.languageText.setText(number.intValue() == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
        break;
      default:
        Hawk.put("play_scale", number);
        ((SettingsHelper) this.target).scaleText.setText(Checks2.getScaleLabel(number.intValue()));
    }
  }

  @Override
  public void onAudioTrackInitialized(AudioTrackConfig value) {
    DecoderHandle holder = ((CodecAudioRenderer) this.target).eventDispatcher;
    Handler handler = holder.handler;
    if (handler != null) {
      handler.post(new CompoundRunnable(holder, value, 0));
    }
  }

  static {
    dataProjection = new String[] {"_data"};
  }

  @Override
  public ViewModel create(Class clazz, CreationExtras extras) {
    // Every initializer is checked, so when several match the class the last one wins, and a match
    // producing a non-ViewModel clears an earlier result.
    ModelInitializer[] initializers = (ModelInitializer[]) this.target;
    ViewModel result = null;

    for (ModelInitializer initializer : initializers) {
      if (Checks2.areEqual(initializer.clazz, clazz)) {
        Object created = initializer.method.invoke(extras);
        if (created instanceof ViewModel) {
          result = (ViewModel) created;
        } else {
          result = null;
        }
      }
    }

    // A class with no usable initializer is an error rather than a null model.
    if (result == null) {
      throw new IllegalArgumentException(
          "No initializer set for given class " + clazz.getName()
      );
    }

    return result;
  }

  public VariantHolder(ModelInitializer[] initializers) {
    this.kind = 19;
    // A null initializer array is rejected here, so create can iterate it without a check.
    Checks2.requireParameterNotNull(initializers, "initializers");
    this.target = initializers;
  }
}
