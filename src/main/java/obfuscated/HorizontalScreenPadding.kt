package obfuscated

import androidx.compose.ui.unit.Dp

/** The horizontal padding of a screen's content. */
fun horizontalScreenPadding(): Dp = FairTheme.spacing.horizontalScreenPadding

/** The vertical padding of a screen's content. */
fun verticalScreenPadding(): Dp = AppDimens.spacing.screenVertical
