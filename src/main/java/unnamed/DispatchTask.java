package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.player.controller.VodController;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * One Runnable that multiplexes many small posted actions; taskId selects the branch in run() and
 * fixes the runtime types of primary and secondary, so a mismatched pair fails with
 * ClassCastException only when run.
 */
public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object primary;
    public final Object secondary;

    public DispatchTask(int taskId, Object primary, Object secondary) {
        this.taskId = taskId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                androidx.appcompat.widget.u5207u52ffu4ed8u8d39u8d2du4e70 presenter =
                        (androidx.appcompat.widget.u5207u52ffu4ed8u8d39u8d2du4e70) primary;
                MenuModel menu = presenter.免免;
                if (menu != null) {
                    menu.changeMenuMode();
                }
                View anchor = (View) presenter.盒付购付付;
                if (anchor != null && anchor.getWindowToken() != null) {
                    ActionCallback actionCallback = (ActionCallback) secondary;
                    if (actionCallback.isReady()) {
                        presenter.买勿勿 = actionCallback;
                    } else if (actionCallback.target != null) {
                        actionCallback.perform(0, 0, false, false);
                        presenter.买勿勿 = actionCallback;
                    }
                }
                presenter.费宝免全费全宝 = null;
                break;
            }
            case 1: {
                ListenerHolder holder = (ListenerHolder) secondary;
                holder.listener = primary;
                break;
            }
            case 2: {
                Application app = (Application) secondary;
                app.unregisterActivityLifecycleCallbacks((ListenerHolder) primary);
                break;
            }
            case 3: {
                try {
                    Method method = ActivityRestarter.stopMethod;
                    if (method != null) {
                        // The three-argument stop method takes a reason string; the fallback takes
                        // only the activity and a boolean, so the argument lists differ.
                        method.invoke(secondary, primary, false, "AppCompat recreation");
                    } else {
                        ActivityRestarter.stopMethodFallback.invoke(secondary, primary, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed so a failed reflective
                    // stop never crashes recreation.
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            }
            case 4: {
                PostCallback callback = (PostCallback) primary;
                PostQueue queue = (PostQueue) secondary;
                PendingPost pendingPost = queue.takePending();
                // Each run consumes exactly one pending post; running this task with an empty
                // queue is treated as a programming error rather than a no-op.
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                callback.deliver(pendingPost);
                break;
            }
            case 5: {
                Typeface typeface = (Typeface) primary;
                FontCallbackHolder callbackHolder =
                        ((FontRequestHolder) secondary).callback;
                if (callbackHolder != null) {
                    callbackHolder.onFontRetrieved(typeface);
                }
                break;
            }
            case 6: {
                androidx.recyclerview.widget.u8d39u8d2du4e70u8d2du8d39u8d39u5b9du4ed8 animator =
                        (androidx.recyclerview.widget.u8d39u8d2du4e70u8d2du8d39u8d39u5b9du4ed8) primary;
                ArrayList<androidx.recyclerview.widget.u5207u5b8cu8d2du4e70> pendingChanges =
                        (ArrayList<androidx.recyclerview.widget.u5207u5b8cu8d2du4e70>) secondary;

                for (androidx.recyclerview.widget.u5207u5b8cu8d2du4e70 pendingChange : pendingChanges) {
                    RecyclerView.ViewHolder oldHolder = pendingChange.宝盒完全免费;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = pendingChange.切勿付费购买;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    ArrayList changeAnimations = animator.付全付免免;
                    long duration = animator.切购免切买免全勿;
                    if (oldView != null) {
                        // Slide the old view towards the new position while fading it out
                        ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(duration);
                        changeAnimations.add(pendingChange.宝盒完全免费);
                        // Translation is the difference between the two recorded positions, so the
                        // old view ends where the new one starts.
                        oldViewAnimation.translationX(pendingChange.勿切买勿购付付全 - pendingChange.完宝购);
                        oldViewAnimation.translationY(pendingChange.切购免切买免全勿 - pendingChange.切切完费免购免);
                        oldViewAnimation.alpha(0.0F)
                                .setListener(new androidx.recyclerview.widget.u5b9du8d2du76d2(animator,
                                        pendingChange, oldViewAnimation, oldView)).start();
                    }
                    if (newView != null) {
                        // Bring the new view back to its resting place while fading it in
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        changeAnimations.add(pendingChange.切勿付费购买);
                        // The new view starts offset elsewhere; animating translation to zero
                        // returns it to its laid-out position.
                        newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new androidx.recyclerview.widget.u5b8cu52ffu514du514du4e70u8d39(animator,
                                        pendingChange, newViewAnimation, newView)).start();
                    }
                }
                // The batch list is emptied and then dropped from the animator's pending batches,
                // so each batch is animated once.
                pendingChanges.clear();
                animator.费购买购费费宝付.remove(pendingChanges);
                break;
            }
            case 7: {
                TransitionCallback callback = (TransitionCallback) secondary;
                callback.complete();

                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager",
                          "Transition for operation " + (androidx.fragment.app.u8d2du5207u8d39u52ffu52ff) primary
                                  + "has completed");
                }
                break;
            }
            case 8: {
                StopTaskHandler stopHandler = (StopTaskHandler) primary;

                try {
                    stopHandler.stop();
                } catch (Throwable error) {
                    FailureInfo failureInfo = FailureInfo.create(
                            stopHandler.task, null, error);
                    stopHandler.listener.onFailure(failureInfo);
                    // A failing stop reports through the listener and skips the data fetch and
                    // complete() entirely.
                    break;
                }

                // Here the data source is fetched and then complete() is always called, unlike
                // taskId 12 where complete() runs only when there is no data source.
                DataSource resetId = (DataSource) secondary;
                if (resetId != null) {
                    resetId.getData();
                }
                stopHandler.complete();
                break;
            }
            case 12: {
                StopTaskHandler stopHandler = (StopTaskHandler) primary;

                try {
                    stopHandler.stop();
                } catch (Throwable error) {
                    FailureInfo failureInfo = FailureInfo.create(
                            stopHandler.task, null, error);
                    stopHandler.listener.onFailure(failureInfo);
                    break;
                }

                // Unlike taskId 8, complete() is called only when secondary is null; with a data
                // source present, getData() alone finishes the step.
                DataSource resetId = (DataSource) secondary;
                if (resetId != null) {
                    resetId.getData();
                } else {
                    stopHandler.complete();
                }
                break;
            }
            case 9: {
                OverlayRegistry registry = OverlayRegistry.instance();
                ThreadGuard.check();
                // The registry is marked active only after the thread check passes.
                registry.activated.set(true);
                DrawTarget target = (DrawTarget) primary;
                target.state.done = true;
                View view = target.view;
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) secondary;
                // The draw listener removes itself, so the callbacks run for the first draw only.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                target.state.callbacks.clear();
                break;
            }
            case 10: {
                SettingsHolder holder = (SettingsHolder) primary;
                // The policy is installed on the thread that runs this task, before the action, so
                // network access inside the action kills the process when strictMode is on.
                if (holder.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }
                try {
                    Runnable action = (Runnable) secondary;
                    action.run();
                } catch (Throwable error) {
                    holder.reporter.report(error);
                }
                break;
            }
            case 11: {
                LiveController controller = (LiveController) primary;
                controller.epgTitleView.setText((String) secondary);
                ((TextView) controller.findViewById(R.id.tv_epg_name_main)).setText((String) secondary);
                break;
            }
            case 13: {
                SubscriptionState state = (SubscriptionState) secondary;
                SubscriptionTask task = (SubscriptionTask) primary;
                // Execution holds the state lock so it is serialised with other users of that
                // lock.
                synchronized (state.lock) {
                    SubscriptionExecutor.execute(task);
                }
                break;
            }
            case 14: {
                applySubscriptionChanges();
                break;
            }
            case 15: {
                CallbackEndpoint endpoint = (CallbackEndpoint) primary;
                DiscoveryLogger.log(StringUtil.concat("[", endpoint.descriptor.name, "] discovery started..."));
                break;
            }
            case 16: {
                ConfigurationChangedListener listener = (ConfigurationChangedListener) secondary;
                listener.accept(primary);
                break;
            }
            case 17: {
                ScrollingTabContainerView tabContainer = (ScrollingTabContainerView) primary;
                View tabView = (View) secondary;

                // Centres the tab: e.g. container width 400, tab width 100, tab left 500 gives
                // scrollX 500 - 150 = 350.
                int scrollX = tabView.getLeft()
                        - (tabContainer.getWidth() - tabView.getWidth()) / 2;
                tabContainer.smoothScrollTo(scrollX, 0);
                // Cleared after scrolling so a later selection can post a fresh scroll task.
                tabContainer.买盒勿购 = null;
                break;
            }
            case 18: {
                UnsubscribeHandler handler = (UnsubscribeHandler) primary;
                UnsubscribeResponse response = (UnsubscribeResponse) secondary;

                if (response == null) {
                    UnsubscribeHandler.logger.fine("Unsubscribe failed, no response received");
                    handler.context.finish(UnsubscribeReason.UNSUBSCRIBE_FAILED, null);
                } else if (((ResponseStatus) response.result).isFailure() == true) {
                    UnsubscribeHandler.logger.fine("Unsubscribe failed, response was: " + response);
                    handler.context.finish(UnsubscribeReason.UNSUBSCRIBE_FAILED, (ResponseStatus) response.result);
                } else {
                    UnsubscribeHandler.logger.fine("Unsubscribe successful, response was: " + response);
                    handler.context.finish(null, (ResponseStatus) response.result);
                }
                break;
            }
            case 19: {
                StreamWriter writer = (StreamWriter) primary;
                StreamWrapper wrapper = (StreamWrapper) secondary;
                try {
                    // Advance until the state no longer changes
                    StreamState current = wrapper;
                    // Steps the stream state until next() returns the same object, which marks the
                    // end.
                    while (true) {
                        StreamState next = current.next();
                        if (next == current) {
                            break;
                        }
                        current = next;
                    }
                } catch (InterruptedIOException e) {
                    ((ErrorSink) StreamLog.sink).onInterrupted(e);
                } catch (IOException e) {
                    ((ErrorSink) StreamLog.sink).onError(e);
                    writer.fail(e);
                } finally {
                    // The writer is closed on every path, including after errors; a close error is
                    // only logged.
                    try {
                        writer.close(wrapper, true);
                    } catch (IOException e) {
                        ((ErrorSink) StreamLog.sink).onError(e);
                    }
                }
                break;
            }
            case 20: {
                androidx.fragment.app.u5207u8d2du514du5207u4e70u514du5168u52ff registry =
                        (androidx.fragment.app.u5207u8d2du514du5207u4e70u514du5168u52ff) primary;
                androidx.fragment.app.u8d2du5207u8d39u52ffu52ff operation =
                        (androidx.fragment.app.u8d2du5207u8d39u52ffu52ff) secondary;
                registry.切勿付费购买.remove(operation);
                registry.完宝购.remove(operation);
                break;
            }
            // Ids 21 and 23 share the same behaviour, forwarding the error to the holder's
            // callback.
            case 21:
            case 23: {
                ApiCallbackHolder holder = (ApiCallbackHolder) primary;
                holder.callback.onError((ApiError) secondary);
                break;
            }
            // Ids 22 and 24 only log the exception message; secondary must be an Exception.
            case 22:
            case 24: {
                Log.e("\u8d2d\u5b8c\u76d2\u8d2d\u514d\u5207\u52ff",
                        "onError: " + ((Exception) secondary).getMessage());
                break;
            }
            case 25:
                // Any failure while setting the soft input mode is ignored, and a missing window
                // is skipped.
                try {
                    Window window = ((Activity) secondary).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) primary).intValue());
                    }
                } catch (Exception ignored) {}
                break;
            // Every unlisted id, including unused numbers, lands here and expects a VodController
            // with a String.
            default:
                ((VodController) primary).infoTextView.setText((String) secondary);
                break;
        }
    }

    public DispatchTask(StopTaskHandler stopHandler, int taskId) {
        this.taskId = taskId;
        this.primary = stopHandler;
        this.secondary = null;
    }

    /**
     * The queue is created here, so takePending() in run() draws from this task's own queue.
     */
    public DispatchTask(PostCallback callback) {
        this.taskId = 4;
        this.primary = callback;
        this.secondary = new PostQueue(0, false);
    }

    /**
     * The registry is not kept and the dispatcher is stored as secondary, though only the endpoint
     * is read when run.
     */
    public DispatchTask(DiscoveryRegistry registry, MainThreadDispatcher dispatcher, CallbackEndpoint endpoint) {
        this.taskId = 15;
        this.secondary = dispatcher;
        this.primary = endpoint;
    }

    // Takes the secondary object before the primary one
    public DispatchTask(Object secondary, int taskId, Object primary, boolean flag) {
        this.taskId = taskId;
        this.secondary = secondary;
        this.primary = primary;
    }

    private void applySubscriptionChanges() {
        LoggerHolder.logger.fine("Calling active subscription with event state variable values");
        SubscriptionHost host = (SubscriptionHost) primary;
        SubscriptionState state = (SubscriptionState) secondary;

        SubscriptionSnapshot currentSnapshot = host.getSnapshot();
        java.util.ArrayList<SubscriptionItem> items = host.pendingSubscriptions;
        // Sequence checks and map updates happen under the state lock so concurrent deliveries
        // cannot interleave their updates.
        synchronized (state) {
            if (state.sequence != null) {
                Long oldValue = state.sequence.value;

                // Sequence values wrap after the 32-bit maximum, so a stored maximum followed by
                // an incoming 1 is a rollover, not an older event; it is only logged and the state
                // is left untouched.
                if (oldValue.equals(Bounds2.THIRTYTWO.getMaxValue()) && currentSnapshot.value == 1L) {
                    System.err.println("TODO: HANDLE ROLLOVER");
                } else if (state.sequence.value < currentSnapshot.value) {
                    long expectedNext = state.sequence.value + 1;
                    long actualNext = currentSnapshot.value;
                    // Gap between the expected and received sequence, e.g. stored 5 and incoming 8
                    // gives expected 6 and 2 missed events; the cast to int assumes the gap fits.
                    int missedCount = (int) (actualNext - expectedNext);

                    if (missedCount != 0) {
                        state.skip(missedCount);
                    }
                    state.sequence = currentSnapshot;
                    for (SubscriptionItem item : items) {
                        state.subscriptions.put(item.descriptor.id, item);
                    }
                    state.notifyChanged();
                }
            } else {
                state.sequence = currentSnapshot;
                for (SubscriptionItem item : items) {
                    state.subscriptions.put(item.descriptor.id, item);
                }
                state.notifyChanged();
            }
        }
    }
}
