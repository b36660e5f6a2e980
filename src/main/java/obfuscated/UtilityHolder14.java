/*
 * Non-instantiable class marked with SingletonAnnotation and AnnotationE, with no members.
 */
package obfuscated;

@SingletonAnnotation
@AnnotationE
public class UtilityHolder14 {
   private UtilityHolder14() {
   }
}
