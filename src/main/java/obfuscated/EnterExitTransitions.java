/*
 * Holds optional enter, exit and size animations together with the enter and exit transitions and
 * the scope whose transition state they follow. getFormatter runs each present animation with spec
 * and value factories built from both transitions. It picks a transform origin for the size
 * animation and packs the three results into a LayerTransformBlock. Any animation that is null
 * yields a null result in that block.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class EnterExitTransitions implements FormatterProvider {
    /**
     * May be null, in which case getFormatter passes a null enter result.
     */
    public final AnimatedTransition.DeferredAnimation enterAnimation;
    public final AnimatedTransition.DeferredAnimation exitAnimation;
    public final AnimatedTransition animatedScope;
    public final androidx.compose.animation.k0 enterTransition;
    public final androidx.compose.animation.m0 exitTransition;
    /**
     * Animated with OriginSpecFactory and an OriginValueFactory that receives the chosen origin;
     * may be null.
     */
    public final AnimatedTransition.DeferredAnimation sizeAnimation;

    public EnterExitTransitions(AnimatedTransition.DeferredAnimation enterAnimation, AnimatedTransition.DeferredAnimation exitAnimation, AnimatedTransition animatedScope,
                                androidx.compose.animation.k0 enterTransition, androidx.compose.animation.m0 exitTransition, AnimatedTransition.DeferredAnimation sizeAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.animatedScope = animatedScope;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.sizeAnimation = sizeAnimation;
    }

    @Override
    public final Function1 getFormatter() {
        ValueConverter specVar = androidx.compose.animation.I.a_4;
        androidx.compose.animation.k0 enter = this.enterTransition;
        AnimatedTransition.DeferredAnimation deferredAnimation = this.enterAnimation;
        androidx.compose.animation.m0 exit = this.exitTransition;
        AnimatedTransition.DeferredAnimation.AnimationResult animationResult = null;
        // Both factories receive the enter and the exit transition, so the enter animation can
        // read values from either side.
        AnimatedTransition.DeferredAnimation.AnimationResult animationResult2 = deferredAnimation != null ? deferredAnimation.animate(new EnterSpecFactory(enter, exit), new EnterValueFactory(enter, exit)) : null;
        AnimatedTransition.DeferredAnimation deferredAnimation2 = this.exitAnimation;
        // Mirrors the enter step with the exit factories; a null exit animation gives a null
        // result.
        AnimatedTransition.DeferredAnimation.AnimationResult animationResult3 = deferredAnimation2 != null ? deferredAnimation2.animate(new ExitSpecFactory(enter, exit), new ExitValueFactory(enter, exit)) : null;
        // Take the origin from the side that is currently active, falling back to the other one.
        androidx.compose.ui.graphics.l origin = null;
        // In PreEnter the enter spec is tried first; in any other state the exit spec is. When
        // neither transition has a transform spec, origin stays null and is still passed to
        // OriginValueFactory.
        if (this.animatedScope.transitionState.getCurrentState() == EnterExitPhase.PreEnter) {
            TransformSpec enterSpec = enter.a().d;
            if (enterSpec != null) {
                origin = new androidx.compose.ui.graphics.l(enterSpec.origin);
            } else {
                TransformSpec exitSpec = exit.a().d;
                if (exitSpec != null) {
                    origin = new androidx.compose.ui.graphics.l(exitSpec.origin);
                }
            }
        } else {
            TransformSpec exitSpec = exit.a().d;
            if (exitSpec != null) {
                origin = new androidx.compose.ui.graphics.l(exitSpec.origin);
            } else {
                TransformSpec enterSpec = enter.a().d;
                if (enterSpec != null) {
                    origin = new androidx.compose.ui.graphics.l(enterSpec.origin);
                }
            }
        }
        AnimatedTransition.DeferredAnimation deferredAnimation3 = this.sizeAnimation;
        if (deferredAnimation3 != null) {
            // Runs only when a size animation exists; otherwise the third result stays null.
            animationResult = deferredAnimation3.animate(OriginSpecFactory.INSTANCE, new OriginValueFactory(origin, enter, exit));
        }
        // Result order is enter, exit, then size, and any of them can be null.
        return new LayerTransformBlock(animationResult2, animationResult3, animationResult);
    }
}
