/*
 * Composes a dropdown selector inside a bordered, full-width box. Remembered state holds whether
 * the menu is open and the last measured size of that box. An onGloballyPositioned callback
 * captures the size, which is turned into dp and passed on to DropdownItems as the menu's
 * dimensions. While the list is empty the clickable row shows a spinner. Otherwise it shows the
 * selected text and an arrow that rotates to 180 degrees while the menu is open. DropdownItems
 * wraps the menu content in the app theme with square middle-sized corners. Both functions
 * register restart scopes that call them again with the same arguments.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppThemes
import java.util.ArrayList

@AnnotationD
fun DataConsumptionDropdown(list: ArrayList<Any>, selectedItem: String, action: ActionLambda, composer: Composer, i: Int) {
    val restartComposer = composer.startRestartGroup(-512687751)
    restartComposer.startReplaceGroup(-1881018352)
    var expandedValue = restartComposer.rememberedValue()
    val empty = Composer.Empty
    if (expandedValue === empty) {
        // The expansion flag starts closed and is remembered once, so it survives recomposition.
        expandedValue = mutableStateOf(false)
        restartComposer.updateRememberedValue(expandedValue)
    }
    val isExpanded = expandedValue as MutableState<Boolean>
    // The returned slot value is compared with Composer.Empty like a remembered value; on first
    // composition the size starts as packed 0, which gives 0 dp width and height until the first
    // layout.
    var sizeValue = ComposerOutlines.restartReplaceGroup(restartComposer, false, -1881016620)
    if (sizeValue === empty) {
        sizeValue = mutableStateOf(PackedSize(0L))
        restartComposer.updateRememberedValue(sizeValue)
    }
    val selectionSize = sizeValue as MutableState<PackedSize>
    restartComposer.endReplaceGroup()

    // An empty list counts as still loading: the row shows a spinner, centers its content and uses
    // a click handler built with the lock flag.
    val isLocked = list.isEmpty()
    val localDensity = UiCompositionLocals.LocalDensity
    // The measured size is packed as two floats: width in the high bits, height in the low bits
    val menuWidth = (restartComposer.consume(localDensity) as Density).toDp(Float.fromBits((selectionSize.value.packedValue shr 32).toInt()))
    // Example: a packed value of 0x42C8000043480000 gives 100f from the high half and 200f from
    // the low half, so at density 2 the menu is 50 dp wide and 100 dp high.
    val menuHeight = (restartComposer.consume(localDensity) as Density).toDp(Float.fromBits((selectionSize.value.packedValue and 0xffffffffL).toInt()))
    // The animation target is 180 degrees while open and 0 while closed, so the arrow turns half a
    // rotation on each toggle.
    val rotation = FloatAnimations.animateFloatAsState(if (isExpanded.value) 180.0f else 0.0f, null, null, restartComposer, 0, 30)
    val borderedModifier = BorderModifiers.border(Modifier.fillMaxWidth(), 1.dp, ThemeValues.colors(restartComposer).contentColor(), ShapeConstants.rectangle)
    restartComposer.startReplaceGroup(-1881001620)
    var sizeCallback = restartComposer.rememberedValue()
    if (sizeCallback === empty) {
        // The callback only captures the state object, which never changes, so it is created once
        // and never rebuilt.
        sizeCallback = SizeCaptureCallback(8, selectionSize)
        restartComposer.updateRememberedValue(sizeCallback)
    }
    restartComposer.endReplaceGroup()
    // The size is taken from the bordered, full-width box that holds both the row and the menu.
    val menuModifier = borderedModifier
        .onGloballyPositioned(sizeCallback as (LayoutCoordinates) -> Unit)
        .testTag("data consumption widget contract dropdown menu")

    // Box node holding the selection row and the dropdown menu
    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxKeyHash = restartComposer.compoundKeyHash
    val boxLocalMap = restartComposer.currentCompositionLocalMap
    val boxModifier = restartComposer.materializeModifier(menuModifier)
    val nodeFactory = LayoutNodeUpdaters.nodeFactory
    restartComposer.startReusableNode()
    if (restartComposer.inserting) {
        restartComposer.createNode(nodeFactory)
    } else {
        restartComposer.useNode()
    }
    val setMeasurePolicy = LayoutNodeUpdaters.setMeasurePolicy
    ComposeUpdater.set(restartComposer, boxMeasurePolicy, setMeasurePolicy)
    val setCompositionLocalMap = LayoutNodeUpdaters.setCompositionLocalMap
    ComposeUpdater.set(restartComposer, boxLocalMap, setCompositionLocalMap)
    val setCompositeKeyHash = LayoutNodeUpdaters.setCompositeKeyHash
    // The box's key hash is set on insertion or when it differs from the stored value, as for the
    // row below.
    if (restartComposer.inserting || restartComposer.rememberedValue() != boxKeyHash) {
        ComposerOutlines.updateCompositeKeyHash(boxKeyHash, restartComposer, boxKeyHash, setCompositeKeyHash)
    }
    val setModifier = LayoutNodeUpdaters.setModifier
    ComposeUpdater.set(restartComposer, boxModifier, setModifier)

    val rowBaseModifier = Modifier.fillMaxWidth()
    restartComposer.startReplaceGroup(-204357077)
    // Only the lock flag is a key, since the expansion state object stays the same across
    // recompositions.
    val lockChanged = restartComposer.changed(isLocked)
    var toggle = restartComposer.rememberedValue()
    if (lockChanged || toggle === empty) {
        toggle = ExpandToggle(3, isExpanded, isLocked)
        restartComposer.updateRememberedValue(toggle)
    }
    restartComposer.endReplaceGroup()
    // The whole row is the click target, not just the arrow.
    val clickableModifier = rowBaseModifier.clickable(onClick = toggle as () -> Unit)

    // Row node showing either a loading indicator or the selected item with the arrow
    val rowPolicy = rowMeasurePolicy(if (isLocked) Arrangement.Center else Arrangement.SpaceBetween, Alignment.CenterVertically, restartComposer, 48)
    val rowKeyHash = restartComposer.compoundKeyHash
    val rowLocalMap = restartComposer.currentCompositionLocalMap
    val rowModifier = restartComposer.materializeModifier(clickableModifier)
    restartComposer.startReusableNode()
    if (restartComposer.inserting) {
        restartComposer.createNode(nodeFactory)
    } else {
        restartComposer.useNode()
    }
    ComposeUpdater.set(restartComposer, rowPolicy, setMeasurePolicy)
    ComposeUpdater.set(restartComposer, rowLocalMap, setCompositionLocalMap)
    if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
        ComposerOutlines.updateCompositeKeyHash(rowKeyHash, restartComposer, rowKeyHash, setCompositeKeyHash)
    }
    ComposeUpdater.set(restartComposer, rowModifier, setModifier)
    // Each branch has its own replace group key, so switching between spinner and text replaces
    // the subtree instead of mixing slots.
    if (isLocked) {
        restartComposer.startReplaceGroup(-875153561)
        // The spinner is 20 dp square, with 8 dp above and below.
        val indicatorModifier = Modifier.padding(vertical = 8.dp).size(20.dp)
        ProgressBarDrawing.IndeterminateIndicator(2, 0, 390, 24, ThemeValues.colors(restartComposer).indicatorColor(), 0L, restartComposer, indicatorModifier)
        restartComposer.endReplaceGroup()
    } else {
        restartComposer.startReplaceGroup(-874832215)
        val spacing = 8.dp
        val textModifier = Modifier
            .padding(start = spacing)
            .padding(vertical = spacing)
            .testTag("data consumption widget selected text")
        val textStyle = ThemeValues.typography(restartComposer).bodyText
        TextComposables.Text(selectedItem, textModifier, ThemeValues.colors(restartComposer).contentColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 48, 0, 65528)
        val iconModifier = Modifier
            .padding(end = spacing)
            .graphicsLayer(rotationZ = (rotation.value as Number).toFloat())
        IconComposables.Icon(PainterResources.painterResource(R.drawable.ic_dropdown, restartComposer, 0), StringResources.stringResource(R.string.dropdown_arrow, restartComposer), iconModifier, 0L, restartComposer, 8, 8)
        restartComposer.endReplaceGroup()
    }
    // The row closes here, so the dropdown below is a sibling of the row inside the box, not a
    // child of it.
    restartComposer.endNode()

    // Reading the state here subscribes this restart scope, so opening or closing the menu
    // recomposes the dropdown.
    val expanded = isExpanded.value
    restartComposer.startReplaceGroup(-204307455)
    var dismiss = restartComposer.rememberedValue()
    if (dismiss === empty) {
        // The dismiss callback only holds the expansion state, so it is remembered once.
        dismiss = CollapseCallback(6, isExpanded)
        restartComposer.updateRememberedValue(dismiss)
    }
    restartComposer.endReplaceGroup()
    restartComposer.startReplaceGroup(-204305859)
    val actionChanged = restartComposer.changed(action)
    var select = restartComposer.rememberedValue()
    // The selection callback is rebuilt when the action changes, so a new action passed by the
    // caller is the one used.
    if (actionChanged || select === empty) {
        select = ActionLambda(10, action, isExpanded)
        restartComposer.updateRememberedValue(select)
    }
    restartComposer.endReplaceGroup()
    // The measured width and height go in through the parameters that DropdownItems names
    // horizontalPadding and elevation.
    DropdownItems(expanded, list, selectedItem, menuWidth, menuHeight, dismiss as () -> Unit, select as (Any) -> Unit, restartComposer, 196672)
    restartComposer.endNode()
    // On restart the same arguments are passed with bit 1 set in the flags, which forces the
    // function to recompose.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        DataConsumptionDropdown(list, selectedItem, action, nextComposer, i or 1)
    }
}

/**
 * Wraps the dropdown menu in AppTheme with a custom shape set; the menu content itself is built by
 * the remembered ColorPickerDialogContent3 lambda, which captures every argument.
 */
@AnnotationD
fun DropdownItems(enabled: Boolean, items: ArrayList<Any>, selectedItem: String, horizontalPadding: Float, elevation: Float, onClick: () -> Unit, onSelected: (Any) -> Unit, composer: Composer, i: Int) {
    val restartComposer = composer.startRestartGroup(1863421152)
    val shapes = ThemeValues.shapes(restartComposer)
    // The middle shape is replaced by one without rounded corners
    val squareShape = CornerShapes.rounded(0)
    // The small and large shapes keep their theme values; only the middle slot is replaced.
    val small = shapes.small
    AppThemes.AppTheme(null, null, ShapeSet(small, squareShape, shapes.large),
        ComposableLambdas.rememberComposableLambda(163120414, restartComposer, ColorPickerDialogContent3(horizontalPadding, enabled, onClick, items, elevation, onSelected, selectedItem)),
        restartComposer, 3072, 3)
    // Restarts with identical arguments and bit 1 set, as in DataConsumptionDropdown.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        DropdownItems(enabled, items, selectedItem, horizontalPadding, elevation, onClick, onSelected, nextComposer, i or 1)
    }
}
