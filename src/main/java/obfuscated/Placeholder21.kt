/*
 * Empty public class whose only annotation is DataClassAnnotation, without members.
 */
package obfuscated

@DataClassAnnotation
class Placeholder21
