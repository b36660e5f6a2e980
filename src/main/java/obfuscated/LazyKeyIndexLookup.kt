/*
 * Keeps hintIndex unless the key is non-null, the lookup is non-empty and the key is not at
 * hintIndex; in that case a found indexOf result replaces it.
 */
package obfuscated

object LazyKeyIndexLookup {
  @JvmStatic
  fun findIndexOfKey(hintIndex: Int, key: Any?, keyLookup: KeyIndexSource): Int {
    var index = hintIndex
    
    if (key != null && keyLookup.size() != 0) {
      val isKeyAtHint = index < keyLookup.size() && key == keyLookup.keyAt(index)
      
      if (!isKeyAtHint) {
        val relocatedIndex = keyLookup.indexOf(key)
        
        // When indexOf returns -1, the hint is returned as given, even if it is past the lookup's
        // size.
        if (relocatedIndex != -1) {
          index = relocatedIndex
        }
      }
    }

    return index
  }
}
