/*
 * Composes a panel with merged button-role semantics and lays out TransferSpeedContent2 through
 * LayoutWithPolicy. Its helpers are remembered once per composition and shared: dismissState,
 * interactionEnabled, canHandleGesture and the DismissHandler feed both the content lambda,
 * directly or through TransferSpeedDismissAction, and the AnimationDecayComposition policy, so
 * each part sees the same instances across recompositions.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

@AnnotationD
object TransferSpeedPanel {
    @Composable
    fun SpeedPanel(transferSpeedUiState: TransferSpeed,
                          proximityProviderTypography: TransferSpeedTypography,
                          testTags: TransferSpeedViewTestTags,
                          modifier: Modifier = Modifier
    ) {
        // Merging descendants lets accessibility treat the whole panel and its children as one
        // button node.
        val panelModifier = modifier.semantics(mergeDescendants = true) {
            role = Role.Button
        }

        val layoutDirection: Context2 = LocalContext2.current
        // Remembered without a key, so it keeps the first value read from the local even if that
        // value later changes.
        val constraints = remember { Constraints(layoutDirection) }
        val interactionEnabled = remember { CollectionCompat() }
        val canHandleGesture = remember { mutableStateOf(false) }

        val pointerInputEventHandler = remember { DismissHandler(interactionEnabled) }

        // neverEqualPolicy counts every write, even of Unit, as a change, so writing it
        // invalidates anything that reads it.
        val dismissState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // Keyed on constraints and a constant, so only a new constraints instance rebuilds the
        // policy.
        val haptic = remember(constraints, 257) {
            AnimationDecayComposition(
                dismissState,
                constraints,
                pointerInputEventHandler,
                canHandleGesture
            )
        }

        val surfaceSemanticsConfig = remember {
            TransferSpeedDismissAction(canHandleGesture, pointerInputEventHandler)
        }

        // Rebuilt when constraints changes and applied with mergeDescendants false on top of the
        // merged button semantics.
        val dismissSurfaceSemantics = remember(constraints) { ConstraintMeasurerLambda(constraints) }

        LayoutWithPolicy(
            panelModifier.semantics(mergeDescendants = false, properties = dismissSurfaceSemantics),
            {
                TransferSpeedContent2(
                    dismissState,
                    interactionEnabled,
                    surfaceSemanticsConfig,
                    testTags,
                    transferSpeedUiState,
                    proximityProviderTypography
                )
            },
            haptic
        )
    }


}
