/*
 * create builds one half of the flip for each view. Both halves last half the given duration, and
 * the entering half is delayed by that amount, so the two halves run back to back. FlipAnimation
 * computes each frame's rotation with a Camera around the view's centre, using the size it
 * receives in initialize.
 */
package com.app.shanjiang.shanyue.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Card-flip animations for fragment changes: the leaving view turns away by a quarter turn and
 * the entering one turns in after it, around the axis the direction names.
 */
public class FlipAnimationUtils {
    /**
     * Any direction value other than these four behaves like UP.
     */
    public static final int UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4;
    public static final long DURATION = 500;

    public static Animation create(int direction, boolean enter, long duration) {
        FlipAnimation animation = new FlipAnimation(direction, enter);
        // With DURATION 500, the leaving view turns from 0 to 250 ms and the entering view turns
        // from 250 to 500 ms.
        animation.setDuration(duration / 2);
        if (enter) {
            animation.setStartOffset(duration / 2);
        }
        return animation;
    }

    private static class FlipAnimation extends Animation {
        private final Camera camera = new Camera();
        private final float from, to;
        private final boolean aroundY;
        private float centerX, centerY;

        FlipAnimation(int direction, boolean enter) {
            // RIGHT and DOWN turn positively, LEFT and UP negatively. For example, RIGHT leaves
            // from 0 to 90 degrees and enters from -90 to 0, so the new face continues the same
            // spin.
            float sign = direction == RIGHT || direction == DOWN ? 1 : -1;
            from = enter ? -90 * sign : 0;
            to = enter ? 0 : 90 * sign;
            // LEFT and RIGHT spin around the vertical Y axis, UP and DOWN around the horizontal X
            // axis.
            aroundY = direction == LEFT || direction == RIGHT;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The view size is first known here, so the pivot is captured before any frame is
            // drawn.
            centerX = width / 2f;
            centerY = height / 2f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: halfway through a RIGHT exit gives 0 + 90 * 0.5 = 45 degrees.
            float degrees = from + (to - from) * interpolatedTime;
            Matrix matrix = t.getMatrix();
            // save and restore keep the shared Camera from accumulating rotation across frames.
            camera.save();
            if (aroundY) {
                camera.rotateY(degrees);
            } else {
                camera.rotateX(degrees);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Camera rotates around the origin; shifting to and from the centre makes the view
            // pivot on its own middle.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
