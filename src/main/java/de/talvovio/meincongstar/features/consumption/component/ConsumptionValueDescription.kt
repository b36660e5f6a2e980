package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

/** How a consumption figure is read out: without thousands dots, the minutes' unit spelled out. */
@Composable
fun formatConsumptionValue(text: String): String {
    val unit = stringResource(R.string.consumption_telephony_volume_unit)
    val minutes = stringResource(R.string.minutes_full)
    return text.replace(".", "").replace(unit, minutes)
}
