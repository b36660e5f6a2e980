/*
 * Three UI states: visible with a title and description, loading, or hidden.
 */
package obfuscated

sealed class LoadState {
    data class Visible(val title: String, val description: String) : LoadState()
    data object Loading : LoadState()
    data object Hidden : LoadState()
}
