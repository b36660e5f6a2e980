/*
 * Singleton whose first use runs AnimationSpecs.tweenSpec with 300, 0 and EasingCurves.DEFAULT.
 */
package obfuscated

@AnnotationD
@AnnotationC
public object AppBootstrap {
    init {
        val companion = Durations.Companion
        AnimationSpecs.tweenSpec(300, 0, EasingCurves.DEFAULT, 2)
    }
}
