/*
 * Maps each ConstraintAttribute.AttributeType ordinal to a small case number, filled once when the
 * class loads, so a switch can branch on ATTRIBUTE_TYPE_CASES[type.ordinal()] rather than on the
 * enum itself.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintAttribute;

// Lookup table used by switches over ConstraintAttribute.AttributeType.
public abstract class CustomAttributeTypeSwitchMap {
    /**
     * Sized by the enum's value count at runtime, so every ordinal is a valid index; any ordinal
     * left without an entry keeps the value 0.
     */
    public static final int[] ATTRIBUTE_TYPE_CASES = new int[ConstraintAttribute.AttributeType.values().length];

    static {
        // Each assignment has its own try block, so a NoSuchFieldError for an enum constant
        // missing at runtime skips only that slot. The other cases are still filled, from
        // REFERENCE_TYPE as 1 through DIMENSION_TYPE as 8.
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.REFERENCE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.BOOLEAN_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.STRING_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.COLOR_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.INT_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.FLOAT_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_TYPE_CASES[ConstraintAttribute.AttributeType.DIMENSION_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
