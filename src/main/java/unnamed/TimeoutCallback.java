package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows the timeout layout.
 */
public final class TimeoutCallback extends Callback {
   @Override
   public int onCreateView() {
      // The layout LoadSir shows while this timeout state is active.
      return R.layout.loadsir_timeout_layout;
   }
}
