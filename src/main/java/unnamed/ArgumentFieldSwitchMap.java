/*
 * Builds a lookup table that turns ELEMENT constants into small case numbers, so a switch can
 * branch on them. The table is filled once, in the static initializer, and any constant not listed
 * keeps 0.
 */
package unnamed;

import org.jupnp.binding.xml.Descriptor.Service.ELEMENT;

/**
 * Maps {@link ELEMENT} constants to the case numbers used when switching over them.
 */
public abstract class ArgumentFieldSwitchMap {

    /**
     * Indexed by ordinal and sized to the number of enum constants, so every ordinal is in range;
     * every entry starts at 0.
     */
    public static final int[] $SwitchMap$unnamed$DescriptorElement = new int[ELEMENT.values().length];

    static {
        // Each assignment has its own try block, so a constant missing from ELEMENT at run time
        // leaves only its own slot at 0 and the rest of the setup still runs.
        try {
            // Numbers run 1 to 10 in listing order, for example name gets 1 and step gets 10.
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.name.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.direction.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.relatedStateVariable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.retval.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.dataType.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.defaultValue.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.allowedValue.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.minimum.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.maximum.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DescriptorElement[ELEMENT.step.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }

}
