/*
 * Composable that shows settings entries as link cards inside a full-width, padded, vertically
 * scrollable column. Clicking an entry passes its destination ID to onSettingsClick. The app and
 * push entries always appear, and a communication entry is added only when the state's flag is
 * set.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun SettingsContent(onSettingsClick: (contentIdRes: Int) -> Unit, state: ContractCardSlotHolder) {
  // Base entries in display order. Each test tag identifies its card in UI tests, and each onClick
  // captures the fragment ID to report.
  val initialValue: List<ListCardItem> = listOf(
    ListCardItem(titleId = R.string.app_settings_title, iconId = R.drawable.ic_arrow_button, testTag = "app settings", onClick = { onSettingsClick(R.id.appSettingsFragment) }),
    ListCardItem(titleId = R.string.settings_push_notification_enabled_switch_title, iconId = R.drawable.ic_arrow_button, testTag = "push settings", onClick = { onSettingsClick(R.id.pushSettingsFragment) })
  )
  // List plus returns a new list with the communication entry appended last. With the flag set
  // there are three entries; without it, only the two base entries show.
  val items: List<ListCardItem> = if (state.showCommunicationSettings) {
    initialValue + ListCardItem(
      titleId = R.string.profile_communication_settings_title,
      iconId = R.drawable.ic_arrow_button,
      testTag = "communication settings",
      onClick = { onSettingsClick(R.id.communicationFragment) }
    )
  } else {
    initialValue
  }

  // Both horizontal and vertical padding come from the shared spacing values, so the layout
  // follows the app-wide dimensions.
  val spacing = AppDimens.spacing

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = spacing.horizontalPadding, vertical = spacing.verticalPadding)
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.Start
  ) {
    // Entries are passed as an immutable list, in the order built above.
    LinkSections.showVisibleLinks(items.toImmutableList())
  }
}
