/*
 * Wraps the Material switch with the app's inactive thumb and track colours and pairs it with a
 * label in a row. TextSwitch takes the label text id, checked state and test tag from a
 * TextSwitchModel and forwards each toggle to the caller. No state is stored here, so the switch
 * only moves once the caller feeds the new value back.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch as MaterialSwitch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import obfuscated.TextSwitchModel
import de.talvovio.meincongstar.R

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the unchecked colours are overridden; checked colours come from SwitchDefaults and the
    // theme.
    MaterialSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            uncheckedThumbColor = colorResource(R.color.switch_thumb_inactive),
            uncheckedTrackColor = colorResource(R.color.switch_track_inactive),
        )
    )
}

@Composable
fun TextSwitch(
    textSwitchModel: TextSwitchModel,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = textSwitchModel.textId),
            modifier = Modifier
                .weight(1f)
                .testTag(textSwitchModel.testTag + " switch text"),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1
        )
        Switch(
            checked = textSwitchModel.checked,
            onCheckedChange = {
                onCheckedChange.invoke(it)
            },
            modifier = Modifier.testTag(textSwitchModel.testTag + " switch")
        )
    }
}
