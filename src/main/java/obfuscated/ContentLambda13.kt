/*
 * Shows OverviewBody in a full-size, vertically scrollable Column. The children are aligned to the
 * start edge and spaced by LambdaArrangement(SpacingRule(27)). The body receives the state, the
 * event callback and a SheetAction built from the coroutine scope and sheet controller.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ContentLambda13(
    balanceState: OverviewState,
    onEvent: (Nothing?) -> Unit,
    scope: CoroutineScope,
    sheetScope: SheetController,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = LambdaArrangement(SpacingRule(27)),
        horizontalAlignment = Alignment.Start,
    ) {
        OverviewBody(balanceState, onEvent, SheetAction(scope, sheetScope, 0))
    }
}
