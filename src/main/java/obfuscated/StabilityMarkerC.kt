/*
 * Empty public class whose only feature is the SingletonAnnotation annotation.
 */
package obfuscated

@SingletonAnnotation
public class StabilityMarkerC
