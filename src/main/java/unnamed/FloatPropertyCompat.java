package unnamed;

import android.util.FloatProperty;

import androidx.annotation.RequiresApi;

/**
 * Named float accessor usable below API 24; subclasses supply getValue and setValue for an untyped
 * host object.
 */
public abstract class FloatPropertyCompat {
    final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    /**
     * Returns the current value of the property.
     *
     * @param object The host object on which the property resides.
     * @return The current value of the property.
     */
    public abstract float getValue(Object object);

    /**
     * Sets the value of the property on the given object.
     */
    public abstract void setValue(Object object, float value);

    /**
     * Creates a new FloatPropertyCompat from the FloatProperty provided.
     *
     * @param property Input FloatProperty to be adapted.
     * @return The newly created FloatPropertyCompat.
     */
    @RequiresApi(24)
    public static <T> FloatPropertyCompat createFloatPropertyCompat(
            FloatProperty<T> property) {
        // Passes on the platform property's name, so both report the same name; callable only on
        // API 24 or later.
        return new FloatPropertyAdapter(property.getName(), property);
    }
}
