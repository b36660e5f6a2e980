package obfuscated

/**
 * User actions for the screen.
 */
@TypeMarker
sealed class SearchDialogAction {
    /**
     * Reloads the data.
     */
    @TypeMarker
    data object ReloadData : SearchDialogAction()

    /**
     * Html rendering finished.
     */
    @TypeMarker
    data object OnHtmlRenderingFinished : SearchDialogAction()

    /**
     * On load data error ok click triggered.
     */
    @TypeMarker
    data object OnLoadDataErrorOkClick : SearchDialogAction()

    /**
     * On termination option triggered.
     */
    @TypeMarker
    data object OnTriggerOptionTermination : SearchDialogAction()

    /**
     * Dismiss termination dialog.
     */
    @TypeMarker
    data object DismissTerminationDialog : SearchDialogAction()

    /**
     * Terminate option.
     */
    @TypeMarker
    data object TerminateOption : SearchDialogAction()
}
