/*
 * Runs one of many small deferred actions, chosen by an integer taskId and fed by two untyped
 * payload slots. Each constructor fills taskId, primary and secondary, and run() later switches on
 * taskId and casts both slots to whatever types that branch expects. The actions cover menu
 * popups, activity recreation, event posting, item change animations, fragment effects, cached
 * network calls, bitmap drawing, thread setup, tab scrolling, UPnP subscriptions, Jetty
 * connections and view text updates. The payload types must match the taskId, since a mismatch
 * only shows up as a ClassCastException when run() executes.
 */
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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.util.Consumer;
import androidx.fragment.app.SpecialEffectsController;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.player.controller.VodController;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.eclipse.jetty.client.AbstractHttpConnection;
import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.io.Connection;
import org.eclipse.jetty.util.log.Logger;
import org.greenrobot.eventbus.EventBus;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Any value without its own case, including negatives, falls to
     * the default branch, which expects a VodController and a String.
     */
    public final int taskId;
    /**
     * The payload slots carry no type of their own: each branch casts them, and several
     * constructors fill secondary first or leave it null.
     */
    public final Object primary;
    public final Object secondary;

    public DispatchTask(int taskId, Object primary, Object secondary) {
        this.taskId = taskId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        // Cases 21/23 and 22/24 share bodies. Case 25 has no braces but ends with its own break.
        switch (taskId) {
            case 0: {
                // The presenter is package-private: its menu view stands for it.
                ActionMenuView menuView = (ActionMenuView) primary;
                // peekMenu() may return null, so the menu mode is changed only when a menu exists.
                // The popup step below runs either way.
                MenuBuilder menu = menuView.peekMenu();
                if (menu != null) {
                    menu.changeMenuMode();
                }
                // A non-null window token means the menu view is attached to a window, which the
                // popup needs before it can be shown.
                if (menuView != null && menuView.getWindowToken() != null) {
                    MenuPopupHelper popupHelper = (MenuPopupHelper) secondary;
                    // Shows the overflow popup unless it is showing already or has no anchor. The
                    // presenter's record of its open popup and posted task is package-private.
                    popupHelper.tryShow();
                }
                break;
            }
            case 1: {
                RecreationCallbacks holder = (RecreationCallbacks) secondary;
                // Only a field write on the callbacks holder; nothing is called on the activity
                // here.
                holder.recreatingActivity = primary;
                break;
            }
            case 2: {
                Application app = (Application) secondary;
                // Detaches the same callbacks type that case 1 writes into, so the holder stops
                // receiving lifecycle events.
                app.unregisterActivityLifecycleCallbacks((RecreationCallbacks) primary);
                break;
            }
            case 3: {
                try {
                    Method method = ActivityRestarter.stopMethod;
                    // The three-argument stop method takes a reason string. The fallback takes
                    // only the activity token and the boolean.
                    if (method != null) {
                        // A failure inside the invoked method arrives wrapped in
                        // InvocationTargetException, which is checked, so it reaches the Throwable
                        // branch and is logged.
                        method.invoke(secondary, primary, false, "AppCompat recreation");
                    } else {
                        ActivityRestarter.stopMethodFallback.invoke(secondary, primary, false);
                    }
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException, with a message
                    // starting "Unable to stop", is rethrown. Subclasses such as
                    // NullPointerException are swallowed without a log line.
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
                EventBus eventBus = (EventBus) primary;
                PostQueue queue = (PostQueue) secondary;
                // A null result from the queue aborts the task with IllegalStateException instead
                // of posting nothing.
                PendingPost pendingPost = queue.takePending();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                // The bus's delivery to one subscription is package-private: the event is posted
                // to the subscribers of its type.
                eventBus.post(pendingPost.event);
                break;
            }
            case 5: {
                Typeface typeface = (Typeface) primary;
                // The adapter hands the typeface on to its font callback when it has one.
                ((TypefaceCompat.ResourcesCallbackAdapter) secondary).onTypefaceRetrieved(typeface);
                break;
            }
            case 6: {
                DefaultItemAnimator animator = (DefaultItemAnimator) primary;
                ArrayList<ChangeInfo> pendingChanges = (ArrayList<ChangeInfo>) secondary;

                // Either holder of a change may be null, so each side is animated only when its
                // view exists.
                for (ChangeInfo pendingChange : pendingChanges) {
                    RecyclerView.ViewHolder oldHolder = pendingChange.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = pendingChange.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    // The animator's list of running change animations is package-private; the
                    // listeners report each start and end through its public dispatch calls.
                    long duration = animator.getChangeDuration();
                    if (oldView != null) {
                        // Slide the old view towards the new position while fading it out
                        ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(duration);
                        // The old view moves by the distance between the two positions. For
                        // example, fromX 10 and toX 50 give translationX 40, and fromY 30 and toY
                        // 30 give no vertical move.
                        oldViewAnimation.translationX(pendingChange.toX - pendingChange.fromX);
                        oldViewAnimation.translationY(pendingChange.toY - pendingChange.fromY);
                        // The final flag marks this listener as the old-view side; the new-view
                        // listener below gets false.
                        oldViewAnimation.alpha(0.0F)
                                .setListener(new ChangeAnimationListener(animator,
                                        pendingChange, oldViewAnimation, oldView, true)).start();
                    }
                    if (newView != null) {
                        // Bring the new view back to its resting place while fading it in
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        // Translation 0 and alpha 1 are the view's resting values, so the new view
                        // ends in its laid-out place, fully visible.
                        newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new ChangeAnimationListener(animator,
                                        pendingChange, newViewAnimation, newView, false)).start();
                    }
                }
                // The batch list is emptied so each batch is animated once (the animator's own list
                // of pending batches is package-private).
                pendingChanges.clear();
                break;
            }
            case 7: {
                // The transition info is package-private: completing its effect completes the
                // operation's effect under the info's cancellation signal.
                CancellationSignal signal = (CancellationSignal) secondary;
                ((SpecialEffectsController.Operation) primary).completeSpecialEffect(signal);

                // The verbose check keeps the message string from being built unless
                // FragmentManager logging is enabled at that level.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager",
                          "Transition for operation " + (SpecialEffectsController.Operation) primary
                                  + "has completed");
                }
                break;
            }
            case 8: {
                StopTaskHandler stopHandler = (StopTaskHandler) primary;

                try {
                    // Any Throwable from preparing the call, including Errors, is turned into a
                    // failure callback instead of propagating out of run().
                    stopHandler.prepareRawCall();
                } catch (Throwable error) {
                    FailureInfo failureInfo = FailureInfo.of(
                            stopHandler.rawCall, null, error);
                    stopHandler.listener.onFailure(failureInfo);
                    // A failing prepareRawCall reports through the listener and skips the data fetch and
                    // requestNetworkAsync() entirely.
                    break;
                }

                // Here the cached data, if any, goes to the listener and then requestNetworkAsync() is always
                // called, unlike taskId 12 where requestNetworkAsync() runs only when there is no cached data.
                DataSource cachedData = (DataSource) secondary;
                if (cachedData != null) {
                    // The cached result is built with no response and no error, and its body is
                    // filled from the data source afterwards.
                    FailureInfo cached = FailureInfo.of(stopHandler.rawCall, null, null);
                    cached.body = cachedData.getData();
                    stopHandler.listener.onCacheSuccess(cached);
                }
                stopHandler.requestNetworkAsync();
                break;
            }
            case 12: {
                StopTaskHandler stopHandler = (StopTaskHandler) primary;

                try {
                    // Same failure path as taskId 8: the listener hears onFailure and nothing else
                    // runs.
                    stopHandler.prepareRawCall();
                } catch (Throwable error) {
                    FailureInfo failureInfo = FailureInfo.of(
                            stopHandler.rawCall, null, error);
                    stopHandler.listener.onFailure(failureInfo);
                    break;
                }

                // Unlike taskId 8, requestNetworkAsync() is called only when secondary is null; with cached
                // data present, handing it to the listener alone finishes the step.
                DataSource cachedData = (DataSource) secondary;
                if (cachedData != null) {
                    FailureInfo cached = FailureInfo.of(stopHandler.rawCall, null, null);
                    cached.body = cachedData.getData();
                    stopHandler.listener.onCacheSuccess(cached);
                } else {
                    stopHandler.requestNetworkAsync();
                }
                break;
            }
            case 9: {
                // Glide's shared hardware-bitmap state is unblocked before this target's
                // bookkeeping is torn down.
                HardwareConfigState registry = HardwareConfigState.getInstance();
                registry.unblockHardwareBitmaps();
                DrawTarget target = (DrawTarget) primary;
                // The done flag is set before the draw listener is removed and the callbacks
                // cleared.
                target.state.done = true;
                View view = target.view;
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) secondary;
                // Removal matches by listener instance, so secondary must be the same
                // OnDrawListener that was added to this view's observer.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                target.state.callbacks.clear();
                break;
            }
            case 10: {
                ThreadFactorySettings settings = (ThreadFactorySettings) primary;
                // The policy is set on whichever thread runs this task and stays for the rest of
                // that thread's life. With it, any network access on the thread ends the process.
                if (settings.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }
                try {
                    Runnable action = (Runnable) secondary;
                    // Every Throwable from the action, Errors included, goes to the reporter, so
                    // the thread running this task does not see it.
                    action.run();
                } catch (Throwable error) {
                    settings.reporter.handle(error);
                }
                break;
            }
            case 11: {
                LiveController controller = (LiveController) primary;
                // The same EPG string goes to two views: the controller's title field and the main
                // EPG name view found by id.
                controller.epgTitleView.setText((String) secondary);
                ((TextView) controller.findViewById(R.id.tv_epg_name_main)).setText((String) secondary);
                break;
            }
            case 13: {
                SubscriptionState state = (SubscriptionState) secondary;
                SubscriptionTask task = (SubscriptionTask) primary;
                synchronized (state.lock) {
                    // Runs the task while holding the state's lock object, so other code
                    // synchronized on that lock waits for the whole execution.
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
                // With friendlyName "Box", this logs "[Box] discovery started...".
                DiscoveryLogger.log(StringUtil.concat("[", endpoint.requestSpec.friendlyName, "] discovery started..."));
                break;
            }
            case 16: {
                Consumer<Object> listener = (Consumer<Object>) secondary;
                // Hands primary, whatever its type, to the consumer in secondary.
                listener.accept(primary);
                break;
            }
            case 17: {
                ScrollingTabContainerView tabContainer = (ScrollingTabContainerView) primary;
                View tabView = (View) secondary;

                // Centers the tab in the container. For example, with container width 1000, tab
                // left 1200 and tab width 200, the result is 1200 - 400 = 800, and the visible
                // window 800–1800 has its middle at the tab's middle, 1300.
                int scrollX = tabView.getLeft()
                        - (tabContainer.getWidth() - tabView.getWidth()) / 2;
                tabContainer.smoothScrollTo(scrollX, 0);
                // The container's own record of this posted task is package-private; the next
                // selection replaces it with a fresh scroll task.
                break;
            }
            case 18: {
                UnsubscribeCall handler = (UnsubscribeCall) primary;
                BaseRequest response = (BaseRequest) secondary;

                // There are three outcomes. No response finishes with UNSUBSCRIBE_FAILED and no
                // status. A failure status finishes with UNSUBSCRIBE_FAILED and that status.
                // Otherwise it finishes with a null reason and the status.
                if (response == null) {
                    UnsubscribeCall.LOGGER.fine("Unsubscribe failed, no response received");
                    handler.subscription.finish(UnsubscribeReason.UNSUBSCRIBE_FAILED, null);
                } else if (((ResponseStatus) response.result).isFailure() == true) {
                    UnsubscribeCall.LOGGER.fine("Unsubscribe failed, response was: " + response);
                    handler.subscription.finish(UnsubscribeReason.UNSUBSCRIBE_FAILED, (ResponseStatus) response.result);
                } else {
                    UnsubscribeCall.LOGGER.fine("Unsubscribe successful, response was: " + response);
                    handler.subscription.finish(null, (ResponseStatus) response.result);
                }
                break;
            }
            case 19: {
                HttpDestination destination = (HttpDestination) primary;
                AbstractHttpConnection connection = (AbstractHttpConnection) secondary;
                // The client socket connector's logger (the connector class is package-private)
                Logger log = org.eclipse.jetty.util.log.Log.getLogger("org.eclipse.jetty.client.SocketConnector");
                try {
                    // Advance until the state no longer changes
                    Connection current = connection;
                    // Steps the connection until handle() returns the same object, which marks the
                    // end.
                    while (true) {
                        // Each handle() call may hand back a different connection object for the
                        // next step, and the loop follows it until the object repeats.
                        Connection next = current.handle();
                        if (next == current) {
                            break;
                        }
                        current = next;
                    }
                } catch (InterruptedIOException e) {
                    log.ignore(e);
                } catch (IOException e) {
                    log.debug(e);
                    // Other I/O errors are reported to the destination before the connection is
                    // returned in the finally block.
                    destination.onException(e);
                } finally {
                    // The connection is returned on every path, including after errors; an error there is
                    // only logged.
                    try {
                        // The original connection is returned, not the last object the loop
                        // reached.
                        destination.returnConnection(connection, true);
                    } catch (IOException e) {
                        log.debug(e);
                    }
                }
                break;
            }
            case 20: {
                SpecialEffectsController controller = (SpecialEffectsController) primary;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) secondary;
                // The controller's pending and running lists are private: completing the operation
                // runs the controller's own completion listener, which removes it from both.
                operation.complete();
                break;
            }
            case 21:
            case 23: {
                ApiCallbackHolder holder = (ApiCallbackHolder) primary;
                // Both task ids route the ApiFailure in secondary to the holder's callback.
                holder.callback.onError((ApiFailure) secondary);
                break;
            }
            case 22:
            case 24: {
                // Only logs. A null exception message prints as "onError: null", and secondary
                // must be an Exception or the cast fails.
                Log.e("\u8d2d\u5b8c\u76d2\u8d2d\u514d\u5207\u52ff",
                        "onError: " + ((Exception) secondary).getMessage());
                break;
            }
            case 25:
                // Any Exception here, including a failed cast or unboxing a null Integer, is
                // swallowed, and the window is left unchanged.
                try {
                    Window window = ((Activity) secondary).getWindow();
                    if (window != null) {
                        // primary holds the soft-input mode flags as a boxed int.
                        window.setSoftInputMode(((Integer) primary).intValue());
                    }
                } catch (Exception ignored) {}
                break;
            // Catches every taskId not listed above, e.g. 26 or -1.
            default:
                ((VodController) primary).infoTextView.setText((String) secondary);
                break;
        }
    }

    /**
     * Leaves secondary null. For taskId 8 or 12 that means no cached data, so run() goes straight
     * from preparing the call to requestNetworkAsync().
     */
    public DispatchTask(StopTaskHandler stopHandler, int taskId) {
        this.taskId = taskId;
        this.primary = stopHandler;
        this.secondary = null;
    }

    /**
     * Always builds a taskId 4 task with a freshly created PostQueue in secondary, which run()
     * takes its pending post from.
     */
    public DispatchTask(EventBus eventBus) {
        this.taskId = 4;
        this.primary = eventBus;
        this.secondary = new PostQueue(0, false);
    }

    public DispatchTask(org.jupnp.registry.Registry registry, MainThreadDispatcher dispatcher, CallbackEndpoint endpoint) {
        // run() for taskId 15 reads only primary, the endpoint, for its request's friendly name.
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

    /**
     * Applies a new event snapshot to the subscription state only when it is the first one seen or
     * has a higher sequence than the stored one.
     */
    private void applySubscriptionChanges() {
        LoggerHolder.logger.fine("Calling active subscription with event state variable values");
        SubscriptionHost host = (SubscriptionHost) primary;
        SubscriptionState state = (SubscriptionState) secondary;

        SubscriptionSnapshot currentSnapshot = host.getSnapshot();
        java.util.ArrayList<SubscriptionItem> items = host.pendingSubscriptions;
        synchronized (state) {
            // With no stored sequence, the first snapshot is accepted as is and every pending item
            // is stored.
            if (state.sequence != null) {
                Long oldValue = state.sequence.value;

                // A jump from the 32-bit unsigned maximum back to 1 is treated separately and only
                // prints a message. The stored state is left untouched.
                if (oldValue.equals(org.jupnp.model.types.UnsignedVariableInteger.Bits.THIRTYTWO.getMaxValue()) && currentSnapshot.value == 1L) {
                    System.err.println("TODO: HANDLE ROLLOVER");
                } else if (state.sequence.value < currentSnapshot.value) {
                    long expectedNext = state.sequence.value + 1;
                    long actualNext = currentSnapshot.value;
                    // For example, stored 5 and snapshot 9 give expected 6 and missed 3, so
                    // skip(3) runs. Snapshot 6 gives 0, and skip is not called.
                    int missedCount = (int) (actualNext - expectedNext);

                    if (missedCount != 0) {
                        state.skip(missedCount);
                    }
                    state.sequence = currentSnapshot;
                    for (SubscriptionItem item : items) {
                        // Items are keyed by descriptor id, so a later item with the same id
                        // replaces an earlier one.
                        state.subscriptions.put(item.descriptor.id, item);
                    }
                    // Listeners are notified once, after the sequence and all items are stored.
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
