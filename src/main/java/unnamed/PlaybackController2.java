/*
 * Gathers many unrelated callbacks into one class: mode is fixed at construction and target holds
 * the object each callback works on, cast to the type that callback expects. Only the permission
 * callbacks branch on mode; every other method assumes target already has its type and fails with
 * ClassCastException otherwise. Several callbacks drive a shared PlayerSession: load completion,
 * load errors and source errors choose between stopping a track, retrying over TCP or recording an
 * exception, while applyTracks and buildItems set up track items and seek state. Other methods
 * parse Smooth Streaming manifests, copy a stream into a file through a pooled buffer, and run
 * VodController UI messages.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.player.controller.VodController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.util.ArrayList;

import androidx.media3.common.C;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.common.collect.ImmutableList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class PlaybackController2 implements ResultListener2, OnEventListener, MediaListener, Releasable, SeekController, Renderer, BufferingListener, StateSource {

   /**
    * Chooses a branch in onDenied and onGranted: 0 takes the ContentHolder path and any other
    * value the DetailPlayerController path. The constructors store 6 or 5, or whatever the caller
    * passes.
    */
   public final int mode;
   /**
    * The object acted on; its real type has to match the callback that is used, because each
    * method casts it without checking.
    */
   public final Object target;

   /**
    * Mode 6 wraps a new XmlPullParserFactory; the checked XmlPullParserException is rethrown
    * unchecked, so construction either yields a factory or fails.
    */
   public PlaybackController2() {
      this.mode = 6;
      try {
         this.target = XmlPullParserFactory.newInstance();
      } catch (XmlPullParserException e) {
         throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
      }
   }

   public PlaybackController2(View view) {
      this.mode = 5;
      InsetsHelper helper;
      // From API 30 the API 30 helper variant is used with its view set, and below that the base
      // helper; both are built with the code 6.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsHelperApi30 helperApi30 = new InsetsHelperApi30(view, 6);
         helper = helperApi30;
         helperApi30.view = view;
      } else {
         helper = new InsetsHelper(view, 6);
      }
      this.target = helper;
   }

   /**
    * Builds the API 30 helper with no view and gives it the passed controller directly; mode
    * matches the View constructor.
    */
   public PlaybackController2(WindowInsetsController controller) {
      this.mode = 5;
      InsetsHelperApi30 helper = new InsetsHelperApi30(null, 6);
      helper.insetsController = controller;
      this.target = helper;
   }

   public PlaybackController2(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public long getSeekStep(long first, long second) {
      return 1L;
   }

   @Override
   public void onLoadCompleted(TaskQueue loadable, long elapsed, long duration, boolean released) {
      RtpLoadable player = (RtpLoadable) loadable;
   }

   /**
    * A new parser is made on each call, so separate calls share no parser state.
    */
   @Override
   public Object parse(Uri uri, InputStream input) throws IOException {
      // media3's Smooth Streaming parser reads the stream with its own pull parser; XML parsing
      // failures surface as a malformed-manifest error.
      return new SsManifestParser().parse(uri, input);
   }

   @Override
   public long getTimeout() {
      return 0L;
   }

   @Override
   public boolean isSeekable() {
      return true;
   }

   @Override
   public long getRangeEnd(long start, long end) {
      // Returns end unchanged and ignores start.
      return end;
   }

   /**
    * Both branches show the same toasts and differ only in how the activity is reached: mode 0
    * reads it from a ContentHolder, any other mode from a DetailPlayerController's owner. On a
    * permanent denial the toast asks the user to enable the notification permission in system
    * settings, and the settings screen opens for the denied permissions.
    */
   @Override
   public void onDenied(ArrayList permissions, boolean permanentlyDenied) {
      switch (this.mode) {
         case 0:
            if (permanentlyDenied) {
               ToastUtils.show("获取通知权限失败,请在系统设置中开启");
               PermissionSettings.open(((ContentHolder) this.target).activity, permissions);
            } else {
               ToastUtils.show("获取通知权限失败");
            }

            return;
         default:
            if (permanentlyDenied) {
               ToastUtils.show("获取通知权限失败,请在系统设置中开启");
               PermissionSettings.open(((DetailPlayerController) this.target).owner.activity, permissions);
            } else {
               ToastUtils.show("获取通知权限失败");
            }

            return;
      }
   }

   /**
    * Example: a TransportSourceException while usingTcp is false starts a TCP retry and leaves
    * lastException as it was; the same error once usingTcp is true is stored instead.
    */
   public void handleSourceError(SourceException error) {
      boolean isTransportError = error instanceof TransportSourceException;
      PlayerSession session = (PlayerSession) this.target;
      // Transport errors retry over TCP only while the session is not on TCP yet; any other error,
      // or one arriving after that, is kept as lastException.
      if (isTransportError && !session.usingTcp) {
         PlayerSession.retryOverTcp(session);
      } else {
         session.lastException = error;
      }
   }

   @Override
   public long getOffset(long position) {
      return 0L;
   }

   /**
    * Ignores position and returns target as a RangedUri, so every position gets the same range.
    */
   @Override
   public RangedUri getState(long position) {
      return (RangedUri) this.target;
   }

   /**
    * Copies data, an InputStream, into file using a 64 KiB byte array borrowed from the ArrayPool
    * held in target. Returns true only when the loop reached end of stream; an IOException from
    * opening, reading or writing gives false after an optional debug log.
    */
   @Override
   public boolean writeToFile(Object data, File file, Options matcher) {
      InputStream input = (InputStream) data;
      Class bufferType = byte[].class;
      ArrayPool pool = (ArrayPool) this.target;
      byte[] buffer = (byte[]) pool.get(65536, bufferType);
      boolean success = false;
      OutputStream output = null;

      // Copies the stream into the file; the pooled buffer is always returned.
      try {
         output = new FileOutputStream(file);

         while (true) {
            int read = input.read(buffer);
            // read gives -1 only at end of stream; a return of 0 writes nothing and the loop reads
            // again.
            if (read == -1) {
               output.close();
               break;
            }

            output.write(buffer, 0, read);
         }

         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         // The buffer goes back to the pool whether the copy worked or failed, so every borrowed
         // array is returned.
         pool.put(buffer);
      }

      return success;
   }

   @Override
   public void onCompleted(TaskQueue loadable, long elapsed, long duration) {
      RtpLoadable player = (RtpLoadable) loadable;
      PlayerSession session = (PlayerSession) this.target;
      // With a non-zero buffered position, the first item owned by the completed player is stopped;
      // otherwise a session not yet on TCP retries over TCP.
      if (session.getBufferedPosition() != 0L) {
         // Linear search over session.items comparing each item's loadable by reference; only the
         // first match is cancelled.
         int index = 0;

         while (true) {
            ArrayList items = session.items;
            if (index >= items.size()) {
               break;
            }

            TrackItem item = (TrackItem) items.get(index);
            if (item.source.loadable == player) {
               item.cancelLoad();
               break;
            }

            ++index;
         }

         // seekState.position is set to 1 whether or not a matching item was found.
         session.seekState.position = 1;
         return;
      }

      if (!session.usingTcp) {
         PlayerSession.retryOverTcp(session);
      }
   }

   /**
    * Only when every permission was granted is a DelayedAction posted with a 300 ms delay: mode 0
    * posts on the activity's player view with code 1, other modes on the owner's bottomView with
    * code 4. A partial grant does nothing.
    */
   @Override
   public void onGranted(boolean allGranted) {
      switch (mode) {
         case 0:
            if (allGranted) {
               ContentHolder holder = (ContentHolder) this.target;
               DelayedAction action = new DelayedAction(this, 1);
               holder.activity.player.postDelayed(action, 300L);
            }
            return;
         default:
            if (allGranted) {
               DetailPlayerController controller = (DetailPlayerController) this.target;
               DelayedAction action = new DelayedAction(this, 4);
               controller.owner.bottomView.postDelayed(action, 300L);
            }
            return;
      }
   }

   /**
    * Decides whether a failed load retries. If the session cannot retry, the error is saved as
    * loadError and loading aborts. A BindException cause retries while the retry count allows it;
    * any other error is wrapped in a SourceException that carries the track URI, and loading
    * aborts.
    */
   @Override
   public RetryPolicy onLoadError(TaskQueue loadable, long elapsed, long duration, IOException error, int errorCount) {
      RtpLoadable player = (RtpLoadable) loadable;
      PlayerSession session = (PlayerSession) this.target;
      if (!session.canRetry) {
         session.loadError = error;
      } else if (error.getCause() instanceof BindException) {
         // The post-increment compares the old count: counts 0, 1 and 2 retry, and the fourth bind
         // failure, at count 3, falls through to ABORT while retryCount still grows.
         if (session.retryCount++ < 3) {
            return RetryPolicy.RETRY;
         }
      } else {
         session.lastException = new SourceException(player.track.uri.toString(), error);
      }

      return RetryPolicy.ABORT;
   }

   /**
    * Message codes: 1000 shows the top controls and hides extraView, 1001 does the reverse, 1002
    * animates both panels in, 1003 animates them out and 1004 applies the saved playback speed;
    * other codes are ignored.
    */
   @Override
   public void handleMessage(Message message) {
      VodController controller = (VodController) this.target;
      // While locked, the bars are not shown or swapped; hiding them and applying the speed go on.
      if (controller.locked && message.what != 1003 && message.what != 1004) {
         return;
      }

      switch (message.what) {
         case 1000:
            controller.topControls.setVisibility(View.VISIBLE);
            if (controller.showExtra) {
               controller.extraView.setVisibility(View.GONE);
            }
            break;
         case 1001:
            controller.topControls.setVisibility(View.GONE);
            if (controller.showExtra) {
               controller.extraView.setVisibility(View.VISIBLE);
            }
            break;
         case 1002: {
            controller.topPanel.setVisibility(View.VISIBLE);
            controller.topPanel.setAlpha(0.0F);

            View topPanel = controller.topPanel;
            // The top panel starts half its height above its resting place, so the 250 ms
            // animation slides it down as it fades in; a 121 px panel starts at -60 because of
            // integer division.
            topPanel.setTranslationY(-topPanel.getHeight() / 2);

            controller.topPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(null);

            controller.bottomPanel.setVisibility(View.VISIBLE);
            controller.bottomPanel.setAlpha(0.0F);

            View bottomPanel = controller.bottomPanel;
            // The mirror of the top panel: it starts half its height lower and slides up.
            bottomPanel.setTranslationY(bottomPanel.getHeight() / 2);

            controller.bottomPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(null);
            controller.bottomPanel.requestFocus();

            // Schedules hideRunnable 255 ms later, just after the 250 ms show animations end.
            controller.handler.postDelayed(controller.hideRunnable, 255L);

            // The speed button, bottom row and right menu are shown only on devices that report a
            // touchscreen.
            if (((BaseActivity) controller.activity).getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
               if (controller.showSettingsButton) {
                  controller.speedButton.setVisibility(View.VISIBLE);
               } else {
                  controller.speedButton.setVisibility(View.GONE);
               }

               controller.bottomRow.setVisibility(View.VISIBLE);
               controller.rightMenu.setVisibility(View.VISIBLE);
            }

            // Focus order: a pending skip flag clears itself and leaves focus on bottomPanel;
            // otherwise a one-shot settings request focuses settingsView; otherwise defaultFocus
            // gets focus.
            if (controller.skipNextFocus) {
               controller.skipNextFocus = false;
               break;
            }
            if (controller.focusSettings) {
               controller.settingsView.requestFocus();
               controller.focusSettings = false;
               break;
            }
            controller.defaultFocus.requestFocus();
            break;
         }
         case 1003: {
            // Hide animations attach AnimListener instances with codes 0 and 1, while the show
            // path clears listeners with null.
            controller.topPanel.animate().translationY(-controller.topPanel.getHeight() / 2).alpha(0.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimListener(this, 0));

            controller.bottomPanel.animate().translationY(controller.bottomPanel.getHeight() / 2).alpha(0.0F).setDuration(250L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimListener(this, 1));

            controller.bottomRow.setVisibility(View.GONE);
            controller.speedButton.setVisibility(View.GONE);

            // While locked, rightMenu stays visible so it is still on screen after the panels
            // hide.
            if (!controller.locked) {
               controller.rightMenu.setVisibility(View.GONE);
            }

            // stateListener is optional; a null listener is simply skipped.
            PanelListener listener = controller.stateListener;
            if (listener != null) {
               listener.onStateChanged();
            }
            break;
         }
         case 1004: {
            // Applies the stored speed once the player is ready, otherwise polls again.
            if (controller.isPlayerReady()) {
               try {
                  // Reads the key sp from config as a double and narrows it to float; a missing or
                  // non-numeric value throws JSONException, which is printed, and the speed is
                  // left unchanged.
                  float speed = (float) controller.config.getDouble("sp");
                  controller.player.setSpeed(speed);
                  break;
               } catch (JSONException e) {
                  e.printStackTrace();
                  break;
               }
            }

            // Re-posts 1004 every 100 ms; each message checks once, so polling goes on for as long
            // as the player is not ready.
            controller.handler.sendEmptyMessageDelayed(1004, 100L);
            break;
         }
         default:
            break;
      }
   }

   @Override
   public long getMinBuffer(long first, long second) {
      // C.TIME_UNSET marks the value as not set, unlike the zero offsets returned below.
      return C.TIME_UNSET;
   }

   @Override
   public long getStartOffset(long first, long second) {
      return 0L;
   }

   @Override
   public long getEndOffset(long first, long second) {
      return 0L;
   }

   @Override
   public void cacheManifest() {
      PlayerSession session = (PlayerSession) this.target;
      // Does no work itself; it hands a PlayRunnable with code 1 to the session's source to run.
      session.source.post(new PlayRunnable(session, 1));
   }

   /**
    * Matches timing data to the session in three passes. It first gathers each timing URI's path,
    * with requireNotNull rejecting a null path. Every selected track whose path is absent is
    * reported missing to the timeline, and a pending seek is then dropped and marked as a
    * discontinuity. Next each timing's RTP timestamp and sequence number go to the loadable of the
    * first unfinished item with an equal URI. Finally the pending seek state is resolved.
    */
   public void applyTracks(long startPosition, ImmutableList timings) {
      ArrayList paths = new ArrayList<>(timings.size());
      int timingIndex = 0;

      for (int i = 0; i < timings.size(); i++) {
         String path = ((MediaItem) timings.get(i)).uri.getPath();
         Checks2.requireNotNull(path);
         paths.add(path);
      }

      int itemIndex = 0;
      PlayerSession session;
      while (true) {
         // target is final, so session is the same object on every pass and is still valid after
         // the loop for the later passes.
         session = (PlayerSession) this.target;
         if (itemIndex >= PlayerSession.getSelected(session).size()) {
            break;
         }

         if (!paths.contains(((TrackSource) PlayerSession.getSelected(session).get(itemIndex)).getUri().getPath())) {
            PlayerSession.getTimeline(session).onTrackMissing();
            if (PlayerSession.isSeekPending(session)) {
               session.notifyDiscontinuity = true;
               PlayerSession.clearPendingSeek(session);
               PlayerSession.clearRequestedSeek(session);
               PlayerSession.clearSeekTarget(session);
            }
         }

         ++itemIndex;
      }

      for (; timingIndex < timings.size(); timingIndex++) {
         MediaItem timing = (MediaItem) timings.get(timingIndex);
         Uri uri = timing.uri;
         int trackIndex = 0;

         RtpLoadable player;
         while (true) {
            ArrayList items = session.items;
            if (trackIndex >= items.size()) {
               player = null;
               break;
            }

            // Finished items are skipped, so a URI shared with a done item maps to a later live
            // one or to none.
            if (!((TrackItem) items.get(trackIndex)).isDone) {
               TrackSource source = ((TrackItem) items.get(trackIndex)).source;
               if (source.getUri().equals(uri)) {
                  player = source.loadable;
                  break;
               }
            }

            ++trackIndex;
         }

         if (player != null) {
            long timestamp = timing.rtpTimestamp;
            player.setTimestamp(timestamp);
            player.setSequenceNumber(timing.sequenceNumber);
            // The loadable seeks to startPosition only while the pending and requested seeks
            // agree, anchored at this timing's RTP timestamp.
            if (PlayerSession.isSeekPending(session)
                  && PlayerSession.getPendingSeek(session) == PlayerSession.getRequestedSeek(session)) {
               player.seekToUs(startPosition, timestamp);
            }
         }
      }

      if (PlayerSession.isSeekPending(session)) {
         long pendingSeek = PlayerSession.getPendingSeek(session);
         long requestedSeek = PlayerSession.getRequestedSeek(session);
         PlayerSession.clearPendingSeek(session);
         // Clears both at once when the pending seek already equals the requested one; otherwise it
         // seeks to the requested position.
         if (pendingSeek == requestedSeek) {
            PlayerSession.clearRequestedSeek(session);
         } else {
            session.setSeekTarget(PlayerSession.getRequestedSeek(session));
         }
      } else if (PlayerSession.getSeekTarget(session) != PlayerSession.UNSET && session.usingTcp) {
         session.setSeekTarget(PlayerSession.getSeekTarget(session));
         PlayerSession.clearSeekTarget(session);
      }
   }

   /**
    * Creates one TrackItem per track in list order, passing its index and the session bitrate,
    * appends it to session.items and resets it, then resets the timeline with range. Items are
    * appended, so earlier entries in session.items stay ahead of the new ones.
    */
   public void buildItems(TimeRange range, ImmutableList tracks) {
      int index = 0;
      PlayerSession session;

      while (true) {
         int size = tracks.size();
         session = (PlayerSession) this.target;
         if (index >= size) {
            break;
         }

         Track track = (Track) tracks.get(index);
         TrackItem item = new TrackItem(session, track, index, session.bitrate);
         session.items.add(item);
         item.reset();
         ++index;
      }

      PlayerSession.getTimeline(session).reset(range);
   }

   @Override
   public long getLoadPriority(long position) {
      return 1L;
   }

   /**
    * Stores a new IOException as loadError: with a null cause it carries only the message,
    * otherwise it also chains cause. A later call overwrites the earlier error.
    */
   public void setLoadException(String message, IOException cause) {
      if (cause == null) {
         PlayerSession session = (PlayerSession) this.target;
         IOException error = new IOException(message);
         session.loadError = error;
      } else {
         PlayerSession session = (PlayerSession) this.target;
         IOException error = new IOException(message, cause);
         session.loadError = error;
      }
   }
}
