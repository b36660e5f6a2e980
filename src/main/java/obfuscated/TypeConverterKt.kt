/*
 * Finds a serializer for a Kotlin type in two passes: first cached lookups keyed by class and
 * argument types, then a fresh search of class, contextual and polymorphic serializers. A result
 * from the second pass is wrapped as nullable for nullable types. Null means nothing matched.
 */
package obfuscated

internal fun SerializersModule.serializerForType(type: KType, strictArguments: Boolean): KSerializer<*>? {
    val rootClass = TypeClassResolver.classOf(type)
    val isNullable = type.isMarkedNullable
    val typeArguments = type.arguments.map { projection ->
        val argumentType = projection.type
        // Star projections have no type, so any one of them makes requireNotNull throw
        // IllegalArgumentException.
        requireNotNull(argumentType) { "Star projections in type arguments are not allowed, but had $argumentType" }
    }

    // Cached serializers are tried first.
    val cachedSerializer = if (typeArguments.isEmpty()) {
        // An interface with a registered contextual serializer skips the cache entirely.
        if (!ClassChecks.isInterface(rootClass) || getContextual(rootClass, emptyList()) == null) {
            if (isNullable) {
                SerializerCaches.nullableSerializers.get(rootClass)
            } else {
                SerializerCaches.serializers.get(rootClass)
            }
        } else {
            null
        }
    } else if (!hasInterfaceContextualSerializers) {
        val result = if (!isNullable) {
            SerializerCaches.parametrizedSerializers.get(rootClass, typeArguments)
        } else {
            SerializerCaches.nullableParametrizedSerializers.get(rootClass, typeArguments)
        }
        // A failed cached lookup becomes null here instead of throwing.
        result.getOrNull()
    } else {
        null
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }

    val serializer = if (typeArguments.isEmpty()) {
        SerializerLookup.classSerializer(rootClass)
            ?: getContextual(rootClass, emptyList())
            ?: if (ClassChecks.isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    } else {
        // If any argument serializer cannot be found, the whole lookup returns null.
        // strictArguments is passed through unchanged.
        val argumentSerializers = SerializerLookup.argumentSerializers(this, typeArguments, strictArguments)
            ?: return null
        SerializerLookup.parametrizedSerializer(rootClass, argumentSerializers, TypeArgumentsLambda(0, typeArguments))
            ?: getContextual(rootClass, argumentSerializers)
            ?: if (ClassChecks.isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    }
    if (serializer != null) {
        if (isNullable) {
            return SerializerWrappers.nullable(serializer)
        }
        return serializer
    }
    return null
}
