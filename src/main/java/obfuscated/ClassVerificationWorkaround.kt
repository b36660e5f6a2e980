/*
 * Empty class that declares no members and suppresses the ClassVerificationFailure lint check.
 */
package obfuscated

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure") class ClassVerificationWorkaround
