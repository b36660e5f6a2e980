/*
 * Storage contract for entities keyed by a unique id and a name; the default methods remove and
 * getById unpack an EntityId and delegate to delete and find.
 */
package obfuscated

@RuntimeMarker
public interface EntityDao {
    public fun getAll(): ArrayList<Entity>

    public fun find(uniqueId: Int, name: String): Entity?

    public fun save(entity: Entity)

    public fun delete(uniqueId: Int, name: String)

    public fun deleteByName(name: String)

    public fun remove(id: EntityId) {
        delete(
            uniqueId = id.uniqueId,
            name = id.name,
        )
    }

    public fun getById(id: EntityId): Entity? = find(
        uniqueId = id.uniqueId,
        name = id.name,
    )
}
