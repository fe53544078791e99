package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment whose views are held by a binding, set when its view is made. */
public class BaseBindingFragment extends Fragment {
    /**
     * Null until the view is made; read it only after that.
     */
    public ActivityBinding binding;
}
