/*
 * LoadSir callback that supplies R.layout.loadsir_empty_layout as the view it creates.
 */
package unnamed;

import com.github.tvbox.osc.R;
import com.kingja.loadsir.callback.Callback;

public final class EmptyCallback extends Callback {
   @Override
   public int onCreateView() {
      return R.layout.loadsir_empty_layout;
   }
}
