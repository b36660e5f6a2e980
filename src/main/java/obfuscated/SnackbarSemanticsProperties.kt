/*
 * Marks a snackbar as a polite live region and adds a dismiss action bound to its SnackbarData.
 */
package obfuscated

internal class SnackbarSemanticsProperties(private val key: SnackbarData) : (SemanticsPropertyReceiver) -> Unit {
   override fun invoke(scope: SemanticsPropertyReceiver) {
       scope.liveRegion = LiveRegionMode.Polite
       scope.dismiss(DismissSnackbar(key))
   }
}
