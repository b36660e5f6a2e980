/*
 * Wraps a reflected Method for calls through MemberInvoker. The bound variant invokes it on a
 * fixed owner with all arguments. The static variant takes the call target from the first argument
 * and passes on the rest. Both run checkArguments first and copy the arguments before calling
 * Method.invoke, and both report the method's return type and no Member.
 */
package obfuscated

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Arrays

abstract class MethodInvoker(
    method: Method,
    parameters: List<Type>
) : MemberInvoker<Method> {
    /**
     * Passes an empty parameter list to the base, so parameters() returns no types for this
     * variant.
     */
    class InstanceMethodInvoker(
        method: Method,
        owner: Any?
    ) : MethodInvoker(method, emptyList()), BoundInvoker {
        @JvmField
        val owner: Any? = owner

        override fun call(args: Array<out Any?>): Any? {
            checkArguments(args)

            // A quick array copy.
            val arraycopy = Arrays.copyOf(args, args.size)

            return method.invoke(owner, *arraycopy)
        }
    }

    @GeneratedMarker
    class StaticMethodInvoker(
        method: Method,
        parameters: List<Type>
    ) : MethodInvoker(method, parameters) {
        override fun call(args: Array<out Any?>): Any? {
            checkArguments(args)

            val arrayArgument = args[0]

            // With one argument, the method runs on args[0] with no arguments; with three, args[1]
            // and args[2] are passed on.
            val newArrayArgs = if (args.size <= 1) {
                emptyArray<Any?>()
            } else {
                // The first argument is the receiver; the rest go to the method.
                ArrayUtils.sliceRange(1, args.size, args)
            }

            val arraycopy = Arrays.copyOf(newArrayArgs, newArrayArgs.size)

            return method.invoke(arrayArgument, *arraycopy)
        }
    }

    override fun getReturnType(): Type = returnClass

    /**
     * No Member is exposed, so callers get null here rather than the wrapped Method.
     */
    override fun member(): Member? = null

    override fun parameters(): List<Type> = parameters

    @JvmField
    val parameters = parameters
    @JvmField
    val returnClass: Class<*> = method.returnType
    @JvmField
    val method: Method = method
}
