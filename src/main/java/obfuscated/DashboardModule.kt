/*
 * Empty class whose annotated no-argument constructor is its only declared member.
 */
package obfuscated

@DataClassAnnotation
class DashboardModule @AnnotationF constructor()
