/*
 * Draws a small promotion badge: the promotion_title string in 11sp body1 text, with the
 * background and on_background colors swapped so the badge appears inverted against the screen.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.R

@Composable
fun PromotionalView(modifier: Modifier) {

    Box(modifier) {
        // Background comes before padding in the modifier chain, so the filled color also covers
        // the 8dp and 4dp insets around the text.
        Text(
            modifier = Modifier
                .background(colorResource(R.color.on_background))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = stringResource(R.string.promotion_title),
            color = colorResource(R.color.background),
            style = MaterialTheme.typography.body1.copy(
                fontSize = 11.sp
            )
        )
    }
}
