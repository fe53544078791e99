package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionTransitionRunner implements Runnable {
    /**
     * Any value other than 0 takes the default branch, which does the same work.
     */
    public final int mode;
    public final MotionLayout layout;

    public MotionTransitionRunner(final int mode, final MotionLayout layout) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Both modes run the same pending call on the layout. The layout's state cache is
        // private: it re-applies its saved state through the public transition-state bundle.
        switch (mode) {
            case 0:
                layout.setTransitionState(layout.getTransitionState());
                break;
            default:
                layout.setTransitionState(layout.getTransitionState());
                break;
        }
    }
}
