package obfuscated;

import android.animation.Animator;
import android.view.View;

/**
 * A factory for creating an enter and an exit animation for a view.
 */
@SingletonAnnotation
public interface ViewAnimatorFactory {
    /**
     * Returns an animator representing the entering animation for the given view.
     *
     * @param view The view to enter
     * @return An Animator which will perform the enter animation
     */
    Animator createEnter(View view);

    /**
     * Returns an animator representing the exit animation for the given view.
     *
     * @param view The view to exit
     * @return An Animator which will perform the exit animation
     */
    Animator createExit(View view);
}
