package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DottedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray
) {

    // The caller's modifier is applied before the fixed height and full width.
    Box(
        modifier
            .height(height = 1.dp)
            .fillMaxWidth()
            .background(color, DottedShape())
    )

}
