package de.talvovio.meincongstar.shared.util

/**
 * Indicates that the class this annotation is applied to needs to be open.
 */
annotation class Open
