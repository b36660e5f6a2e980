/*
 * Declares a callback that receives a change source and a boolean state.
 */
package obfuscated;

@AnnotationE
public interface ChangeListener {
    void onStateChanged(ChangeSource source, boolean state);
}
