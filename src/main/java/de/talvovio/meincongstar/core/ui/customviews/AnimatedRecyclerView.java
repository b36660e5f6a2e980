/*
 * A RecyclerView that, once inflated, falls back to a fall-down layout animation whose duration
 * follows the system animator duration scale. Any layout animation that is already set is kept as
 * it is.
 */
package de.talvovio.meincongstar.core.ui.customviews;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;

import obfuscated.AnimationConstants;

public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        AnimationConstants.applyTo(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Skipped when a layout animation already exists, for example one given through XML
        // attributes.
        if (getLayoutAnimation() == null) {
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(getContext(), R.anim.recycler_view_fall_down_layout);

            Animation animation = controller.getAnimation();
            float duration = animation.getDuration();
            int mode = AnimationConstants.mode;
            // The scale defaults to 1.0 when the setting is absent. A 300 ms animation at scale
            // 0.5 runs for 150 ms, and at scale 0 it finishes at once.
            animation.setDuration((long)(duration * Settings.Global.getFloat(getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F)));

            setLayoutAnimation(controller);
        }
    }
}
