package unnamed;

/**
 * Maps {@link DescriptorElement} constants to the case numbers used when switching over them.
 */
public abstract class ArgumentFieldSwitchMap {

    /**
     * Indexed by ordinal. Slots left at 0 mean "no case", which is why the case numbers start at
     * 1.
     */
    public static final int[] $SwitchMap$unnamed$DescriptorElement = new int[DescriptorElement.values().length];

    static {
        // Each constant is guarded on its own. If one is missing from DescriptorElement at run
        // time, only its slot stays 0, and class initialisation does not fail.
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.direction.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.relatedStateVariable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.retval.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.dataType.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.defaultValue.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.allowedValue.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.minimum.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.maximum.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[DescriptorElement.step.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }

}
