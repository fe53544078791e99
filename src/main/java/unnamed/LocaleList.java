/*
 * Indexed, sized access to Locale values, plus a name and a source object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList {

    Locale get(final int index);

    String getName();

    Object getSource();

    boolean isEmpty();

    int size();
}
