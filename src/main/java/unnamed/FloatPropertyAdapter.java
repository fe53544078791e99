/*
 * Lets code written for FloatPropertyCompat animate a platform FloatProperty by passing reads and
 * writes straight to it.
 */
package unnamed;

import android.util.FloatProperty;

/** A FloatPropertyCompat over a platform FloatProperty. */
public final class FloatPropertyAdapter extends FloatPropertyCompat {
    public final FloatProperty property;

    public FloatPropertyAdapter(String name, FloatProperty property) {
        super(name);
        this.property = property;
    }

    @Override
    public float getValue(Object object) {
        // get returns a boxed Float; unboxing throws if the property yields null.
        return (Float) property.get(object);
    }

    @Override
    public void setValue(Object object, float value) {
        property.setValue(object, value);
    }
}
