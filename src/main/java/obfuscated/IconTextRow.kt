/*
 * Two composables for a bottom-sheet menu. IconTextRow draws one full-width clickable row with a
 * tinted icon and a label. ModalSheetHost opens a sheet that shows itself as soon as it enters
 * composition. Both take colors from SheetColorTokens and sizes from ThemeTokens. The row's click
 * goes through SheetRowClick, which receives the coroutine scope, the caller's handler and the
 * sheet state together.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope

@Composable
fun IconTextRow(
    text: String,
    icon: Int,
    contentDescription: String,
    scope: CoroutineScope,
    sheetScope: SheetScope,
    onClick: () -> Unit
) {
    val dimens = ThemeTokens.dimens
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.spacing)
            .clickable(role = Role.Button, onClick = SheetRowClick(11, scope, onClick, sheetScope)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val itemColor = SheetColorTokens.colors.itemColor
        // The icon's content description is empty. contentDescription only builds test tags: the
        // icon's tag adds " icon", and the text's tag uses it unchanged.
        Image(
            painterResource(icon), "",
            Modifier.size(dimens.iconSize).testTag(contentDescription + " icon"),
            colorFilter = ColorFilter.tint(itemColor)
        )
        val spacing = dimens.spacing
        Text(
            text,
            Modifier.padding(horizontal = spacing, vertical = spacing).testTag(contentDescription),
            color = itemColor,
            style = ThemeTokens.typography.itemText
        )
    }
}

@Composable
fun ModalSheetHost(content: Function1<*, *>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetScope = rememberSheetScope(SheetValue.Hidden)
    // Keyed on Unit, the effect runs once per entry into composition. The sheet starts Hidden and
    // is then shown.
    LaunchedEffect(Unit) {
        sheetScope.show()
    }
    val properties = SheetProperties(4, true, true)
    val colors = SheetColorTokens.colors
    // Keyed on content, so a new dismiss handler is built only when content changes.
    val onDismissRequest = remember(content) { SheetDismissRequest(11, content) }
    AppBottomSheet(
        sheetScope,
        onDismissRequest,
        null,
        properties,
        colors.containerColor,
        colors.contentColor,
        null,
        null
    ) {
        SheetContent(scope, sheetScope, content, context)
    }
}
