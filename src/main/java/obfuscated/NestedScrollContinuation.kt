package obfuscated

// Continuation of the nested scroll connection's onPostFling; stores the result and re-enters the call.
@CoroutineDebugInfo(
	c = "androidx.constraintlayout.compose.carousel.CarouselSwipeableKt\$PreUpPostDownNestedScrollConnection\$1",
	f = "CarouselSwipeable.kt",
	l = 842,
	m = "onPostFling-RZ2iAVY"
)
internal class NestedScrollContinuation(
	@JvmField val owner: ElapsedTimeSource,
	completion: ContinuationBase
) : ContinuationBase(completion) {

	@JvmField
	var savedValue: Long = 0

	@JvmField
	var label: Int = 0

	@JvmField
	var result: Any? = null

	override fun invokeBody(result: Any?): Any? {
		this.result = result
		// The sign bit marks a resumed call, so re-entry continues from label.
		label = label or Int.MIN_VALUE
		// Zero arguments are passed here, and the state travels in the continuation.
		return owner.createEmptyRange(0L, 0L, this)
	}

}
