package de.talvovio.meincongstar.features.esim

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/**
 * Icon content of the eSIM floating action button.
 */
internal val eSimFabIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_esim),
        contentDescription = stringResource(R.string.e_sim_fab_content_description),
        modifier = Modifier,
    )
}
