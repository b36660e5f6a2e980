package obfuscated

import androidx.annotation.Keep

/** Does nothing. */
@Keep
class NoopMarker
