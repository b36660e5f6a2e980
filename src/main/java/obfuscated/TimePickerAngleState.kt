package obfuscated

/**
 * Wraps a time picker state and keeps the clock hand angles for hours and minutes.
 */
@ClassMarker
@StateMarker
class TimePickerAngleState(
	val delegate: AnalogTimeHourState,
) : AnalogTimeHourState {

	/**
	 * π/6 per hour, offset by −π/2. Hour 15 gives 3·π/6 − π/2 = 0, and hour 0 gives −π/2.
	 */
	var hourAngle = delegate.getHour() % 12 * 0.5235988f - 1.5707964f
	/**
	 * π/30 per minute with the same offset. Minute 15 gives 0.
	 */
	var minuteAngle = delegate.getMinute() * 0.10471976f - 1.5707964f

	var handAnimation: Animatable2 = AnimationVectors.animatableOf(hourAngle)

	val mutationQueue = MutationQueue()

	override fun setMinute(minute: Int) {
		minuteAngle = minute * 0.10471976f - 1.5707964f
		delegate.setMinute(minute)
		// Only move the hand when minutes are selected.
		if (delegate.getSelection() == TimeUnitType.MINUTE) {
			// The hand is replaced by a new animatable that starts at the target angle.
			handAnimation = AnimationVectors.animatableOf(minuteAngle)
		}

		// Re-apply the delegate's minute without observing state reads.
		val previous = ObservationSnapshot.currentSnapshot()
		val readObserver = previous?.readObserver()
		val current = ObservationSnapshot.enterNonObservable(previous)
		try {
			// finally makes sure the non-observable section is exited even if the setter throws.
			delegate.setMinute(delegate.getMinute())
		} finally {
			ObservationSnapshot.exitNonObservable(previous, current, readObserver)
		}
	}

	override fun getHour() = delegate.getHour()

	override fun getMinute() = delegate.getMinute()

	override fun setHour(hour: Int) {
		hourAngle = hour % 12 * 0.5235988f - 1.5707964f
		delegate.setHour(hour)
		// Only move the hand when hours are selected.
		if (delegate.getSelection() == 0) {
			handAnimation = AnimationVectors.animatableOf(hourAngle)
		}
	}

	override fun setIs24Hour(is24Hour: Boolean) = delegate.setIs24Hour(is24Hour)

	override fun getSelection() = delegate.getSelection()

	override fun setSelection(timeUnit: Int) = delegate.setSelection(timeUnit)

	override fun is24Hour() = delegate.is24Hour()

	override fun isAfternoon() = delegate.isAfternoon()

	/**
	 * Returns the target angle shifted by whole turns so that it lies closest to the current hand angle.
	 */
	fun nearestAngle(target: Float): Float {
		// Example: with the hand at 0.1 and a target of 6.2, delta is −6.1 and wraps to about
		// 0.183. The result is about −0.083, which is 6.2 − 2π.
		var deltaAngle = (handAnimation.getValue() as Number).toFloat() - target
		// Wrap the difference into (-PI, PI].
		while (deltaAngle > 3.1415927f) {
			deltaAngle -= 6.2831855f
		}
		while (deltaAngle <= -3.1415927f) {
			deltaAngle += 6.2831855f
		}
		return (handAnimation.getValue() as Number).toFloat() - deltaAngle
	}

	companion object {
		/**
		 * Normalizes the angle into the [0,2PI) range.
		 */
		@JvmStatic
		fun normalizeAngle(angle: Float): Float {
			// % keeps the sign of the dividend, so negative remainders are shifted up by 2π. For
			// example, −π/2 becomes about 4.712.
			val remainder = angle % 6.283185307179586
			return (if (remainder < 0.0) remainder + 6.283185307179586 else remainder).toFloat()
		}
	}
}
