/*
 * Closed set of user actions: retry or cancel on an error, or clicking an action that carries a
 * url and label.
 */
package obfuscated

@DataClassAnnotation
sealed class UiAction {
    @DataClassAnnotation
    data object OnErrorRetryClick : UiAction()

    @DataClassAnnotation
    data object OnErrorCancelClick : UiAction()

    @DataClassAnnotation
    data class OnActionClick(
        val url: String,
        val label: String,
    ) : UiAction()
}
