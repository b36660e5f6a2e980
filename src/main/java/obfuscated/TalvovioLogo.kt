package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/**
 * The app's logo image, e.g. at the top of the lock screen.
 */
@Composable
fun TalvovioLogo(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.fair_talvovio_logo),
        contentDescription = stringResource(R.string.logo_content_description),
        modifier = modifier.testTag("logo image"),
    )
}
