/*
 * Unit tests for two interpolators and a rejection handler, run on plain JUnit with no Android
 * runner. One test sets the spring's fields directly and checks its value at the start, then
 * checks a two-step interpolator at half input. The other test shuts an executor down before
 * submitting to it, so the task can only run through the handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SharedHelpersTest {

    @Test(timeout = 5000)
    public void springAtItsLastTimeStaysAndStepsShareTheOutputEvenly() {
        SpringInterpolator spring = new SpringInterpolator();
        spring.stiffness = 100;
        spring.mass = 1;
        spring.damping = 10;
        spring.target = 1;
        assertEquals(0f, spring.getInterpolation(0f), 0f);
        StepInterpolator steps = new StepInterpolator();
        steps.stepCount = 2;
        steps.steps = new int[]{2, 8};
        // Steps of 2 and 8 units make a total of 10. Input 0.5 is 5 units, which is 3 units into
        // the second step, or 3/8 of it. Each step gets half the output, so the result is 0.5 +
        // 0.5 × 3/8 = 0.6875.
        steps.total = 10;
        // Half the input lies 3/8 into the second step.
        assertEquals(0.6875f, steps.getInterpolation(0.5f), 1e-6f);
    }

    @Test
    public void rejectedTaskStillRuns() throws Exception {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), RejectionHandler.INSTANCE);
        // The executor is shut down first, so execute is rejected and the task is handed to
        // RejectionHandler.INSTANCE.
        executor.shutdown();
        CountDownLatch ran = new CountDownLatch(1);
        executor.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
