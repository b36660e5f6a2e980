/*
 * Animation that moves a view once around a circle of the given radius, starting at the bottom
 * point. initialize records the view's centre, and each frame translates the view by the offset of
 * its circle point from that centre.
 */
package de.talvovio.meincongstar.shared.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MoveInCircleAnimation extends Animation {

    private View view;
    private float centerX;
    private float centerY;
    private float radius;
    private float lastX;
    private float lastY;
    private float deltaX;
    private float deltaY;

    public MoveInCircleAnimation(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        centerX = view.getLeft() + (width / 2.0f);
        centerY = view.getTop() + (height / 2.0f);
        lastX = centerX;
        lastY = centerY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {

        // At time zero the previous frame's offset is reused, which is zero until a frame has run.
        if (interpolatedTime == 0) {
            transformation.getMatrix().setTranslate(deltaX, deltaY);
            return;
        }

        // Example: at interpolatedTime 0.25 the angle is 180 degrees, so the offset is minus
        // radius in x and about zero in y.
        double angle = (float) Math.toRadians((90 + (360 * interpolatedTime)) %360);

        double x = centerX + (radius * Math.cos(angle));
        double y = centerY + (radius * Math.sin(angle));

        // The translation is the offset from the center, because the matrix is reset each frame,
        // so each frame places the view on the circle.
        deltaX = (float) x - centerX;
        deltaY = (float) y - centerY;
        lastX = (float) x;
        lastY = (float) y;

        transformation.getMatrix().setTranslate(deltaX, deltaY);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
