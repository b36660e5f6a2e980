/*
 * Composable body of the data pass card. It lays out a column, spaced by a dimension from
 * AppDimens.c, that always starts with the title. After the title comes either the remaining
 * volume value and unit followed by the initial-volume description, or an error text. The volume
 * branch needs card state to be present and state.g to be false. Otherwise the error branch draws
 * something only when both the error and its description exist. The colors of the unit and the
 * description depend on state.e.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import obfuscated.AppDimens
import obfuscated.Cx5
import obfuscated.DataConsumptionCardState
import obfuscated.DataPassTitle
import obfuscated.JI1
import obfuscated.LabeledTextRows
import obfuscated.OZ
import obfuscated.StyledTextRenderer

@Composable
fun DataVolumeContent(
    usage: Cx5?,
    state: JI1,
    volumeInfo: DataConsumptionCardState?,
) {
    val dimens = AppDimens.c
    Column(
        verticalArrangement = Arrangement.spacedBy(dimens.p),
    ) {
        DataPassTitle(
            stringResource(R.string.data_consumption_title_data),
            state.e,
            usage?.a,
            "overview small",
        )

        // Both conditions must hold. A null volumeInfo, or a true state.g, sends control to the
        // error branch, which may draw nothing.
        if (volumeInfo != null && !state.g) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledTextRenderer.renderStyledText(
                    volumeInfo.b,
                    state.a,
                    Modifier.testTag("data pass remaining volume value " + "overview small"),
                )
                // The unit reuses text style m and replaces only its color: OZ.b.d when state.e is
                // true, OZ.b.e otherwise. The description below follows the same rule.
                val unitStyle = AppDimens.d.m
                StyledTextRenderer.renderStyledText(
                    volumeInfo.c,
                    unitStyle.copy(color = if (state.e) OZ.b.d else OZ.b.e),
                    Modifier
                        .testTag("data pass remaining volume unit " + "overview small")
                        .padding(start = dimens.l, end = dimens.l)
                )
            }
            Text(
                text = volumeInfo.e,
                modifier = Modifier.testTag("data pass initial volume description " + "overview small"),
                style = AppDimens.d.s.copy(color = if (state.e) OZ.b.d else OZ.b.e),
            )
        } else {
            val error = state.d
            val description = error?.c
            // If the error is null, or its description is null, the column contains only the
            // title.
            if (error != null && description != null) {
                LabeledTextRows.TitleSubtitleText(
                    description,
                    null,
                    "data pass error title " + "overview small",
                    "",
                    null,
                    false,
                    error.d,
                )
            }
        }
    }
}
