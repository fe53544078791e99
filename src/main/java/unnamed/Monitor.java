package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Makes view models of a class (ViewModelProvider.Factory). */
public interface Monitor {
    AbstractTask2 createTask(Class taskClass);

    AbstractTask2 createTaskWithOptions(Class taskClass, CreationExtras options);
}
