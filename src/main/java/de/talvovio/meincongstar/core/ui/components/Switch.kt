/*
 * Wraps the Material 3 switch in the app's handle and track colors, and places that switch beside
 * HTML-rendered text in a row. Switch holds no state of its own: the caller passes checked and
 * must update it from onCheckedChange for the toggle to move. TextSwitch takes the text resource,
 * checked state and test tag from its model and passes each toggle straight to the caller.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.util.html.Html
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig
import obfuscated.AppTheme
import obfuscated.SwitchColorTokens
import obfuscated.TextSwitchModel
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.core.util.html.LinkClickHandler

/**
 * Border colors are set to the track colors in each state, so the outline matches the track.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        // the thumb is filled completely with the handle color of the current state
        thumbContent = {
            Canvas(Modifier.fillMaxSize()) {
                // With no radius or center given, drawCircle is centered and uses half the shorter
                // side of the canvas, so the circle fills the thumb area.
                drawCircle(
                    color =
                        if (checked) {
                            SwitchColorTokens.colors.handleSelectedColor
                        } else {
                            SwitchColorTokens.colors.handleUnselectedColor
                        },
                )
            }
        },
        colors =
            SwitchDefaults.colors(
                checkedThumbColor = SwitchColorTokens.colors.handleSelectedColor,
                checkedTrackColor = SwitchColorTokens.colors.trackSelectedColor,
                checkedBorderColor = SwitchColorTokens.colors.trackSelectedColor,
                uncheckedThumbColor = SwitchColorTokens.colors.handleUnselectedColor,
                uncheckedTrackColor = SwitchColorTokens.colors.trackUnselectedColor,
                uncheckedBorderColor = SwitchColorTokens.colors.trackUnselectedColor,
            ),
    )
}

/**
 * Both test tags come from one model tag: for a tag "x", the text gets "x switch text" and the
 * switch gets "x switch".
 */
@Composable
fun TextSwitch(
    textSwitchModel: TextSwitchModel,
    onLinkClick: LinkClickHandler<Unit>? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width left after the switch is measured, so long text
        // wraps instead of pushing the switch out of the row.
        Html(
            text = stringResource(textSwitchModel.textId),
            modifier =
                Modifier
                    .weight(1f)
                    .testTag("${textSwitchModel.testTag} switch text"),
            style =
                AppTheme.style.bodySmall.copy(
                    color = AppTheme.colors.onBackgroundVariant,
                ),
            config = defaultHtmlConfig().copy(linkColor = AppTheme.colors.link),
            onLinkClick = onLinkClick,
        )
        // The lambda only forwards the new value to the caller's onCheckedChange.
        Switch(
            checked = textSwitchModel.checked,
            onCheckedChange = {
                onCheckedChange(it)
            },
            modifier = Modifier.testTag("${textSwitchModel.testTag} switch"),
        )
    }
}
