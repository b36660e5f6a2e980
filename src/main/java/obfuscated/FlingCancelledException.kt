package obfuscated

/**
 * Thrown when a running fling animation gets cancelled.
 */
@AnnotationC
public class FlingCancelledException : StacklessCancellationException("The fling animation was cancelled")
