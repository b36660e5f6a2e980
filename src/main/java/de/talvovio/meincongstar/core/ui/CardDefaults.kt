package de.talvovio.meincongstar.core.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import obfuscated.FairTheme

/** The app's card defaults (core/ui/components/Card): text colour, border colour and elevation of a base card. */
val CardContentColor: Color = FairTheme.colors.baseCardTextColorPrimary
val CardStrokeColor: Color = FairTheme.colors.baseCardBorderColorPrimary
val CardElevation: Dp = FairTheme.spacing.baseCardElevation
val CardBorderWidth: Dp = FairTheme.dimensions.baseCardBorderWidthInDp
