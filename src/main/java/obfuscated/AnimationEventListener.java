/*
 * Callbacks for an animation's start, end and cancel, each receiving a View.
 */
package obfuscated;

import android.view.View;

public interface AnimationEventListener {

    void onAnimationCancel(View p0);

    void onAnimationEnd(View p0);

    void onAnimationStart(View p0);
}
