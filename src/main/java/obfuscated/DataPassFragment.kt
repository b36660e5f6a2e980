/*
 * Screen built on AbstractScreen that forwards its three constructor arguments; the preview
 * delegates to SK1.b() and the content shows a top bar titled with book_datapass_title.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@DataClassAnnotation
class DataPassFragment(arguments: Bundle,
        preventShowNestedFragment: Boolean,
        sheetYSourceHolder: Int) : AbstractScreen(arguments, preventShowNestedFragment, sheetYSourceHolder) {
    @Composable
    override fun PreviewScreen() {
        SK1.b()
    }

    @Composable
    override fun Content() {
        TopAppBar(title = StringResources.stringResource(R.string.book_datapass_title))
    }
}
