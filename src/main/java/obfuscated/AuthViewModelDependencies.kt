/*
 * Groups a MarsClient and an AuthRepository into one object; both are required and non-null.
 */
package obfuscated

@DataClassAnnotation
@AnnotationA
@RuntimeMarker2
@Extent
public class AuthViewModelDependencies @AnnotationF public constructor(
    @NonNullAnnotation val protectedServices: MarsClient,
    @NonNullAnnotation public val authRepository: AuthRepository
)
