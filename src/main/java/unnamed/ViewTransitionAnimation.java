/*
 * Wraps an animation so that a child leaving a ViewGroup stays drawn until the animation finishes,
 * then ends its view transition. Both getTransformation overloads run the wrapped animation until
 * it reports completion, then mark it started and register a one-shot pre-draw listener that calls
 * run. After that they keep returning true until run sets ended. The constructor posts run once,
 * and while the animation has not started each run clears pending and reposts itself.
 * getTransformation sets pending again on every frame, so a run that finds no frame drawn since
 * the last post ends the transition anyway.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean pending;
    public boolean started;
    public boolean ended;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
        super(false);
        this.pending = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        // Marking pending on every frame tells the posted run that the animation is still being
        // drawn.
        this.pending = true;
        if (this.started) {
            return !this.ended;
        } else {
            if (!super.getTransformation(currentTime, outTransformation)) {
                this.started = true;
                OneShotPreDrawListener.add(this.parent, this);
            }

            return true;
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.pending = true;
        if (this.started) {
            return !this.ended;
        } else {
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                this.started = true;
                OneShotPreDrawListener.add(this.parent, this);
            }

            return true;
        }
    }

    @Override
    public final void run() {
        if (!this.started && this.pending) {
            this.pending = false;
            this.parent.post(this);
        } else {
            // Reached once the animation has finished, or when no frame was drawn since the last
            // post, so a child whose animation never runs still has its transition ended.
            this.parent.endViewTransition(this.child);
            this.ended = true;
        }

    }
}
