/*
 * Base type whose subclasses each supply a RecordContent value.
 */
package obfuscated

abstract class AbstractRecord {
    abstract val content: RecordContent

    companion object
}
