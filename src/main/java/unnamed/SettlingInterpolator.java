package unnamed;

/** An interpolator that comes to rest (ConstraintLayout's StopEngine). */
public interface SettlingInterpolator {
    float getStartVelocity();

    float getInterpolation(float input);

    /**
     * Tells whether the motion has come to rest, so the animation can end.
     */
    boolean isSettled();
}
