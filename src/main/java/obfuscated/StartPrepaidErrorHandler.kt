/*
 * Turns a failure's standard error code into an activation error and shows it through the view
 * model.
 */
package obfuscated

internal class StartPrepaidErrorHandler(
    private val viewModel: ActivationViewModel
) {

    fun handle(error: Throwable) {
        val errorCode = error.toStandardErrorResponse()
            ?.errorCode

        // A null or unlisted code gives UNKNOWN.
        val error = when (errorCode) {
            in listOf("600", "741") -> ActivationError.NOT_AUTHORIZED
            "610" -> ActivationError.LEGITIMATION_MISSING
            else -> ActivationError.UNKNOWN
        }

        viewModel.showActivationError(error)
    }
}
