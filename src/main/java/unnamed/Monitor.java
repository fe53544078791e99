package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Makes view models of a class (ViewModelProvider.Factory). */
public interface Monitor {
    AbstractTask2 create(Class modelClass);

    /**
     * extras carry the creation arguments; the one-argument form has none.
     */
    AbstractTask2 create(Class modelClass, CreationExtras extras);
}
