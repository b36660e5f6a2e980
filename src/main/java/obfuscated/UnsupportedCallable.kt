/*
 * Describes a callable with no parameters, a void return type and no reflective member; every call
 * throws UnsupportedOperationException instead of invoking anything.
 */
package obfuscated

import java.lang.reflect.Member
import java.lang.reflect.Type

object UnsupportedCallable : ReflectionCaller {
        override val parameterTypes: List<Type>
            get() = emptyList()

        override val returnType: Type
            get() = Void.TYPE

        override val member: Member?
            get() = null

        override fun call(args: Array<*>): Any? {
            throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
        }
    }
