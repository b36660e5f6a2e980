package obfuscated

/**
 * 用于标注其他注解的元注解
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@AnnotationA
@ProductPreviewAnnotation
@MarkerMetaAnnotation
annotation class ExperimentalMarker9
