/*
 * Draws a fixed loading placeholder made of shimmering boxes with hard-coded dp sizes and no
 * parameters or state. The boxes sit in stacked columns: two header bars, a wide block, three
 * short lines and a rounded button shape. Each group decides its own horizontal placement, so the
 * pieces do not share one left edge.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.ui.components.SpacerColumn
import de.talvovio.meincongstar.core.ui.skeleton.shimmer

@Composable
fun MessageBoardDetailViewSkeleton() {
    // Centering here moves only children narrower than the screen. The first inner column fills
    // the full width, so its contents stay at the start.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This column uses the default start alignment, so the 220dp and 260dp bars sit flush
        // left.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            SpacerColumn(24.dp)
            Box(
                modifier = Modifier
                    .size(220.dp, 40.dp)
                    .shimmer()
            )
            SpacerColumn(24.dp)
            Box(
                modifier = Modifier
                    .size(260.dp, 20.dp)
                    .shimmer()
            )
            SpacerColumn(32.dp)
            // The width is the parent width minus 80dp of padding. For example, on a 360dp-wide
            // screen the block is 280dp wide and 140dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .height(140.dp)
                    .shimmer(isFullWidth = true)
            )
        }
        // The 40dp start padding combines with centering. On a 360dp screen the usable width is
        // 320dp, so the 240dp line starts 80dp from the edge and the 170dp line starts 115dp from
        // the edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerColumn(32.dp)

            // The Row is only as wide as its one box, so its position comes from the parent
            // column's centering.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(240.dp, 16.dp)
                        .shimmer()
                )
            }

            // Lines are 16dp tall with 14dp gaps between them.
            SpacerColumn(14.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(170.dp, 16.dp)
                        .shimmer()
                )
            }

            SpacerColumn(14.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(220.dp, 16.dp)
                        .shimmer()
                )
            }
        }

        SpacerColumn(32.dp)

        // This column is full-width with start alignment, so the 280x48dp button placeholder sits
        // at the left even though the outer column centers its children.
        Column(
            Modifier.fillMaxWidth()
        ) {
            // A 32dp corner radius on a 48dp-high box gives strongly rounded ends.
            Box(
                modifier = Modifier
                    .size(280.dp, 48.dp)
                    .shimmer(shape = RoundedCornerShape(32.dp))
            )
        }
    }

}
