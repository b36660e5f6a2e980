package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/**
 * The comfort top-up is set up on its web page: what it does, and the button that opens the page.
 */
@Composable
fun ComfortTopUpContent(onOpenComfortTopUp: () -> Unit) {
    Column {
        Text(stringResource(R.string.comfort_topup_start_description))
        Text(
            text = stringResource(R.string.comfort_topup_open_browser_button),
            modifier = Modifier.clickable(onClick = onOpenComfortTopUp),
        )
    }
}
