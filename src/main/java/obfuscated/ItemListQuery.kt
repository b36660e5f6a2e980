/*
 * Query class that yields a QueryResult wrapping a list of ESimActivationParams and adds no
 * members of its own.
 */
package obfuscated

@RuntimeMarker2
@TypeScopeMarker
@DataClassAnnotation
class ItemListQuery @AnnotationF constructor() : BaseQuery<QueryResult<List<ESimActivationParams>>>(), QueryHandle
