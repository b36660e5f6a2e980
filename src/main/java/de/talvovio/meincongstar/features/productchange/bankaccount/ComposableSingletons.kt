/*
 * Defines the composable lambdas used by the bank account step of a product change. They are kept
 * as single values inside nested objects, so the screen and the view reuse the same instances. One
 * lambda shows the bank account view, and the other draws the payment info toolbar.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.StringResources

// Shared composable lambdas of the bank account screen and its view.
object ComposableSingletons {
    object ProductChangeBankAccountScreenKt {
        /**
         * Root content that the screen hands to composeView.
         */
        val content: @Composable () -> Unit = {
            ProductChangeBankAccountView()
        }
    }

    object ProductChangeBankAccountViewKt {
        /**
         * Toolbar with the payment info title, drawn in the theme's primary color.
         */
        val toolbar: @Composable () -> Unit = {
            Toolbar(
                title = StringResources.stringResource(R.string.profile_payment_info_title),
                titleStyle = AppTheme.typography.titleStyle.copy(color = AppColors.palette.primary),
            )
        }
    }
}
