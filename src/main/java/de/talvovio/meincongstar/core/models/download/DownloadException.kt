/*
 * Data-class exception that keeps a download error message and an optional cause.
 */
package de.talvovio.meincongstar.core.models.download

data class DownloadException(val msg: String, override val cause: Exception?) : Exception(msg, cause)
