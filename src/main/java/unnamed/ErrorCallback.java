package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows the error layout.
 */
public final class ErrorCallback extends Callback {
   @Override
   public int onCreateView() {
      // LoadSir inflates this layout when the error state is shown.
      return R.layout.loadsir_error_layout;
   }
}
