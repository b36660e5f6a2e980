package obfuscated

/**
 * Adds no members beyond those that ComposeAnimationSource supplies.
 */
@AnnotationD
@DataClassAnnotation
class ResponseMapper : ComposeAnimationSource<InfiniteTransitionChecker, TargetState<Any>>
