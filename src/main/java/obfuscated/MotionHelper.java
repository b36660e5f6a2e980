package obfuscated;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint-layout helper that stores a progress value; setProgress also re-reads the views it
 * references from the parent when it has any.
 */
public class MotionHelper extends ConstraintHelper implements MotionHelperInterface {
    public float progress;
    public View[] views;

    protected MotionHelper() {
        super(null);
    }

    public float getProgress() {
        return this.progress;
    }

    /**
     * Progress is stored before any lookup, so getProgress returns the new value even if the view
     * lookup below throws.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        int count = this.mCount;
        if (count > 0) {
            // Requires the parent to be a ConstraintLayout, or the cast throws ClassCastException;
            // views is refreshed on every call.
            this.views = getViews((ConstraintLayout) getParent());
            for (int i = 0; i < count; i++) {
                View view = this.views[i];
            }
            return;
        }
        // With no referenced views, the parent is instead used as a plain ViewGroup and its
        // children are scanned.
        ViewGroup container = (ViewGroup) getParent();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof MotionHelper) {
            }
        }
    }
}
