package de.talvovio.meincongstar.features.resetpassword

import de.talvovio.meincongstar.core.network.MarsError

/**
 * Raised if too many wrong password attempts occured.
 */
internal data class BruteForceProtectionError(
  val bfMessage: String?,
  val bfErrorCode: String,
  private val bfErrorReason: String?
) : MarsError(bfMessage, bfErrorCode, bfErrorReason)
