package obfuscated

internal class SecureTextFieldObserver(
    private val secureTextFieldController: SecureTextFieldController
) {
    /**
     * On each value of the stream the secure field controller hides its content.
     */
    suspend fun LaunchScope.observe() {
        // Collects the stream with a block bound to the controller.
        FlowHelper.collectWith(
            FlowHelper.streamOf(null)
        ) {
            secureTextFieldController.hide()
        }
    }
}
