/*
 * Member-less singleton object; its one instance carries the SingletonAnnotation marker.
 */
package obfuscated

@SingletonAnnotation
internal object NonInstantiableHolder
