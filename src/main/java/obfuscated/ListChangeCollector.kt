/*
 * Keeps targetList as the interactions currently in progress. Each Start of the screen, navigation
 * or UI kind is added. Its matching End, or a UI Cancel, removes the stored start object it points
 * to. Interaction values of any other type fall through the when and change nothing.
 */
package obfuscated

internal class ListChangeCollector<T>(
    val targetList: MutableTargetList<Interaction>
) : Flow2<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is ScreenEvent.Start -> {
                targetList.add(value)
            }
            is ScreenEvent.End -> {
                targetList.remove(value.start)
            }
            is NavigationEvent.Start -> {
                targetList.add(value)
            }
            is NavigationEvent.End -> {
                targetList.remove(value.start)
            }
            is UiEvent.Start -> {
                targetList.add(value)
            }
            is UiEvent.End -> {
                targetList.remove(value.start)
            }
            is UiEvent.Cancel -> {
                targetList.remove(value.start)
            }
        }
    }
}
