/*
 * Converts Kotlin reflection objects into java.lang.reflect results by casting them to their
 * implementation types and reading the Java counterparts those types hold or compute.
 */
package obfuscated

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

@ClassTag
object TypeHelper {
    @JvmStatic
    fun javaField(`this`: PropertyReference): Field? {
        val q = ReflectionImpls.asPropertyImpl(`this`)
        // The Field comes from a lazy holder, so it is produced on first access. A reference that
        // is not a property implementation yields null.
        return if (q != null) (q.javaFieldHolder as LazyValue).value as Field else null
    }

    @JvmStatic
    fun javaMethod(`this`: KotlinTypeRef): Method? {
        val impl = ReflectionImpls.asFunctionImpl(`this`)
        val caller = impl?.caller()
        val b: Member? = if (caller != null) caller.member() else null
        // A null implementation or caller gives null. So does a member that is not a Method, such
        // as a constructor.
        return if (b is Method) b else null
    }

    @JvmStatic
    fun javaType(`this`: CatalogItem): Type {
        // A CatalogItem that is not a TypeImplementation throws here. When the stored type is
        // null, a JavaTypeProvider is tried first, and then the type is computed.
        val t = (`this` as TypeImplementation).javaType()
        if (t == null) {
            if (`this` is JavaTypeProvider) {
                val provided = `this`.javaType()
                if (provided != null) {
                    return provided
                }
            }
            return TypeConversions.computeJavaType(`this`, false)
        }
        return t
    }
}
