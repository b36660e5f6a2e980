/*
 * Empty class that carries a lint suppression for ClassVerificationFailure; no members.
 */
package obfuscated

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
class LintSuppressions
