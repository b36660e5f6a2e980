/*
 * Provides the Compose content for the add-bank-account top-up screen by rendering
 * TopUpAddBankAccountView.
 */
package de.talvovio.meincongstar.features.topup.addbankaccount

import androidx.compose.runtime.Composable

val topUpAddBankAccountComposable: @Composable () -> Unit = {
    TopUpAddBankAccountView()
}
