/*
 * Static holder that cannot be instantiated and declares no other members.
 */
package de.talvovio.meincongstar.shared.util;

public final class BookedOptionSelector {

   private BookedOptionSelector () {
   }

}
