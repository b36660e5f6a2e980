package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

@Keep2
public class AnimatorUtils {
    /**
     * Changes the given list by inserting a placeholder at index 0. Delays and durations of
     * 100+300 and 0+250 give a 400 ms placeholder.
     */
    public static void playWithLongestDuration(AnimatorSet animatorSet, ArrayList<Animator> animators) {
        final int max = animators.size();
        long maxAnimationDuration = 0; // longest start delay plus duration
        for (int i = 0; i < max; i++) {
            Animator anim = animators.get(i);
            long duration = anim.getStartDelay() + anim.getDuration();
            maxAnimationDuration = Math.max(maxAnimationDuration, duration);
        }

        // A no-op animator as long as the longest one keeps the set running that long
        Animator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(maxAnimationDuration);
        animators.add(0, delayAnimator);

        animatorSet.playTogether(animators);
    }
}
