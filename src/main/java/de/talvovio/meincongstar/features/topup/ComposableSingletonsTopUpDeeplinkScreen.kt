package de.talvovio.meincongstar.features.topup

import androidx.compose.runtime.Composable

// Intentionally empty content; the deep link screen only forwards navigation.
val topUpDeeplinkComposable: @Composable () -> Unit = {}
