/*
 * Single-method callback interface that takes the View for an animation update.
 */
package obfuscated;

import android.view.View;

public interface AnimationUpdateListener {
    void onAnimationUpdate(View view);
}
