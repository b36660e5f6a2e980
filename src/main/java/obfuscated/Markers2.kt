/*
 * Namespace object holding two empty singleton markers, MarkerA and MarkerB.
 */
package obfuscated

@DataClassAnnotation
public object Markers2 {
    @DataClassAnnotation
    public object MarkerA
    @DataClassAnnotation
    public object MarkerB
}
