/*
 * Composable that shows the login logo image with a test tag and semantics from
 * SemanticsLambdas(11). When isTablet is true it uses the small logo drawable and smaller spacing
 * values.
 */
package obfuscated

import androidx.compose.foundation.layout.g0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@Composable
fun LoginLogo(supplier: SwitchSupplier = SwitchSupplier(12)) {
    // True only when the isTablet resource is false and DeviceInfo.isDeviceTablet reports true.
    val isTablet =
        !LocalResources.current.getBoolean(R.bool.isTablet) && DeviceInfo.isDeviceTablet()

    // In the isTablet case each spacing value is one step smaller: spacingSmall and spacingMedium
    // instead of spacingMedium and spacingLarge.
    PainterImage(
        PainterResources.load(if (isTablet) R.drawable.fair_login_logo_small else R.drawable.fair_login_logo),
        null,
        SemanticsModifiers.semantics(
            g0.j(
                Modifier,
                0.0f,
                if (isTablet) AppDimens.spacing.spacingSmall else AppDimens.spacing.spacingMedium,
                0.0f,
                if (isTablet) AppDimens.spacing.spacingMedium else AppDimens.spacing.spacingLarge,
                5
            ),
            false,
            SemanticsLambdas(11)
        ).testTag("logo image"),
    )
}
