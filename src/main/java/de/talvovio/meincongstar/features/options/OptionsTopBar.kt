package de.talvovio.meincongstar.features.options

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/** The options screen's title bar. */
@Composable
fun OptionsTopBar() {
    TopAppBar(
        title = { Text(stringResource(R.string.options_title_action_bar), Modifier.testTag("options title")) },
        backgroundColor = MaterialTheme.colors.primaryVariant,
    )
}
