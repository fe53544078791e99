/*
 * Routes each accepted element into a container whose concrete type is fixed by the operation id
 * given at construction. In accept, the first argument is the container and the second is the
 * element; keyMapper derives the key and valueSource supplies the value. Ids 0 to 4 fill a
 * key/value buffer, put into a Multimap, put into an ImmutableMap.Builder, add to an Accumulator,
 * or add a stream of values under one Multimap key. Any other id adds counts to a Multiset. The
 * caller must pass a container that matches the id, or the cast fails with ClassCastException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

/**
 * one consumer for several key/value targets, selected by the operation id
 */
public final class DispatchingConsumer implements BiConsumer<Object, Object> {

    /**
     * Set once in the constructor; it selects the branch accept runs and so how t and valueSource
     * are cast.
     */
    public final int operation;
    public final Function keyMapper;
    /**
     * Holds a Function for ids 0 to 4 and a ToIntFunction for any other id, which is why it is
     * typed as Object.
     */
    public final Object valueSource;

    public DispatchingConsumer(Function keyMapper, Object valueSource, int id) {
        this.operation = id;
        this.keyMapper = keyMapper;
        this.valueSource = valueSource;
    }

    @Override
    public void accept(Object t, Object u) {
        switch (operation) {
            case 4: {
                Function keyFunction = keyMapper;
                Function valueFunction = (Function) valueSource;

                Object key = keyFunction.apply(u);
                // Multimap.get returns a live view of the key's values, so adding to it inserts
                // into the multimap itself.
                Collection collection = ((Multimap)t).get(key);
                Stream value = (Stream) valueFunction.apply(u);
                Objects.requireNonNull(collection);

                // Values are added in stream order; an empty stream adds nothing, so the key stays
                // absent if it was absent.
                value.forEachOrdered(collection::add);
                break;
            }
            case 3: {
                Function keyFunction = keyMapper;
                Function valueFunction = (Function) valueSource;

                Object key = keyFunction.apply(u);
                Object value = valueFunction.apply(u);
                ((Accumulator)t).add(key, value);

                break;
            }
            case 2: {
                Function keyFunction = keyMapper;
                Function valueFunction = (Function) valueSource;

                Object key = keyFunction.apply(u);
                Object value = valueFunction.apply(u);
                ((ImmutableMap.Builder)t).put(key, value);
                break;
            }
            case 1: {
                Function keyFunction = keyMapper;
                Function valueFunction = (Function) valueSource;

                Object key = keyFunction.apply(u);
                Object value = valueFunction.apply(u);
                ((Multimap)t).put(key, value);
                break;
            }
            case 0: {
                Function keyFunction = keyMapper;
                Function valueFunction = (Function) valueSource;
                KeyValueBuffer buffer = (KeyValueBuffer) t;

                Object key = keyFunction.apply(u);
                Object value = valueFunction.apply(u);

                int size = buffer.size;
                int minCapacity = size + 1;
                Object[] keys = buffer.keys;
                int capacity = keys.length;
                // For example, size 4 with a keys array of length 4 needs 5 slots, so both arrays
                // are copied to the length growCapacity returns.
                if (minCapacity > capacity) {
                    int newLength = Diagnostics.growCapacity(capacity, minCapacity);
                    // grow both arrays to the new capacity
                    buffer.keys = Arrays.copyOf(buffer.keys, newLength);
                    buffer.values = Arrays.copyOf(buffer.values, newLength);
                }

                // This runs after any growth but before the slot is written, so if it throws, size
                // and both arrays' contents stay as they were.
                Checks2.checkEntryNotNull(key, value);
                int index = buffer.size;
                buffer.keys[index] = key;
                buffer.values[index] = value;
                // size advances only after both arrays hold the entry, which keeps each key at the
                // same index as its value.
                buffer.size = index + 1;
                break;
            }
            // Every id outside 0 to 4 lands here.
            default: {
                Function keyFunction = keyMapper;
                ToIntFunction countFunction = (ToIntFunction) valueSource;
                Multiset multiset = (Multiset) t;

                Object key = keyFunction.apply(u);
                // A null key fails with NullPointerException before the count function is called.
                Objects.requireNonNull(key);
                int value = countFunction.applyAsInt(u);
                // Adds the count as occurrences of the key; Guava rejects a negative count, and a
                // zero count leaves the multiset unchanged.
                multiset.add(key, value);

                break;
            }
        }
    }
}
