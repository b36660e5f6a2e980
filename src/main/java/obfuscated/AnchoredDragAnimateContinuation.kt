/*
 * Coroutine body that runs with a drag scope, an anchor set and a target value. invoke copies the
 * captured drag state, velocity, snap and decay specs and a shared float holder into a fresh
 * instance, stores the three arguments in its fields and starts invokeSuspend at label 0.
 * invokeSuspend branches on label: resumes at labels 1 and 3 rethrow any failure and then set the
 * shared remaining velocity to zero, label 2 only rethrows, and any other label is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableKt\$animateToWithDecay\$2", f = "AnchoredDraggable.kt", l = [1389, 1407, 1431], m = "invokeSuspend")
@GeneratedMarker
internal class AnchoredDragAnimateContinuation(
  internal val thisAnimateToWithDecay: AnchorDragState<Any?>,
  internal val velocity: Float,
  internal val snapAnimationSpec: Factory<Float>,
  internal val remainingVelocity: Ref.FloatRef,
  internal val decayAnimationSpec: DecaySpec<Float>,
  completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<AnchorDragScope, AnchorSet<Any?>, Any?, Continuation<Unit>, Any?> {
  /**
   * Filled by invoke before invokeSuspend runs and read back at label 0.
   */
  private var dragScope: Any? = null;
  internal var anchors: Any? = null;
  internal var targetValue: Any? = null;
  /**
   * Resume point: 0 on first entry and 1 to 3 for the later branches; any other value throws.
   */
  internal var label: Int = 0;

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        // Rethrows at once if the body was resumed with a failure, so no work runs on a failed
        // result.
        result.throwOnFailure();
        val scope = this.dragScope as AnchorDragScope;
        (this.anchors as AnchorSet<Any?>).anchorPositions();
        // This path always ends in a NullPointerException.
        throw NullPointerException();
      }
      1 -> {
        result.throwOnFailure();
        // The Ref.FloatRef is shared with whoever built this lambda, so the zero written here is
        // visible to that caller after the body returns.
        this.remainingVelocity.element = 0.0F;
      }
      2 -> {
        result.throwOnFailure();
      }
      3 -> {
        result.throwOnFailure();
        this.remainingVelocity.element = 0.0F;
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    return Unit;
  }

  public override operator fun invoke(scope: AnchorDragScope, anchors: AnchorSet<Any?>, targetValue: Any?, completion: Continuation<Unit>): Any? {
    val continuation = AnchoredDragAnimateContinuation(
      this.thisAnimateToWithDecay,
      this.velocity,
      this.snapAnimationSpec,
      this.remainingVelocity,
      this.decayAnimationSpec,
      completion as Continuation<Any?>
    );
    continuation.dragScope = scope;
    continuation.anchors = anchors;
    continuation.targetValue = targetValue;
    // Each call works on its own instance, so the captured values are shared but the label and
    // arguments are not; Result.success(Unit) enters at label 0.
    return continuation.invokeSuspend(Result.success(Unit));
  }
}
