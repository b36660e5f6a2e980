/*
 * Shows a tinted info-circle icon with hint padding and an accessible description. Its test tag
 * includes imageIndex so tests can tell several instances apart.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

/**
 * imageIndex only changes the test tag text, so tests matching that tag break if the string is
 * edited.
 */
@Composable
fun ShoppingCartHintImage(imageIndex: Int) = PainterImage(
    modifier = Modifier
        .padding(AppDimens.spacing.hintIcon)
        .testTag("shopping cart expected product change hintbox image ${imageIndex}"),
    painter = painterResource(id = R.drawable.ic_info_circle),
    contentDescription = stringResource(R.string.content_description_info_symbol),
    colorFilter = ColorFilter.tint(AppColors.palette.infoIcon)
)
