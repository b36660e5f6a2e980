/*
 * Casts each emitted value to Boolean, then passes source to updateRadioForm.
 */
package obfuscated

internal class ResultCollector<T>(
    @JvmField val source: RadioFormViewFactory
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        value as Boolean
        RadioEvent.Kind.Toggled
        updateRadioForm(source)
    }
}
