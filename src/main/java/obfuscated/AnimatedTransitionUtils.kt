/*
 * Creates and updates transition animations during composition. rememberTransition and
 * rememberTransitionOf build an RP8, rememberTransitionAnimation and rememberDeferredAnimation add
 * child animations to a given RP8, and all four hand their result, with an effect object, to
 * No2.b. UpdateTransitionContent pushes target, segment and spec into a child animation, and
 * rememberTransitionAnimation calls it after creating or reusing its animation. Values are stored
 * with composer.H and read back with composer.h(); a stored value is replaced only when a change
 * check is true or the read value is Composer.a.b.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1

@WR7
object AnimatedTransitionUtils {
   @JvmField
   val DefaultSpringSpec: IndexedAction = IndexedAction(5)

   @JvmField
   val lazyProvider: Any = sk4.b(qo4.NONE, LazyFactory(20))

   /**
    * When transition.h() is true, animation.A receives targetValue, segment and animSpec;
    * otherwise animation.B receives only segment and animSpec, so targetValue is dropped on that
    * path. In i, bit 0 plus one three-bit slot per argument form dirty. A slot whose two lower
    * bits are zero is filled from a composer check on that argument, and bits 0x200, 0x1000 and
    * 0x8000 switch that check from N to n for the last three arguments.
    */
   @JvmStatic
   fun UpdateTransitionContent(
    transition: RP8<Any?>,
    animation: RP8<Any?>.d<Any?, Any?>,
    targetValue: Any?,
    segment: Any?,
    animSpec: BS2,
    composer: Composer,
    i: Int
   ) {
      val composerImpl = composer.r(867041821)
      var dirty: Int
      if ((i and 6) == 0) {
         dirty = (if (composerImpl.N(transition)) 4 else 2) or i
      } else {
         dirty = i
      }
      if ((i and 0x30) == 0) {
         dirty = dirty or (if (composerImpl.N(animation)) 32 else 16)
      }
      if ((i and 0x180) == 0) {
         dirty = dirty or (if (if ((i and 0x200) == 0) composerImpl.N(targetValue) else composerImpl.n(targetValue)) 256 else 128)
      }
      if ((i and 0xc00) == 0) {
         dirty = dirty or (if (if ((i and 0x1000) == 0) composerImpl.N(segment) else composerImpl.n(segment)) 2048 else 1024)
      }
      if ((i and 0x6000) == 0) {
         dirty = dirty or (if (if ((i and 0x8000) == 0) composerImpl.N(animSpec) else composerImpl.n(animSpec)) 16384 else 8192)
      }
      // 0x2493 keeps bit 0 and the low bit of each slot. With i = 0 and every check false, dirty
      // is 2+16+128+1024+8192 = 9362, so F gets false as its second argument.
      if (composerImpl.F(dirty and 1, (dirty and 0x2493) != 9362)) {
         if (transition.h()) {
            animation.A(targetValue, segment, animSpec)
         } else {
            animation.B(segment, animSpec)
         }
      } else {
         composerImpl.y()
      }
      val scope = composerImpl.a0()
      if (scope != null) {
         scope.d = AnimationRestartBlock(transition, animation, targetValue, segment, animSpec, i, 6)
      }
   }

   @JvmStatic
   fun rememberDeferredAnimation(
    transition: RP8<Any?>,
    typeConverter: wV8,
    label: String?,
    composer: Composer,
    changed: Int,
    i: Int
   ): RP8<Any?>.a<Any?, Any?> {
      var label: String? = label
      if ((i and 2) != 0) {
         label = "DeferredAnimation"
      }
      // flags flips the two lower slot bits for transition. With changed 0, flags is 6, so
      // N(transition) decides. With changed 4, flags is 2, but (changed and 6) == 4 makes the
      // check true without calling N. With changed 2, flags is 4, which is not above 4, so the
      // check is false.
      val flags = (changed and 0xe) xor 6
      val transitionChanged = flags > 4 && composer.N(transition) || (changed and 6) == 4
      var remembered = composer.h()
      if (transitionChanged || remembered === Composer.a.b) {
         remembered = transition.a<Any?, Any?>(typeConverter, label)
         composer.H(remembered)
      }
      val animation = remembered as RP8<Any?>.a<Any?, Any?>
      // The transition is checked for changes a second time here
      val transitionChangedAgain = flags > 4 && composer.N(transition) || (changed and 6) == 4
      val effectChanged = composer.n(animation) or transitionChangedAgain
      var effect = composer.h()
      if (effectChanged || effect === Composer.a.b) {
         effect = TransitionEffectBlock(14, transition, animation)
         composer.H(effect)
      }
      No2.b(animation, effect as Function1<*, *>, composer)
      if (transition.h()) {
         val value = (animation.b as RP7).value as RP8<Any?>.a<Any?, Any?>.a_2?
         if (value != null) {
            val transform = value.c
            // The animation belongs to this transition
            val owner = transition
            // initial and target both use the same mapping value.c, applied to owner.f().b() and
            // owner.f().d() respectively, while the spec comes from value.b applied to owner.f().
            val initial = (transform as Function1<Any?, Any?>).invoke(owner.f().b())
            val target = (value.c as Function1<Any?, Any?>).invoke(owner.f().d())
            val spec = (value.b as Function1<Any?, Any?>).invoke(owner.f()) as BS2
            value.a.A(initial, target, spec)
         }
      }
      return animation
   }

   /**
    * The child animation is recreated only when N(transition) is true or the stored value is
    * Composer.a.b. New targetValue, segment or animSpec values therefore reach an existing
    * animation only through UpdateTransitionContent, which is called with i = 0 so that it runs
    * all of its own checks.
    */
   @JvmStatic
   fun rememberTransitionAnimation(
    transition: RP8<Any?>,
    targetValue: Any?,
    segment: Any?,
    animSpec: BS2,
    transformTo: wV8,
    composer: Composer,
    i: Int
   ): RP8<Any?>.d<Any?, Any?> {
      val transitionChanged = composer.N(transition)
      var remembered = composer.h()
      if (transitionChanged || remembered === Composer.a.b) {
         // The snapshot, its read observer (null when there is no snapshot) and the result of
         // jP7.a.b are passed to jP7.a.e in finally, so that call runs even if transformTo or
         // transition.d throws.
         val snapshot = jP7.a.a()
         val readObserver = if (snapshot != null) snapshot.e() else null
         val previous = jP7.a.b(snapshot)
         try {
            val vector = transformTo.a().invoke(segment) as Bt
            vector.d()
            remembered = transition.d<Any?, Any?>(targetValue, vector, transformTo)
         } finally {
            jP7.a.e(snapshot, previous, readObserver)
         }
         composer.H(remembered)
      }
      val animationState = remembered as RP8<Any?>.d<Any?, Any?>
      UpdateTransitionContent(transition, animationState, targetValue, segment, animSpec, composer, 0)
      val effectChanged = composer.N(transition) or composer.N(animationState)
      var effect = composer.h()
      if (effectChanged || effect === Composer.a.b) {
         effect = TransitionEffectBlock(15, transition, animationState)
         composer.H(effect)
      }
      No2.b(animationState, effect as Function1<*, *>, composer)
      return animationState
   }

   @JvmStatic
   fun rememberTransition(transitionState: pR8, label: String?, composer: Composer, changed: Int, i: Int): RP8<Any?> {
      var label: String? = label
      if ((i and 2) != 0) {
         label = null
      }
      val stateChanged = ((changed and 0xe) xor 6) > 4 && composer.N(transitionState) || (changed and 6) == 4
      var remembered = composer.h()
      if (stateChanged || remembered === Composer.a.b) {
         val snapshot = jP7.a.a()
         val readObserver = if (snapshot != null) snapshot.e() else null
         val previous = jP7.a.b(snapshot)
         val created: RP8<Any?>
         try {
            created = RP8<Any?>(transitionState, null, label)
         } finally {
            jP7.a.e(snapshot, previous, readObserver)
         }
         composer.H(created)
         remembered = created
      }
      val transition = remembered as RP8<Any?>
      if (transitionState is Af7) {
         composer.O(-1357588631)
         throw NullPointerException()
      }
      composer.O(-1357127072)
      transition.a(transitionState.b(), composer, 0)
      composer.G()
      val effectChanged = composer.N(transition)
      var effect = composer.h()
      if (effectChanged || effect === Composer.a.b) {
         effect = TransitionDisposer(transition, 0)
         composer.H(effect)
      }
      No2.b(transition, effect as Function1<*, *>, composer)
      return transition
   }

   /**
    * No change check guards the stored RP8, so only the first targetState seeds yd5 and later
    * values enter through transition.a. The flags passed to transition.a keep the caller's bits
    * (changed and 0xe) and always add 0x30; for example, changed 4 gives 0x34.
    */
   @JvmStatic
   fun rememberTransitionOf(
    targetState: Any?,
    label: String?,
    composer: Composer,
    changed: Int,
    i: Int
   ): RP8<Any?> {
      var label: String? = label
      if ((i and 2) != 0) {
         label = null
      }
      var remembered = composer.h()
      val empty = Composer.a.b
      if (remembered === empty) {
         remembered = RP8<Any?>(yd5<Any?>(targetState), null, label)
         composer.H(remembered)
      }
      val transition = remembered as RP8<Any?>
      transition.a(targetState, composer, (changed and 8) or 0x30 or (changed and 0xe))
      var effect = composer.h()
      if (effect === empty) {
         effect = TransitionDisposer(transition, 1)
         composer.H(effect)
      }
      No2.b(transition, effect as Function1<*, *>, composer)
      return transition
   }
}
