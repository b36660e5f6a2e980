package de.talvovio.meincongstar.features.profile

import androidx.compose.runtime.Composable

object ComposableSingletonsProfileScreenKt {

    // Shared content lambda that shows the profile view
    val lambda1: @Composable () -> Unit = {
        ProfileView()
    }
}
