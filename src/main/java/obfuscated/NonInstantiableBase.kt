/*
 * Abstract base that subclasses reach only through the Int constructor, which delegates to the
 * private no-argument one.
 */
package obfuscated

@AnnotationH abstract class NonInstantiableBase private constructor() {
    constructor(marker: Int) : this()
}
