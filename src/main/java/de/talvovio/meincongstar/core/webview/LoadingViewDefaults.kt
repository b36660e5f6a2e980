package de.talvovio.meincongstar.core.webview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of the web view's loading view: the theme's background and primary colour. */
object LoadingViewDefaults {
    val colors: LoadingViewColors
        @Composable get() = LoadingViewColors(
            background = MaterialTheme.colors.background,
            indicator = MaterialTheme.colors.primary,
        )
}

data class LoadingViewColors(val background: Color, val indicator: Color)
