/*
 * Holds no members; the private constructor only blocks instantiation.
 */
package de.talvovio.meincongstar.shared.util;

public final class EnumPreferences {
	private EnumPreferences() {
	}
}
