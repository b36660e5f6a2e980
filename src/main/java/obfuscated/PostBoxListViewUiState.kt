/*
 * Immutable UI state whose defaults are ListState.Default, no items and ActionData(0, 0).
 */
package obfuscated

@AnnotationC
data class PostBoxListViewUiState(
    val state: ListState = ListState.Default,
    val data: List<Any> = emptyList(),
    val scrollState: ActionData = ActionData(0, 0)
)
