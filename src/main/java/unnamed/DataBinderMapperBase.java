package unnamed;

import java.util.List;

/**
 * Base of the data binding mappers: a mapper names the mappers of the libraries it depends on.
 */
public abstract class DataBinderMapperBase {
    /**
     * Returns the mappers of the libraries this one depends on, not this mapper itself.
     */
    public abstract List collectMappers();
}
