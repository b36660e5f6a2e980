package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import obfuscated.FairTheme

/** A dashboard card's header: its title, with an icon (e.g. the arrow to the details) at the end. */
@Composable
fun CardHeader(title: String, testTag: String, icon: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.testTag(testTag).weight(1f), style = FairTheme.typography.title)
        icon()
    }
}

/** A card's message in place of its content: a title and/or a subtitle, each left out when null. */
@Composable
fun CardMessage(title: String?, subtitle: String?, titleTestTag: String, subtitleTestTag: String) {
    androidx.compose.foundation.layout.Column {
        title?.let { Text(it, Modifier.testTag(titleTestTag), style = FairTheme.typography.title) }
        subtitle?.let { Text(it, Modifier.testTag(subtitleTestTag), style = FairTheme.typography.body) }
    }
}
