/*
 * Yields a serializer for a class on demand: FixedSerializer ignores the type argument serializers
 * and returns its stored one, while ProvidedSerializer passes them to its provider.
 */
package obfuscated

import kotlinx.serialization.KSerializer

/**
 * A factory which provides serializer instances for regular, non-generic KClasses
 * or for generic class with their type arguments
 */
sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    class FixedSerializer(val serializer: KSerializer<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return serializer
        }
        // Two FixedSerializers wrapping equal serializers compare equal; ProvidedSerializer keeps
        // identity equality.
        override fun equals(other: Any?): Boolean = other is FixedSerializer && other.serializer == serializer
        override fun hashCode(): Int = serializer.hashCode()
    }

    class ProvidedSerializer(val provider: (List<KSerializer<*>>) -> KSerializer<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return provider(typeArgumentsSerializers)
        }
    }
}
