/*
 * Declares a repository of ListItem entries whose behavior is all inherited from BaseRepository.
 */
package obfuscated

@TokenAnnotation
@ObfusKeepAlive
@ResourceId
class ListRepository : BaseRepository<ListItem>()
