/*
 * Declares an abstract StateSubscriber base built from an initial-state reducer lambda.
 */
package obfuscated

@AnnotationC abstract class BaseStateHolder<S, P>(
    initialState: S.() -> S
) : StateSubscriber<S, P>
