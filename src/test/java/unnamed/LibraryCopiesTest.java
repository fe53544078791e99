/*
 * Checks several small helper classes with inputs built inline, each test asserting exact output.
 * A text appender is driven by jsoup's NodeTraversor in two modes, and a single-char matcher and a
 * stepping char range iterator are called directly. A back-press chain checks cancel order and
 * fallback through OnBackPressedDispatcher. A batching callback is checked by the range events the
 * adapter's observer receives. The tests share no state; each builds its own objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.NodeTraversor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library copies (jsoup, Guava, Kotlin, AndroidX) on input made here. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void treeTextAppenderCollectsWholeTextOrData() {
        // The paragraph holds a br and a nested bold element, and the script holds data rather
        // than text, so the two traversals can show the appender's two modes.
        Element body = Jsoup.parse("<p>one<br>two <b>three</b></p><script>var a = 1;</script>").body();
        StringBuilder text = new StringBuilder();
        // With mode 1 over the paragraph alone, the br becomes a newline and the bold text joins
        // in place, giving "one\ntwo three".
        NodeTraversor.traverse(new TreeTextAppender(text, 1), body.selectFirst("p"));
        assertEquals("one\ntwo three", text.toString());
        StringBuilder data = new StringBuilder();
        // With mode 0 over the whole body, only the script data is collected, and none of the
        // paragraph text appears.
        NodeTraversor.traverse(new TreeTextAppender(data, 0), body);
        assertEquals("var a = 1;", data.toString());
    }

    @Test
    public void singleCharMatcherMatchesOnlyItsChar() {
        SingleCharMatcher matcher = new SingleCharMatcher('a');
        // Removing 'a' from "banana" leaves b, n, n, and the count of 3 is the three removed a's.
        assertEquals("bnn", matcher.removeFrom("banana"));
        assertEquals(3, matcher.countIn("banana"));
        // toString writes the char as a Java unicode escape inside CharMatcher.is(...).
        assertEquals("CharMatcher.is('\\u0061')", matcher.toString());
    }

    @Test
    public void charRangeIteratesByStepAndEnds() {
        // From 'a' to 'e' with step 2 gives a, c, e, so the end is included when a step lands on
        // it.
        RangeIterator range = new RangeIterator('a', 'e', 2);
        StringBuilder seen = new StringBuilder();
        while (range.hasNext()) {
            seen.append(range.next());
        }
        assertEquals("ace", seen.toString());
        // Once the range is used up, next throws NoSuchElementException instead of returning a
        // value.
        try {
            range.next();
            throw new AssertionError("no end");
        } catch (NoSuchElementException expected) {
        }
        // A start above the end yields nothing, even with a positive step.
        assertFalse(new RangeIterator('e', 'a', 1).hasNext());
    }

    @Test
    public void backPressGoesToFallbackOnceCancelledAndGestureCancelReachesCallback() {
        int[] fallback = {0};
        List<String> calls = new ArrayList<>();
        // The fallback runnable counts the back presses that find no enabled callback.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallback[0]++);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                calls.add("pressed");
            }

            @Override
            public void handleOnBackCancelled() {
                calls.add("cancelled");
            }
        };
        dispatcher.addCallback(callback);
        dispatcher.dispatchOnBackStarted(new BackEventCompat(0f, 0f, 0f, BackEventCompat.EDGE_LEFT));
        // The gesture started above makes the callback the in-progress one, so ClearPendingAction
        // reports it cancelled before the plain press arrives, hence "cancelled" then "pressed".
        new ClearPendingAction(dispatcher).invoke();
        dispatcher.onBackPressed();
        assertEquals(List.of("cancelled", "pressed"), calls);

        // Cancelling the cancellable registered on the callback removes that callback from the
        // dispatcher. The next press then reaches the fallback once and adds no call.
        BackPressedCancelable cancelable = new BackPressedCancelable(dispatcher, callback);
        callback.addCancellable(cancelable);
        cancelable.cancel();
        dispatcher.onBackPressed();
        assertEquals(2, calls.size());
        assertEquals(1, fallback[0]);
        assertFalse(dispatcher.hasEnabledCallbacks());
    }

    @Test
    public void batchingCallbackMergesAdjacentUpdates() {
        // Layout id 0 is enough because no view holder is created; the adapter only relays range
        // events to the observer.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(0) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        };
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("insert " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("remove " + start + "+" + count);
            }
        });
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(new BrvahListUpdateCallback(adapter));
        batching.onInserted(2, 3);
        // Insert 2+3 and insert 5+2 touch, since 5 = 2 + 3, so they merge into insert 2+5.
        batching.onInserted(5, 2);
        batching.onRemoved(4, 2);
        // The removal at 4 is a different kind of update, so the pending insert is sent first.
        // Remove 4+2 and remove 3+1 then merge because 3 + 1 = 4, giving remove 3+3.
        batching.onRemoved(3, 1);
        assertEquals(List.of("insert 2+5"), events);
        // The last merged update is held until dispatchPending flushes it.
        batching.dispatchPending();
        assertEquals(List.of("insert 2+5", "remove 3+3"), events);
    }
}
