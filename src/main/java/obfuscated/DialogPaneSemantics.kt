/*
 * Sets the given text as this semantics scope's pane description.
 */
package obfuscated

internal fun SemanticsScope.dialogPaneSemantics(dialogPaneDescription: String) {
    setPaneDescription(dialogPaneDescription)
}
