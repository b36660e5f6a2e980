/*
 * Shows the product-change error dialog when productChangeNotAllowedInfo is present and shows
 * nothing otherwise. A missing message or additional-information text falls back to a string
 * resource. The confirm and more-information actions are built from onRetry and passed to
 * DialogComponents.showDialog.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

@ClassMarker
internal class ProductChangeErrorDialog(
	val state: ProductChangeStarterUiState,
	val onRetry: ProductChangeCallbacks,
) : Function2<Composer, Int, Unit> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: Composer, changed: Int) {
		// The mask test passes only when bit 2 is set and bits 1 and 8 are clear; e.g. changed 2
		// or 6 passes, while 3 or 10 does not.
		if ((changed and 0xb) == 2 && composer.u()) {
			composer.y()
		} else {
			val info = state.productChangeNotAllowedInfo
			if (info != null) {
				composer.O(-2101986094)
				var message = info.message
				if (message == null) {
					message = StringResources.stringResource(R.string.product_change_error_pop_up_message, composer)
				}
				composer.G()

				var additionalInformationUrl = state.productChangeNotAllowedInfo!!.additionalInformation
				composer.O(-2101980941)
				if (additionalInformationUrl == null) {
					additionalInformationUrl = StringResources.stringResource(R.string.product_change_more_information, composer)
				}
				composer.G()

				composer.O(-2101965020)
				val retryChanged = composer.N(onRetry)
				var onConfirm = composer.h()
				// A new CapturedAction is built only when N reports true for onRetry or h returned
				// the Composer.a.b object itself; otherwise the value h returned is used as it is.
				if (retryChanged || onConfirm === Composer.a.b) {
					onConfirm = CapturedAction(19, onRetry)
					composer.H(onConfirm)
				}
				composer.G()

				composer.O(-2101960794)
				// Uses or rather than ||, so N is called for both onRetry and the URL on every
				// pass.
				val moreInformationChanged = composer.N(onRetry) or composer.N(additionalInformationUrl)
				var onMoreInformation = composer.h()
				if (moreInformationChanged || onMoreInformation === Composer.a.b) {
					onMoreInformation = CapturedPairAction(26, onRetry, additionalInformationUrl)
					composer.H(onMoreInformation)
				}
				composer.G()

				DialogComponents.showDialog(
					message,
					null,
					R.string.product_change_error_pop_up_title,
					R.string.product_change_error_pop_up_positive_button,
					R.string.product_change_error_pop_up_negative_button,
					onConfirm as Function0<Unit>,
					false,
					onMoreInformation as Function0<Unit>,
					null,
					true,
					false,
					composer,
					805306368,
					0,
					1346,
				)
			}
		}
	}
}
