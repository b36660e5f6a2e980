/*
 * Converter type from a map entry of class token to serializer into a String, with no body of its
 * own.
 */
package obfuscated

@TypeMarker
class SerializerEntryFormatter : Converter<Map.Entry<ClassToken<Any>, KSerializer<Any>>, String>
