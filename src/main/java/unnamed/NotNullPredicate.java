/*
 * Guava predicate whose test depends on mode: mode 0 passes map entries with a non-null key, and
 * every other mode passes non-null strings.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;


public final class NotNullPredicate implements Predicate {
    public final int mode;

    public NotNullPredicate(int mode) {
    this.mode = mode;
  }

    @Override
    public final boolean apply(Object t) {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) t).getKey() != null;
            default:
                return (String) t != null;
        }
    }
}
