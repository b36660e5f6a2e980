package obfuscated

/**
 * Composable events that are piped from the composable to its view model
 */
internal sealed class ScreenEvent {
    /**
     * This carries the URL of the page that opens in the external browser.
     */
    data class OnOpenExternalBrowser(val additionalInformationURL: String): ScreenEvent()
    data object OnFinishClick: ScreenEvent()
    data object OnLoadRetryClick: ScreenEvent()
    data object OnLoadCancelClick: ScreenEvent()
}
