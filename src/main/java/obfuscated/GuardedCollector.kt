/*
 * Decorates another collector with a filter; the type parameter T plays no part in emit, which
 * always receives a SettingsState.
 */
package obfuscated

@AnnotationD
class GuardedCollector<T>(
    val delegate: ValueCollector<SettingsState>
) : ValueCollector<SettingsState> {
    // Only eSIM states are passed on.
    override suspend fun emit(value: SettingsState) {
        if (value.simCardType == SimCardType.ESIM) {
            delegate.emit(value)
        }
    }
}
