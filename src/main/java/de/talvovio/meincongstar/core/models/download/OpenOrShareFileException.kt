/*
 * Data-class exception that holds only a message and has no cause attached.
 */
package de.talvovio.meincongstar.core.models.download

data class OpenOrShareFileException(val msg: String): Exception(msg)
