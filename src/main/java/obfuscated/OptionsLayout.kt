package obfuscated

import androidx.annotation.StringRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.Status

// The app's default margins (res/values/dimens.xml), the dark-theme check and a booked option's
// status text, as the options view reads them.

@Composable
fun horizontalMargin(): Dp = dimensionResource(R.dimen.default_horizontal_margin)

@Composable
fun verticalMargin(): Dp = dimensionResource(R.dimen.default_vertical_margin)

@Composable
fun verticalHalfMargin(): Dp = dimensionResource(R.dimen.default_vertical_half_margin)

@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

@StringRes
fun statusTextRes(status: Status): Int = status.nameResId
