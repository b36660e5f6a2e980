/*
 * Declares an empty marker-annotated class with the ClassVerificationFailure lint check
 * suppressed.
 */
package obfuscated

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
@ClassMarker
class StubAnnotatedA {
}
