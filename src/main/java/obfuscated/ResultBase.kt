/*
 * An abstract base with two nested subclasses; its companion initializer constructs one instance
 * of each.
 */
package obfuscated

@SingletonAnnotation
abstract class ResultBase {
    companion object {
        init {
            Variant2()
            Variant3()
        }
    }
    
    class Variant2 : ResultBase()
    
    class Variant3 : ResultBase()
}
