package unnamed;

import android.animation.TimeInterpolator;

/**
 * Splits the output into stepCount equal parts, one per entry in steps; total is the scale that
 * input is mapped onto.
 */
public final class StepInterpolator implements TimeInterpolator {
    public int stepCount;
    public int[] steps;
    public int total;

    @Override
    public final float getInterpolation(final float input) {
        // Rounds to the nearest whole unit, e.g. input 0.5 with total 10 gives 5.
        int onStep = (int) (input * total + 0.5f);
        int i;
        for (i = 0; i < stepCount; i++) {
            if (onStep < steps[i]) {
                break;
            } else {
                onStep -= steps[i];
            }
        }
        // The integral part comes from the number of full steps we completed.
        float result = i / (float) stepCount;
        if (i < stepCount) {
            // The fractional part comes from the fraction of the final step we did, as a share of
            // that step's 1 / stepCount.
            result += (onStep / (float) steps[i]) / stepCount;
        }
        return result;
    }
}
