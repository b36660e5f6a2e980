package de.talvovio.meincongstar.core.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize


import obfuscated.AppTheme

/**
 * 
 * Composable function that represents a dropdown component.
 * 
 * This function displays a dropdown component that allows users to select one item from a list of items.
 * It displays the selected item text and an arrow icon that rotates when the dropdown is opened.
 * While the list of items is empty, a progress indicator is shown instead and the dropdown can't be opened.
 * When the user clicks on the dropdown, it displays a menu with the list of items.
 * 
 * Parameters:
 * - items: A list of items to display in the dropdown menu.
 * - selectedItem: The currently selected item.
 * - onItemClick: A lambda function that is called when the user clicks on an item in the dropdown menu.
 * 
 * remarks: This function uses the following:
 * - The dropdown component is implemented using a [Box] component that contains a row with the selected item text and arrow icon.
 * - The arrow icon rotates when the dropdown is opened using an animated value.
 * - The menu is implemented using a DropdownMenu component that displays the list of items.
 * - When the user clicks on an item, the lambda function is called and the dropdown is closed.
 * - The size of the dropdown component is measured and used as the menu width and the menu item height.
 **/
@Composable
fun DropDown(items: List<String>, selectedItem: String, onItemClick: (Int) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    var rowSize by remember { mutableStateOf(Size.Zero) }
    // An empty list is treated as still loading: the spinner replaces the text and arrow and the
    // menu cannot be opened.
    val waitingForData = items.isEmpty()

    val width = with(LocalDensity.current) { rowSize.width.toDp() }
    val height = with(LocalDensity.current) { rowSize.height.toDp() }

    // Animates between 0 and 180 degrees, turning the arrow upside down while the menu is open and
    // back when it closes.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.tobbaccoBrown, RectangleShape)
            .onGloballyPositioned { layoutCoordinates ->
                rowSize = layoutCoordinates.size.toSize()
            }
            .testTag("data consumption widget contract dropdown menu")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Assigning rather than toggling means a click on an empty list always keeps
                    // the menu closed. A click while open also sets true, and closing is left to
                    // onDismiss or an item click.
                    expanded = !waitingForData
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (waitingForData) Arrangement.Center else Arrangement.SpaceBetween
        ) {
            if (waitingForData) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .size(20.dp),
                    color = AppTheme.colors.loadingIndicator,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = selectedItem,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .padding(vertical = 8.dp)
                        .testTag("data consumption widget selected text"),
                    color = AppTheme.colors.tobbaccoBrown,
                    style = AppTheme.typography.bodyLarge
                )
                Icon(
                    painter = painterResource(de.talvovio.meincongstar.R.drawable.ic_dropdown),
                    contentDescription = stringResource(de.talvovio.meincongstar.R.string.dropdown_arrow),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .rotate(rotation)
                )
            }
        }
        // The measured size is passed as plain dp numbers: width sets the menu width and height
        // sets each item's height, so the menu rows match the closed field. Before the first
        // layout pass both are zero, which only matters if the menu could open before measuring.
        DropDownMenu(
            expanded = expanded,
            items = items,
            selectedItem = selectedItem,
            width = width.value,
            itemHeight = height.value,
            onDismiss = { expanded = false },
            onItemClick = {
                onItemClick(it)
                expanded = false
            },
        )
    }
}

@Composable
fun DropDownMenu(
    expanded: Boolean,
    items: List<String>,
    selectedItem: String,
    width: Float,
    itemHeight: Float,
    onDismiss: () -> Unit,
    onItemClick: (Int) -> Unit,
) {
    // The menu is shown with square corners
    MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(0))) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .width(width.dp)
                .border(1.dp, AppTheme.colors.tobbaccoBrown, RectangleShape)
                .background(
                    color = colorResource(de.talvovio.meincongstar.R.color.widget_config_drop_down_background),
                    shape = RectangleShape
                ),
            offset = DpOffset(0.dp, (-1).dp)
        ) {
            // The index, not the text, is reported on click, so callers resolve the choice by
            // position in items even when labels repeat.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = { onItemClick(index) },
                    modifier = Modifier
                        .background(color = AppTheme.colors.surface, shape = RectangleShape)
                        .height(itemHeight.dp)
                        .testTag("dropdown menu item $index"),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // The box fills the forced item height so the text is vertically centered
                    // within it.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = item,
                            color = when (item) {
                                // Items are matched to the selection by text, so duplicate labels
                                // are all highlighted when one of them is selected.
                                selectedItem -> {
                                    AppTheme.colors.selection
                                }

                                else -> AppTheme.colors.tobbaccoBrown
                            },
                            style = AppTheme.typography.bodyLarge,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .testTag("dropdown menu item text $index"),
                        )
                    }
                }
            }
        }
    }
}
