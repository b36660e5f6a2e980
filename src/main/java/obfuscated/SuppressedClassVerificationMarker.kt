/*
 * Empty class that carries an Android lint suppression for ClassVerificationFailure.
 */
package obfuscated

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
class SuppressedClassVerificationMarker
