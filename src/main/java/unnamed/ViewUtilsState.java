package unnamed;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows looked up by reflection, once, for API levels below 29.
 */
public final class ViewUtilsState {
    /**
     * True once the lookup has run; method holds its result.
     */
    public static boolean initialized;
    public static Method method;
}
