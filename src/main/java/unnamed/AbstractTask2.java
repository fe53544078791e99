package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the drive screen's view models.
 */
public abstract class AbstractTask2 extends ViewModel {
}
