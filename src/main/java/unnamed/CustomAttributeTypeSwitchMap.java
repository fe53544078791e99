package unnamed;

// Lookup table used by switches over CustomAttributeType.
public abstract class CustomAttributeTypeSwitchMap {
    /**
     * Maps enum ordinals to case numbers 1 to 8. Any constant not listed stays 0, which switches
     * treat as default.
     */
    public static final int[] $SwitchMap$unnamed$CustomAttributeType = new int[CustomAttributeType.values().length];

    static {
        // Each entry catches NoSuchFieldError so that a constant missing at run time does not fail
        // class initialisation.
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.REFERENCE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.BOOLEAN_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.STRING_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.COLOR_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.INT_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.FLOAT_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CustomAttributeType[CustomAttributeType.DIMENSION_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
