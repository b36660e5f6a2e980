/*
 * Holds a lateinit Room database reference that must be assigned before any read, or the read
 * throws.
 */
package obfuscated

@TypeMarker
class DatabaseHolder(

) {

    lateinit var database: androidx.room.b

}
