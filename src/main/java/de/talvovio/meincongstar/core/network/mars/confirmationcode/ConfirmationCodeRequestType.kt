/*
 * Lists the two confirmation code types a ConfirmationCodeRequest can name: SMS and MTAN.
 */
package de.talvovio.meincongstar.core.network.mars.confirmationcode

import androidx.annotation.Keep

@Keep
enum class ConfirmationCodeRequestType {
    SMS,
    MTAN
}
