package unnamed;

/**
 * implements spring animation over one number
 */
public final class SpringInterpolator implements SettlingInterpolator {

    public double damping;
    public double target;
    public double stiffness;
    public float velocity;
    public float lastTime;
    public float position;
    public float mass;

    /** threshold below which the spring counts as settled */
    public float tolerance;

    /** bit 1 reflects the value at 0, bit 2 reflects it at 1 */
    public int flags;

    @Override public float getStartVelocity() {
        return 0;
    }

    @Override public float getInterpolation(float input) {
        double timeStep = (input - lastTime);
        if (timeStep == 0) {
            return position;
        }
        double k = stiffness;
        double b = damping;

        double angularFrequency =  Math.sqrt(k / mass);
        // The sub-step count grows as the step gets larger or the spring stiffer, for example
        // omega 3 and step 0.5 give 9/6+1 = 2 sub-steps. A zero step has returned above.
        int intervals = (int)(9.0 / (angularFrequency * timeStep * 4.0) + 1.0);
        // split the step into equal sub-steps
        timeStep /= intervals;

        for (int i=0; i<intervals; ++i) {
            double v0 = velocity;
            double x = position;
            double a1 = (-k * (x - target) - b * v0) / mass;
            double v1 = v0 + a1 * timeStep / 2.0;

            x = x + timeStep * v1 / 2.0;
            double a2 = (-k * (x - target) - b * v1) / mass;

            // midpoint step
            double dv = timeStep * a2;
            velocity += dv;
            position += timeStep * (v0 + dv / 2.0);

            // Reflection runs once per sub-step and flips velocity, so the spring bounces off 0 or
            // 1.
            if (flags > 0) {
                if (position < 0 && (flags & 1) == 1) {
                    position = -position;
                    velocity = -velocity;
                }
                if (position > 1 && (flags & 2) == 2) {
                    position = 2 - position;
                    velocity = -velocity;
                }
            }
        }
        lastTime = input;

        return position;
    }

    @Override public boolean isSettled() {
        double displacement = position - target;
        double v = velocity;
        // The displacement is combined with the velocity weighted by mass over stiffness, which
        // needs stiffness to be nonzero.
        double value = Math.sqrt((stiffness * displacement * displacement + v * v * mass) / stiffness);
        return value <= tolerance;
    }
}
