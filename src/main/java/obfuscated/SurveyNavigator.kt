/*
 * Contract for adding and removing change listeners, an event listener, clearing, and enabled
 * state.
 */
package obfuscated

interface SurveyNavigator {
    fun addChangeListener(listener: (Any?) -> Unit)

    fun removeChangeListener(listener: (Any?) -> Unit)

    fun clear()

    fun setEventListener(evt: (Any?) -> Unit)

    val isEnabled: DerivedStateFlow
}
