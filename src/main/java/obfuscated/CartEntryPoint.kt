/*
 * Declares CartEntryPoint, an empty class with an injectable no-argument constructor.
 */
package obfuscated

import javax.inject.Inject

class CartEntryPoint @Inject constructor()
