/*
 * Empty class that carries only a generated-class annotation and has no members.
 */
package obfuscated

@GeneratedClassAnnotation
class MarkerHolderU7
