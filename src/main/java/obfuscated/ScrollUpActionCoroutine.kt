/*
 * Coroutine body that asks the picker list state to scroll to the index three before its current
 * one. invoke creates a fresh instance and runs it. The label records that the scroll call has
 * started, so a resume after suspension only checks the result and returns Unit.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Scrolls the picker list three items back for the custom "scroll up" accessibility action
@kotlin.coroutines.jvm.internal.DebugMetadata(f = "DatePicker.kt", l = [2242], m = "invokeSuspend", c = "androidx.compose.material3.DatePickerKt\$customScrollActions\$scrollUpAction\$1\$1")
internal class ScrollUpActionCoroutine(
	private val state: PickerListState,
	completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<CoroutineScope, Continuation<in kotlin.Unit>, Any?> {
	private var label = 0

	override fun create(
		value: Any?,
		completion: Continuation<*>
	): Continuation<kotlin.Unit> =
		ScrollUpActionCoroutine(this.state, completion as Continuation<Any?>)

	override fun invoke(p1: CoroutineScope, p2: Continuation<in kotlin.Unit>): Any? =
		(create(p1, p2) as ScrollUpActionCoroutine).invokeSuspend(Result.success(kotlin.Unit))

	override fun invokeSuspend(result: Result<Any?>): Any? {
		when (this.label) {
			0 -> {
				result.getOrThrow()
				// With a current index of 10 this requests 7; with index 1 it passes -2 as is.
				val i = this.state.currentIndex() - 3
				this.label = 1
				if (this.state.scrollToIndex(i, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
			}
			// A resume after the scroll suspended rethrows any failure it carries.
			1 -> result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return kotlin.Unit
	}
}
