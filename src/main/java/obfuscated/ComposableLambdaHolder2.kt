/*
 * Holds one shared ComposeLayout that wraps the snackbar dismiss content.
 */
package obfuscated

internal object ComposableLambdaHolder2 {
    val snackbarDismissLambda: ComposeLayout =
        ComposeLayout(
            -505750804,
            SnackbarDismissContent,
            false
        )
}
