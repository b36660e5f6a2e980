/*
 * Three composables wrap content in a context menu, and each picks one of two paths by the
 * isFoundationComposeMenuEnabled flag. On the flag path they give MacContextMenu a modifier chain
 * built from the section, controller or model. The two text variants use a bare Modifier instead
 * when disabled. Otherwise each remembers a MenuState and a dismiss callback and hands ContextMenu
 * a builder block. The text variants also remember a coroutine scope and a MenuAvailability state
 * that the builder and the open-gesture action share. The two suspend extensions await prepareMenu
 * and then pack five capability flags into a MenuAvailability.
 */
@file:ClassMarker

package obfuscated

import androidx.compose.foundation.text.contextmenu.modifier.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/** Wraps [itemFactory] in a context menu for the given [SegmentedTabState]. */
@Composable
fun ContextMenuSection(
    section: SegmentedTabState,
    itemFactory: ComposeLayout,
) {
    if (isFoundationComposeMenuEnabled) {
        MacContextMenu(
            Modifier
                .a(SectionMenuComponents(section, null))
                .a(section.menuAnchor, SectionMenuPreparation(section, null), null, SectionMenuCallback(section, 1)),
            itemFactory,
        )
    } else {
        val menuState = remember { MenuState(0) }
        // Remembered without keys, so the callback stays bound to the first MenuState, which is
        // itself remembered, and the two cannot drift apart.
        val onDismiss = remember { MenuStateDismiss(menuState, 0) }
        ContextMenu(
            menuState,
            onDismiss,
            SectionMenuBuilderBlock(2, section, menuState),
            content = itemFactory,
        )
    }
}

/** Wraps [content] in a context menu for the given [TextFieldSelectionController]. */
@Composable
fun TextSelectionMenu(
    manager: TextFieldSelectionController,
    content: ComposeLayout,
) {
    if (isFoundationComposeMenuEnabled) {
        MacContextMenu(
            if (!manager.isEnabled()) {
                Modifier
            } else {
                Modifier
                    .a(ManagerMenuComponents(manager, null))
                    .a(
                        manager.menuAnchor,
                        ManagerMenuPreparation(manager, null),
                        ManagerMenuUpdate(manager, null),
                        ManagerMenuCallback(manager, 2),
                    )
            },
            content,
        )
    } else {
        val menuState = remember { MenuState(0) }
        val coroutineScope = rememberCoroutineScope()
        // This state starts at MenuAvailability(0), and the same instance is passed to both the
        // builder and the open-gesture action.
        val availability = remember { mutableStateOf(MenuAvailability(0)) }
        val onDismiss = remember { MenuStateDismiss(menuState, 2) }
        // Unlike the remembered values around it, the builder is created again on each
        // recomposition, so it always holds the current manager.
        val builder = ManagerMenuBuilderBlock(28, availability, manager, menuState)
        val enabled = manager.isEnabled()
        // Keyed on both scope and manager, so a new manager produces a new open action while the
        // availability state carries over.
        val onOpenGesture = remember(coroutineScope, manager) {
            MenuOpenAction(5, coroutineScope, availability, manager)
        }
        ContextMenu(
            menuState,
            onDismiss,
            builder,
            enabled = enabled,
            onOpenGesture = onOpenGesture,
            content = content,
        )
    }
}

/** Wraps [content] in a context menu for the given [TextFieldSelectionModel]. */
@Composable
fun ToolbarMenu(
    manager: TextFieldSelectionModel,
    enabled: Boolean,
    content: ComposeLayout,
) {
    if (isFoundationComposeMenuEnabled) {
        val modifier = if (enabled) {
            // Remembered per manager, so the components object is rebuilt only when the model
            // instance changes.
            Modifier.a(remember(manager) { FieldStateMenuComponents(manager, null) })
        } else {
            Modifier
        }
        MacContextMenu(modifier, content)
    } else {
        val menuState = remember { MenuState(0) }
        val coroutineScope = rememberCoroutineScope()
        val availability = remember { mutableStateOf(MenuAvailability(0)) }
        val launcher = remember(coroutineScope) { ScopedLauncher(0, coroutineScope) }
        // Shares the availability state with the open-gesture action built below.
        val builder = FieldStateMenuBuilderBlock(availability, menuState, launcher, manager, 11)
        val onDismiss = remember { MenuStateDismiss(menuState, 1) }
        val onOpenGesture = remember(coroutineScope, manager) {
            MenuOpenAction(4, coroutineScope, availability, manager)
        }
        ContextMenu(
            menuState,
            onDismiss,
            builder,
            enabled = enabled,
            onOpenGesture = onOpenGesture,
            content = content,
        )
    }
}

/** Returns which context menu items are currently available for this controller. */
suspend fun TextFieldSelectionController.awaitVisibility(): MenuAvailability {
    // prepareMenu completes before any of the five flags is read.
    prepareMenu()
    return MenuAvailability(
        MenuAvailability.pack(
            !(TextRangeOps.isCollapsed(currentValue().selection) || visualTransformation is PasswordMask),
            canPaste(),
            canCut(),
            canSelectAll(),
            canAutofill(),
        )
    )
}

/** Returns which context menu items are currently available for this model. */
suspend fun TextFieldSelectionModel.awaitLayout(): MenuAvailability {
    prepareMenu()
    return MenuAvailability(
        MenuAvailability.pack(
            canCopy(),
            canPaste(),
            canCut(),
            canSelectAll(),
            canAutofill(),
        )
    )
}
