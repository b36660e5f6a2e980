/*
 * An empty ContainerBase subclass with a private constructor, so no code outside the class can
 * create instances.
 */
package obfuscated

class PrivateContainer private constructor() : ContainerBase()
