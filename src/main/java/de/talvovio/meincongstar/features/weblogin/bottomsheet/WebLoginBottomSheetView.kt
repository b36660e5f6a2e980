/*
 * Draws a modal bottom sheet with two option rows, one for the privacy policy and one for
 * terminating a contract, and turns user actions into WebLoginBottomSheetEvent values for the
 * caller's onEvent. WebLoginBottomSheetContent owns the sheet state and a coroutine scope and
 * hands both to each OptionMenuItem, so a row can hide the sheet it sits in. An effect shows the
 * sheet after its first composition. Dismissing the sheet by back press or by the sheet's own
 * dismiss gestures emits Dismiss, while a row click hides the sheet and emits that row's event.
 */
package de.talvovio.meincongstar.features.weblogin.bottomsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import de.talvovio.meincongstar.R
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obfuscated.AppTheme

/**
 * The opt-in is required because ModalBottomSheet, its properties and SheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebLoginBottomSheetContent(
    onEvent: (WebLoginBottomSheetEvent) -> Unit
){
    // The context is read here, during composition, because the TerminateContract click lambda
    // runs outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The scope is bound to this composition, so hide animations launched from row clicks are
    // cancelled if the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState()
    // Open the sheet once it enters the composition
    LaunchedEffect(key1 = Unit, block = {
        launch {
            // The Unit key makes this run only when the content enters the composition, not on
            // every recomposition; show() suspends until the open animation ends.
            bottomSheetState.show()
        }
    })

    // onDismissRequest also fires on back press, because shouldDismissOnBackPress is set to true
    // below.
    ModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            onEvent.invoke(WebLoginBottomSheetEvent.Dismiss)
        },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true),
        containerColor = AppTheme.colors.surface,
        scrimColor = BottomSheetDefaults.ScrimColor,
        content = {
            Box(modifier = Modifier.animateContentSize()) {
                // Rows are stacked in declaration order, with the privacy policy row first.
                Column {
                    // The text, icon and click event are paired with each other only here; the
                    // contentDescription string becomes this row's test tags.
                    OptionMenuItem(
                        text = stringResource(id = R.string.bottom_sheet_privacy),
                        iconRes = R.drawable.ic_file,
                        contentDescription = "web login show privacy policy",
                        sheetState = bottomSheetState,
                        scope = scope,
                        onClick = {
                            onEvent.invoke(WebLoginBottomSheetEvent.ShowPrivacyPolicy)
                        },
                    )

                    // This row's event carries the context captured above.
                    OptionMenuItem(
                        text = stringResource(id = R.string.login_dropdown_cancel_contracts),
                        iconRes = R.drawable.fair_external_link,
                        contentDescription = "web login terminate contract",
                        sheetState = bottomSheetState,
                        scope = scope,
                        onClick = {
                            onEvent.invoke(WebLoginBottomSheetEvent.TerminateContract(context))
                        },
                    )
                }
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionMenuItem(
    text: String,
    iconRes: Int,
    contentDescription: String,
    scope: CoroutineScope,
    sheetState: SheetState,
    onClick: () -> Unit
) {
    // The whole full-width row is the click target, and Role.Button makes accessibility services
    // announce it as a button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.medium)
            .clickable(role = Role.Button) {
                // Close the sheet and pass the click on
                scope.launch {
                    // hide() is launched, not awaited, so onClick below runs at once while the
                    // sheet is still animating closed.
                    sheetState.hide()
                }
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's empty contentDescription keeps screen readers from announcing it, so the row
        // is read only by its text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(AppTheme.spacing.large)
                .testTag("$contentDescription icon"),
            colorFilter = ColorFilter.tint(
                AppTheme.colors.contentColor
            ),
        )
        // contentDescription is used only for test tags. For example, "web login terminate
        // contract" tags this text, and "web login terminate contract icon" tags the image.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.medium)
                .testTag(contentDescription),
            color = AppTheme.colors.contentColor,
            style = AppTheme.typography.body,
        )
    }
}
