/*
 * Private composable that shows ProvisioningOverviewContent for an OrderStatusFragment inside a
 * full-size SettingsPage tagged for tests.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
private fun OrderStatusWebScreenContent(state: OrderStatusFragment) {
    SettingsPage(modifier = Modifier.fillMaxSize().testTag("order_status_web_screen"),
        content = { ProvisioningOverviewContent(provisioning = state) })
}
