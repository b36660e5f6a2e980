package obfuscated

/** Passes the selected value on to the state. */
internal class SetLongStateLambda(val state: DatePickerState) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // Every value received replaces the state's selected date in milliseconds.
        state.setSelectedDateMillis(p1)
    }
}
