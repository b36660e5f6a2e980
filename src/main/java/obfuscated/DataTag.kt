/*
 * Holds one log tag, built once through WorkManager's Logger.tagWithPrefix from "Data".
 */
package obfuscated

import androidx.work.Logger

object DataTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("Data")
}
