/*
 * Task subtype that carries the singleton annotation and adds nothing to its base class.
 */
package obfuscated;

@SingletonAnnotation
class TaggedTask extends TaskBase {
}
