/*
 * Builds a StableLabelKey from the name and the serializer wrapped in NodeWrapper.
 */
package obfuscated

fun create(name: String?, primitiveSerializer: KSerializer<*>): StableLabelKey =
    StableLabelKey(name, NodeWrapper(primitiveSerializer))
