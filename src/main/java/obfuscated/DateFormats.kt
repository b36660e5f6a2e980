package obfuscated

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared timestamp format.
 */
class DateFormats {
    companion object {
        /**
         * One shared SimpleDateFormat is not thread safe; concurrent parse or format calls need
         * outside locking. The pattern writes a literal Z and sets no time zone.
         */
        val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
    }
}
