/*
 * Lists the channels a confirmation code can be requested by; SMS is the only one.
 */
package de.talvovio.meincongstar.core.network.mars.resetpassword

import androidx.annotation.Keep

@Keep
enum class ConfirmationCodeRequestType{
    SMS
}
