/*
 * Closed set of load outcomes: pending, success with a nullable value, an optional timestamp,
 * error and empty.
 */
package obfuscated

@AnnotationE
public sealed class LoadResult<T> {
    public class PendingResult<T> : LoadResult<T>()

    public class SuccessResult<T>(public val value: T?) : LoadResult<T>()

    public class TimestampedResult<T>(
        public val timestamp: Long? = null
    ) : LoadResult<T>()

    public class ErrorResult<T> : LoadResult<T>()

    public class EmptyResult<T> : LoadResult<T>()
}
