/*
 * Overrides convert for StatefulOperation.Base, first casting the value to StatefulOperation.
 */
package obfuscated

@AnnotationD
class StatefulOperationAdapter protected constructor() : StatefulOperation.Base(null) {
    override fun convert(value: Any?): Any? {
        value as StatefulOperation
        throw NullPointerException()
    }
}
