/*
 * Draws a bordered selector that shows the chosen string with an arrow, or a small spinner while
 * the item list is empty, and opens a menu of every item beneath it. DropDown holds the open flag
 * and the measured size of its outer box, and hands that size to DropDownMenu so the popup matches
 * the box's width and each row matches its height. A pick goes to the caller's onItemClick and
 * then closes the menu. DropDown keeps no copy of the selection, so the shown text changes only
 * when the caller passes a new selectedItem.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.ComposeMainTheme

@Composable
fun DropDown(
    items: List<String>,
    selectedItem: String,
    onItemClick: (String) -> Unit
) {
    // Set to true only by a tap while items exist; cleared by a dismiss or a pick.
    var expanded by remember { mutableStateOf(false) }
    // Pixel size of the outer box, zero until the first layout pass reports it, so the menu width
    // and item height start at 0 dp.
    var rowSize by remember { mutableStateOf(Size.Zero) }

    // show progress indicator if the list contains no item
    val waitingForData = items.isEmpty()

    val density = LocalDensity.current
    // Pixels become dp through the current density, e.g. a 720 px wide box at density 2.0 gives a
    // 360 dp wide menu.
    val dropDownWidth = with(density) { rowSize.width.toDp() }
    val dropDownHeight = with(density) { rowSize.height.toDp() }
    // Animates the arrow's rotation toward 180 degrees while open and back to 0 when closed, so it
    // flips instead of jumping.
    val degrees by animateFloatAsState(targetValue = if (expanded) 180f else 0f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = MaterialTheme.colors.primary)
            .onGloballyPositioned { coordinates ->
                rowSize = coordinates.size.toSize()
            }
            .testTag("data consumption widget contract dropdown menu")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A tap sets the flag rather than toggling it, and taps on an empty list keep
                    // the menu closed.
                    expanded = !waitingForData
                },
            horizontalArrangement = if (waitingForData) Arrangement.Center else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner replaces both the text and the arrow, and the Center arrangement above
            // keeps it in the middle of the row.
            if (waitingForData) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .size(20.dp),
                    color = MaterialTheme.colors.secondary,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = selectedItem,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .padding(vertical = 8.dp)
                        .testTag("data consumption widget selected text"),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body1
                )

                Icon(
                    painter = painterResource(R.drawable.ic_dropdown),
                    contentDescription = stringResource(R.string.dropdown_arrow),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .graphicsLayer(rotationZ = degrees)
                )
            }
        }

        // Sitting inside the Box anchors the popup to it, and the box height passed here makes
        // each menu row as tall as the closed selector.
        DropDownMenu(
            expanded = expanded,
            items = items,
            selectedItem = selectedItem,
            width = dropDownWidth,
            itemHeight = dropDownHeight,
            onDismiss = { expanded = false }
        ) { selectedItem ->
            onItemClick(selectedItem)
            // Runs after the caller's callback, so the menu closes after every pick, including a
            // pick of the item that is already selected.
            expanded = false
        }
    }
}

@Composable
private fun DropDownMenu(
    expanded: Boolean,
    items: List<String>,
    selectedItem: String,
    width: Dp,
    itemHeight: Dp,
    onDismiss: () -> Unit,
    onItemClick: (String) -> Unit
) {
    // Material's menu surface takes the theme's medium shape, so this override gives square
    // corners to this menu only.
    ComposeMainTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(0.dp))
    ) {
        // The offset of -1 dp lifts the menu so its top border lies over the box's bottom border
        // rather than drawing a 2 dp line.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .width(width)
                .border(width = 1.dp, color = MaterialTheme.colors.primary)
                .background(colorResource(R.color.widget_config_drop_down_background)),
            offset = DpOffset(0.dp, (-1).dp)
        ) {
            // The index feeds the test tags, so tags follow list position, not item text.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = { onItemClick(item) },
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .height(itemHeight)
                        .testTag("dropdown menu item $index"),
                    contentPadding = PaddingValues(0.dp, 0.dp)
                ) {
                    // With zero content padding, filling the row's height and aligning CenterStart
                    // centres the text vertically within itemHeight.
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The highlight compares strings, so if the list holds the same string
                        // twice, both copies are shown as selected.
                        Text(
                            text = item,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .testTag("dropdown menu item text $index"),
                            color = if (item == selectedItem) {
                                MaterialTheme.colors.primaryVariant
                            } else {
                                MaterialTheme.colors.primary
                            },
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
