/*
 * Declares an empty class that carries only the GeneratedMarker annotation and has no members.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import obfuscated.GeneratedMarker

@GeneratedMarker
class ContractMarker
