/*
 * Maps every Status value to a StateDot in the active, inactive or pending-inactive color. Only
 * ordered, activation-requested and dispatched get an outline dot.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.main.mars.Status.*

/**
 * Displays a status dot based on product status.
 */
@Composable
public fun StateDotComposable(status: Status, modifier: Modifier) {
  when (status) {
    // These early statuses share ACTIVE's color but pass filled = false. The other branches leave
    // filled at StateDot's default.
    ORDERED, ACTIVATION_REQUESTED, DISPATCHED -> StateDot(
      modifier = modifier,
      color = colorResource(R.color.option_status_active),
      filled = false,
    )

    ACTIVE -> StateDot(
      color = colorResource(R.color.option_status_active), modifier = modifier
    )

    REJECTED, BLOCKED, INACTIVE, TERMINATED, CANCELED, NOT_AVAILABLE, DEFECT -> StateDot(
      color = colorResource(R.color.option_status_inactive), modifier = modifier
    )

    // Statuses such as COMPLETED, EXPORTED and ABORTED fall here rather than in the inactive
    // group, so they get the pending-inactive color.
    BLOCK_REQUESTED, DEACTIVATION_REQUESTED, TERMINATION_PLACED, UNBLOCKING_REQUESTED, CANCELLATION_PLACED, EXPORTED, COMPLETED, CONTRACT_MIGRATED, ABORTED -> StateDot(
      color = colorResource(R.color.option_status_pending_inactive), modifier = modifier
    )
  }
}
