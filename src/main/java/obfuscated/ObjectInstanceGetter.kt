/*
 * Returns the singleton instance behind a class model by reflection, or null when its descriptor
 * is not an object kind.
 */
package obfuscated

import java.lang.reflect.Field

internal open class ObjectInstanceGetter(val data: KClassModel.ClassData, val kClass: KClassModel) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val fieldName: Field
        val serialDescriptor = data.descriptor()
        val kind = serialDescriptor.classKind()
        return if (kind != ClassKindType.OBJECT) {
            null
        } else {
            val x = serialDescriptor.isCompanionObject()
            // A companion object that is not mapped is read from a static field on the enclosing
            // class named after the descriptor. Every other object uses its own static INSTANCE
            // field.
            if (x && !CompanionObjects.isMappedCompanion(serialDescriptor)) {
                fieldName = kClass.jClass.enclosingClass.getDeclaredField(serialDescriptor.name.asText())
            } else {
                fieldName = kClass.jClass.getDeclaredField("INSTANCE")
            }
            // Static fields are read with a null receiver, and a null value fails the cast to Any.
            val get = fieldName.get(null) as Any
            return get
        }
    }
}
