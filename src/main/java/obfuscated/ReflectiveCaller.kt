/*
 * Wraps another reflective Caller so that Kotlin value-class arguments and results cross into the
 * JVM in their underlying form. At construction it builds a ParameterPlan from the function
 * descriptor: which argument slots to unbox, the unbox methods for each slot, and an optional
 * box-impl method for the result. It also checks the expected argument count against the caller's
 * arity. call unboxes or flattens the arguments by that plan, delegates, then boxes the result.
 * The nested caller builds value-class instances through their static constructor-impl and
 * box-impl methods.
 */
package obfuscated

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max

@KotlinMarker
internal class ReflectiveCaller<M : Member>(
    caller: Caller<M>,
    descriptor: FunctionDescriptor,
    private val isDefault: Boolean,
) : Caller<M> {
    // A bound static caller whose receiver needs multi-field flattening is called with the receiver's components.
    val caller: Caller<*> = if (caller is Callers.MethodCaller.BoundStatic) {
        val receiverType = (descriptor.extensionReceiverParameter ?: descriptor.dispatchReceiverParameter)?.type
        if (receiverType != null && needsMultiFieldFlattening(receiverType) &&
            (!isDefault || descriptor.valueParameters.any { it.declaresDefaultValue() })
        ) {
            val receiverUnboxMethods = multiFieldUnboxMethods(asSimpleType(receiverType))!!
            // Components are read from the bound receiver once, here, by invoking each unbox
            // method on it. The new caller then holds them for every call.
            val receiverComponents = receiverUnboxMethods.map { it.invoke(caller.boundReceiver) }.toTypedArray()
            Callers.MethodCaller.BoundStaticMultiField(caller.method as Method, receiverComponents)
        } else {
            caller
        }
    } else {
        caller
    }

    @Suppress("UNCHECKED_CAST")
    override val member: M? = this.caller.member as M?

    override val parameterTypes: List<Type>
        get() = caller.parameterTypes

    /**
     * Computed once at construction. Building it throws ReflectionInternalError when a box-impl
     * method is missing or when the argument count disagrees with the caller's arity.
     */
    private val parameterInfo: ParameterPlan = run {
        val returnType = descriptor.returnType!!
        // Yields the static box-impl method used to wrap the raw result, or null when the result
        // is left unboxed.
        val boxMethod: Method? = run box@{
            if (descriptor.isSuspend) {
                val underlying = underlyingType(returnType)
                val unboxedType = if (underlying != null) {
                    typeSubstitutorFor(returnType).substitute(underlying, Variance.INVARIANT)
                } else {
                    null
                }
                // No box method when a suspend function's unboxed return type is nullable.
                if (unboxedType != null && isNullableType(unboxedType)) {
                    return@box null
                }
            }
            val inlineClass = inlineClassOf(returnType)
            if (inlineClass != null) {
                try {
                    // box-impl is matched by its single parameter type, which is the return type
                    // of the inline class's unbox method.
                    inlineClass.getDeclaredMethod("box-impl", unboxMethodOf(inlineClass, descriptor)!!.returnType)
                } catch (e: NoSuchMethodException) {
                    throw ReflectionInternalError("No box method found in inline class: $inlineClass (calling $descriptor)")
                }
            } else {
                null
            }
        }

        // Getters of the underlying property get no argument unboxing: the plan has an empty range
        // and only the box method.
        if (isUnderlyingPropertyGetter(descriptor)) {
            ParameterPlan(IntRange.EMPTY, arrayOfNulls<List<Method>>(0), boxMethod)
        } else {
            val currentCaller = this.caller
            // shift maps a Kotlin parameter index to an argument index. An unbound member of an
            // ordinary class has its receiver in argument 0 but not in kotlinParameterTypes, so
            // shift is 1. A bound static call has the receiver in kotlinParameterTypes but not
            // among the arguments, so shift is -1.
            val shift = when {
                currentCaller is Callers.MethodCaller.BoundStatic ||
                    currentCaller is Callers.MethodCaller.BoundStaticMultiField -> -1
                descriptor is ConstructorDescriptor -> if (currentCaller is BoundCaller) -1 else 0
                descriptor.dispatchReceiverParameter != null && currentCaller !is BoundCaller ->
                    if (isValueClass(descriptor.containingDeclaration)) 0 else 1
                else -> 0
            }
            // For a multi-field bound receiver, all its flattened components are bound, so the
            // count subtracts that many slots instead of one.
            val callerShift = if (currentCaller is Callers.MethodCaller.BoundStaticMultiField) {
                -currentCaller.receiverComponents.size
            } else {
                shift
            }
            val callerMember = currentCaller.member

            // The receiver-like type comes first (extension receiver, outer class of an inner
            // constructor, or value-class receiver), then the value parameters.
            val kotlinParameterTypes = ArrayList<KotlinType>()
            val extensionReceiverType = descriptor.extensionReceiverParameter?.type
            if (extensionReceiverType != null) {
                kotlinParameterTypes.add(extensionReceiverType)
            } else if (descriptor is ConstructorDescriptor) {
                val constructedClass = descriptor.constructedClass
                if (constructedClass.isInner) {
                    kotlinParameterTypes.add((constructedClass.containingDeclaration as ClassDescriptor).defaultType)
                }
            } else {
                val containingDeclaration = descriptor.containingDeclaration
                if (containingDeclaration is ClassDescriptor && ValueClassFilter(containingDeclaration)) {
                    val declaringClass = callerMember?.declaringClass
                    // Nullable receiver type when the member is declared outside a value class.
                    if (declaringClass != null && !declaringClass.kotlin.isValue) {
                        kotlinParameterTypes.add(makeNullable(containingDeclaration.defaultType))
                    } else {
                        kotlinParameterTypes.add(containingDeclaration.defaultType)
                    }
                }
            }
            descriptor.valueParameters.mapTo(kotlinParameterTypes) { it.type }

            // One default-mask slot per 32 flattened parameters, plus the trailing marker.
            val defaultMaskCount = if (isDefault) {
                (kotlinParameterTypes.sumOf { multiFieldUnboxMethods(asSimpleType(it))?.size ?: 1 } + 31) / 32 + 1
            } else {
                0
            }
            // Example: isDefault with 33 flattened parameters gives (33 + 31) / 32 + 1 = 3 mask
            // slots. A suspend function adds one slot for the continuation, making 4.
            val extraArgumentsCount = (if (descriptor.isSuspend) 1 else 0) + defaultMaskCount
            val flattenedCount = kotlinParameterTypes.sumOf { multiFieldUnboxMethods(asSimpleType(it))?.size ?: 1 }
            val expectedArgumentsCount = flattenedCount + callerShift + extraArgumentsCount
            if (arity(this@ReflectiveCaller) != expectedArgumentsCount) {
                throw ReflectionInternalError(
                    "Inconsistent number of parameters in the descriptor and Java reflection object: " +
                        "${arity(this@ReflectiveCaller)} != $expectedArgumentsCount\nCalling: $descriptor\n" +
                        "Parameter types: ${currentCaller.parameterTypes})\nDefault: $isDefault"
                )
            }

            // Example: an unbound member of an ordinary class with two value parameters has shift
            // 1 and range 1 until 3. A bound static extension with one value parameter has shift
            // -1 and range 0 until 1.
            val argumentRange = max(shift, 0) until (kotlinParameterTypes.size + shift)
            val unboxMethods = arrayOfNulls<List<Method>>(expectedArgumentsCount)
            for (i in 0 until expectedArgumentsCount) {
                // Slots inside the range get the multi-field unbox methods, else a single
                // inline-class unbox method, else null. Slots outside the range stay null and pass
                // through unchanged.
                unboxMethods[i] = if (i in argumentRange) {
                    val type = asSimpleType(kotlinParameterTypes[i - shift])
                    multiFieldUnboxMethods(type)
                        ?: inlineClassOf(type)?.let { inlineClass ->
                            unboxMethodOf(inlineClass, descriptor)?.let { listOf(it) }
                        }
                } else {
                    null
                }
            }
            ParameterPlan(argumentRange, unboxMethods, boxMethod)
        }
    }

    /**
     * Maps each argument index to the slots it fills in the flattened call. Example: with a
     * BoundStatic caller and entries needing 2 and 1 slots, the ranges are 0 until 1 for the
     * receiver, then 1 until 3 and 3 until 4.
     */
    private val parameterRanges: Array<IntRange> = buildList {
        val boundCaller = this@ReflectiveCaller.caller
        var offset = when (boundCaller) {
            is Callers.MethodCaller.BoundStaticMultiField -> boundCaller.receiverComponents.size
            is Callers.MethodCaller.BoundStatic -> 1
            else -> 0
        }
        if (offset > 0) {
            add(0 until offset)
        }
        for (methods in parameterInfo.unboxMethods) {
            val end = (methods?.size ?: 1) + offset
            add(offset until end)
            offset = end
        }
    }.toTypedArray()

    private val hasMultiSlotParameters: Boolean =
        parameterInfo.argumentRange.any { (parameterInfo.unboxMethods[it]?.size ?: 0) > 1 }

    /**
     * Indices past the table continue one slot each after its last slot. With ranges 0..0 and
     * 1..2, index 2 gives 3..3 and index 3 gives 4..4. An empty table returns index..index.
     */
    fun getParameterRange(index: Int): IntRange {
      return if (index in parameterRanges.indices) {
          parameterRanges[index]
      } else if (parameterRanges.isEmpty()) {
          index..index
      } else {
          val tail = index - parameterRanges.size
          (parameterRanges.last().last + 1 + tail).let { it..it }
      }
    }

    override fun call(args: Array<Any?>): Any? {
        var callArgs = args

        val plan = parameterInfo
        val range = plan.argumentRange
        val unboxMethods = plan.unboxMethods
        if (!range.isEmpty()) {
            // When some argument expands into several components, a longer array is built.
            // Arguments before the range are copied, each argument in range is expanded by its
            // unbox methods, and the rest are copied.
            if (hasMultiSlotParameters) {
                val flattenedArgs = ArrayList<Any?>(callArgs.size)
                for (i in 0 until range.first) {
                    flattenedArgs.add(callArgs[i])
                }
                for (i in range.first..range.last) {
                    val methods = unboxMethods[i]
                    val arg = callArgs[i]
                    if (methods != null) {
                        for (method in methods) {
                            // A null argument expands to the default value of each component's
                            // type.
                            flattenedArgs.add(if (arg != null) method.invoke(arg) else DefaultValues.of(method.returnType))
                        }
                    } else {
                        flattenedArgs.add(arg)
                    }
                }
                for (i in (range.last + 1)..callArgs.lastIndex) {
                    flattenedArgs.add(callArgs[i])
                }
                callArgs = flattenedArgs.toTypedArray()
            } else {
                // Otherwise the array keeps its length. Each unboxable argument is replaced by its
                // single unboxed value, or by the type's default value when null.
                val unboxedArgs = arrayOfNulls<Any?>(callArgs.size)
                for ((index, arg) in callArgs.withIndex()) {
                    var value = arg
                    if (index in range) {
                        val methods = unboxMethods[index]
                        if (methods != null) {
                            val method = methods.first()
                            value = if (value != null) method.invoke(value) else DefaultValues.of(method.returnType)
                        }
                    }
                    unboxedArgs[index] = value
                }
                callArgs = unboxedArgs
            }
        }

        val result = caller.call(callArgs)
        // A suspended call returns the COROUTINE_SUSPENDED marker, which is passed back without
        // boxing.
        if (result !== COROUTINE_SUSPENDED) {
            val method = plan.boxMethod
            if (method != null) {
                val boxed = method.invoke(null, result)
                // If box-impl returns null, the raw result is returned instead.
                if (boxed != null) {
                    return boxed
                }
            }
        }

        return result
    }

    override val returnType: Type
        get() = caller.returnType

    /**
     * argumentRange and unboxMethods are indexed by argument position before flattening; boxMethod
     * is static and takes the raw result.
     */
    class ParameterPlan(
        @JvmField val argumentRange: IntRange,
        @JvmField val unboxMethods: Array<List<Method>?>,
        @JvmField val boxMethod: Method?,
    )

    @KotlinMarker
    class InlineClassConstructorCaller(
        descriptor: FunctionDescriptor,
        container: ClassContainer,
        constructorDesc: String,
        valueParameters: List<ValueParameter>,
    ) : Caller<Member?> {
        /**
         * Both are static methods looked up by JVM descriptor; if either is absent, the !! throws
         * a NullPointerException at construction.
         */
        val constructorImpl: Method = container.findMethod("constructor-impl", constructorDesc)!!
        /**
         * box-impl takes the same parameters but returns the class itself. So the constructor
         * descriptor's trailing V is replaced with the class descriptor; for example, (I)V becomes
         * (I) followed by that descriptor.
         */
        val boxImpl: Method =
            container.findMethod("box-impl", constructorDesc.removeSuffix("V") + jvmDescriptor(container.jClass))!!
        val unboxMethods: List<List<Method>?> = valueParameters.map { parameter ->
            val type = asSimpleType(parameter.type)
            multiFieldUnboxMethods(type)
                ?: inlineClassOf(type)?.let { inlineClass ->
                    unboxMethodOf(inlineClass, descriptor)?.let { listOf(it) }
                }
        }
        /**
         * Each value parameter contributes its unbox methods' return types, or its own Java class
         * when it is not unboxed. Flattened, these form parameterTypes.
         */
        val parameterTypesByArgument: List<List<Class<*>>> = valueParameters.mapIndexed { index, parameter ->
            val classDescriptor = parameter.type.typeConstructor.declarationDescriptor as ClassDescriptor
            unboxMethods[index]?.map { it.returnType } ?: listOf(DefaultValues.javaClassOf(classDescriptor)!!)
        }
        override val parameterTypes: List<Type> = parameterTypesByArgument.flatten()

        override val member: Member?
            get() = null

        /**
         * Each argument is replaced by the results of its unbox methods, or kept as is, giving one
         * flat array for both static calls.
         */
        override fun call(args: Array<Any?>): Any? {
            val processedArgs = args.zip(unboxMethods).flatMap { (value, methods) ->
                methods?.map { method -> method.invoke(value) } ?: listOf(value)
            }.toTypedArray()

            // constructor-impl runs first with the flattened arguments and its result is unused.
            // box-impl then builds the returned instance from the same arguments.
            constructorImpl.invoke(null, *processedArgs)
            return boxImpl.invoke(null, *processedArgs)
        }

        override val returnType: Type
            get() = boxImpl.returnType
    }
}
