/*
 * Lists the two request types, SMS and MTAN, that OtpRequest can carry.
 */
package de.talvovio.meincongstar.core.network.mars.otp

import androidx.annotation.Keep

@Keep
enum class OtpRequestType {
    SMS,
    MTAN
}
