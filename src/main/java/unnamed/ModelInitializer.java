package unnamed;

import kotlin.jvm.functions.Function1;

/** A view model class and the function that creates it from the creation extras. */
public final class ModelInitializer {
    public final Class clazz;
    /**
     * Takes the creation extras and returns the new model.
     */
    public final Function1 method;

    public ModelInitializer(Class clazz, Function1 method) {
        this.clazz = clazz;
        this.method = method;
    }
}
