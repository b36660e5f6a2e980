/*
 * Holds a content list's dependencies and callbacks; submitList puts a FinishComposingCommand
 * ahead of the given items, has the presenter build a new ContentState from them and passes it to
 * onStateChanged.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class ContentListState(
    val dependencies: ContentDependencies,
    val binder: ContentBinder,
    val state: ContentState,
    val isEnabled: Boolean,
    val isCompact: Boolean,
    val theme: ContentTheme,
    val settings: ContentSettings,
    val navigator: ContentNavigator,
    val listener: ContentListener,
    val onStateChanged: (ContentState) -> Unit,
    val initialItemCount: Int
) {

    val flags = ContentFlagsDefaults.defaultFlags

    fun submitList(list: List<Any>) {
        // Copying into a new mutable list leaves the caller's list unchanged.
        val withComposingCommand = list.toMutableList().apply {
            add(0, FinishComposingCommand())
        }
        val newState = dependencies.presenter.create(withComposingCommand)

        onStateChanged(newState)
    }
}
