/*
 * Runs a range slider's drag gesture as a resumable suspend function over a PointerEventScope,
 * keeping its progress in label and its live locals in L_0 to L_4. invoke makes a fresh copy
 * through create, which stores the scope in L_0, and runs invokeSuspend. State 0 waits for the
 * first down, and that result drops into the code after the when, which mirrors the down x for
 * RTL. State 2 uses the slop result to choose which thumb is dragged when both are close. State 3
 * ends the gesture, calls gestureEndAction and launches RangeSliderGestureEndLambda with a Stop or
 * Cancel interaction.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlin.math.abs

@AnnotationD
internal class RangeSliderDragLambda(
    private val isRtl: Boolean,
    private val maxPx: Float,
    private val rangeSliderLogic: RangeSliderLogic,
    private val rawOffsetStart: State<Float>,
    private val coroutineScope: CoroutineScopeProvider,
    private val gestureEndAction: State<(Boolean) -> Unit>,
    private val rawOffsetEnd: State<Float>,
    private val onDrag: State<(Boolean, Float) -> Unit>,
    completion: Continuation<Any?>?,
) : SuspendLambda(completion), Function2<PointerEventScope, Continuation<Any?>, Any?> {
    /**
     * Meaning depends on label: L_0 is the PointerEventScope in states 0 to 2 but the
     * DragInteraction.Start in state 3; L_1 is the down PointerChange in state 2 but the
     * BooleanRef in state 3.
     */
    var L_0: Any? = null
    var L_1: Any? = null
    var L_2: Any? = null
    var L_3: Any? = null
    var L_4: Any? = null
    /**
     * 0 means not started, 1 resumed after awaitFirstDown, 2 resumed after the slop wait, 3
     * resumed after the drag ended; any other value throws.
     */
    var label = 0

    /**
     * Each gesture gets its own copy with the same captured values, so state fields never leak
     * between runs.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = RangeSliderDragLambda(
            isRtl,
            maxPx,
            rangeSliderLogic,
            rawOffsetStart,
            coroutineScope,
            gestureEndAction,
            rawOffsetEnd,
            onDrag,
            completion
        )
        lambda.L_0 = value
        return lambda
    }

    override fun invoke(value: PointerEventScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as RangeSliderDragLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var result = value
        when (label) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(result)
                val scope = L_0 as PointerEventScope
                L_0 = scope
                // label is set before the call, so a suspended run resumes into state 1.
                label = 1
                result = PointerGestures.awaitFirstDown(scope, false, this, 2)
                if (result === suspended) {
                    return suspended
                }
            }
            // Only checks the resumed value, then falls through to the code after the when with
            // result as the down change.
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            2 -> {
                val isStart = L_4 as Ref.BooleanRef
                val pointerPosition = L_3 as Ref.FloatRef
                val down = L_1 as PointerChange
                val scope = L_0 as PointerEventScope
                ResultKt.throwOnFailure(result)
                val slopResult = result as Pair<*, *>?
                if (slopResult != null) {
                    val viewConfiguration = scope.viewConfiguration
                    // Touch pointers use a scaled slop
                    val slop = if (down.type == PointerKind.TOUCH) {
                        viewConfiguration.touchSlop * SlopConstants.TOUCH_SLOP_FACTOR
                    } else {
                        viewConfiguration.touchSlop
                    }
                    // Only when the pointer is within slop of both thumbs does the drag direction
                    // pick one: left to right, dragAmount -3 selects the start thumb; right to
                    // left, -3 selects the end thumb.
                    if (abs(rawOffsetEnd.value - pointerPosition.element) < slop &&
                        abs(rawOffsetStart.value - pointerPosition.element) < slop
                    ) {
                        val dragAmount = (slopResult.second as Number).toFloat()
                        isStart.element = if (isRtl) dragAmount >= 0.0f else dragAmount < 0.0f
                        val previous = pointerPosition.element
                        // The upper 32 bits of the packed position change hold the x component as
                        // float bits, which is added to the tracked position.
                        pointerPosition.element = Float.fromBits(
                            (PointerChanges.positionChange(slopResult.first as PointerChange, false) shr 32).toInt()
                        ) + previous
                    }
                }
                throw NullPointerException()
            }
            3 -> {
                val isStart = L_1 as Ref.BooleanRef
                val start = L_0 as DragInteraction.Start
                val finishInteraction: DragInteraction = try {
                    ResultKt.throwOnFailure(result)
                    // true gives Stop, false gives Cancel, and a CancellationException while
                    // reading the result also gives Cancel.
                    if (result as Boolean) DragInteraction.Stop(start) else DragInteraction.Cancel(start)
                } catch (e: CancellationException) {
                    DragInteraction.Cancel(start)
                }
                // The callback is read from its State at the end of the gesture, so the latest one
                // is used.
                gestureEndAction.value.invoke(isStart.element)
                CoroutineLauncher.launch(
                    coroutineScope,
                    block = RangeSliderGestureEndLambda(rangeSliderLogic, isStart, finishInteraction, null)
                )
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val down = result as PointerChange
        DragInteraction.Start()
        // The x of the down position is mirrored for right to left: maxPx 300 and x 50 give 250.
        Ref.FloatRef().element = if (isRtl) {
            maxPx - Float.fromBits((down.position shr 32).toInt())
        } else {
            Float.fromBits((down.position shr 32).toInt())
        }
        throw NullPointerException()
    }
}
