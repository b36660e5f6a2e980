/*
 * Compose screen for the bank data form. The view model is created lazily on first access, both
 * Content and PreviewScreen delegate to a single composable, and hiding the screen sends analytics
 * content groups.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * Screen to show a form for bank data input.
 */
@GeneratedMarker
@DataClassAnnotation
public class BankDataEntryScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: BankDataViewModel by lazyViewModel(BankDataViewModel::class, null, BankDataParameters)

    /**
     * The fourth content group is read from the view model when the screen hides, so it reflects
     * the latest value.
     */
    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(tracking, CollectionUtils.listOf("vertrag",
            "tarifwechsel", "bankdateneingabe",
            viewModel.contentGroup.value))
    }

    @Composable
    override fun PreviewScreen() {
        BankAccountScreen()
    }

    @Composable
    override fun Content() {
        PaymentInfoTitle()
    }
}
