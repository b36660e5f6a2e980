/*
 * Open base class with only a no-argument constructor, carrying annotations.
 */
package obfuscated

@RecordEquivalence
@ContextualImportScope
@DataClassAnnotation
public open class BaseRecord @ElementMarker constructor()
