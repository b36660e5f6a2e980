package commons.validator.routines.checkdigit;

import java.io.Serializable;

/**
 * Subclasses set the modulus and the per-position weight; a code is valid when its weighted sum
 * modulo that value is 0.
 */
public abstract class ModulusCheckDigit implements CheckDigit, Serializable {

	private static final long serialVersionUID = 2948962251251528941L;

	private final int modulus;

	public ModulusCheckDigit(final int modulus) {

		this.modulus = modulus;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Null and empty values are considered invalid.
	 */
	@Override
	public boolean isValid(final String code) {
		// Null or empty never reaches calculateModulus, so its loop always gets at least one
		// character.
		if (code == null || code.length() == 0) {
			return false;
		}
		try {
			// A non-digit character or an all-zero sum throws, and either case is reported as
			// invalid rather than passed on.
			return calculateModulus(code, true) == 0;
		} catch (final CheckDigitException e) {
			return false;
		}
	}

	/**
	 * Calculates the <em>Modulus</em> for the specified digits.
	 *
	 * @param code
	 *            The code to check
	 * @param includesCheckDigit
	 *            If <code>true</code> the right-most digit is treated as the
	 *            check digit, otherwise positions are counted as if a check
	 *            digit were still to follow
	 * @return The Modulus value
	 * @throws CheckDigitException
	 *             if an error occurs calculating the modulus
	 */
	protected int calculateModulus(final String code, final boolean includesCheckDigit) throws CheckDigitException {
		int total = 0;
		for (int i = 0; i < code.length(); i++) {
			final int leftPos = i + 1;
			// Without a check digit, positions shift by one so weights match the final code: for
			// "123" rightPos runs 4,3,2 instead of 3,2,1.
			final int rightPos = code.length() + (includesCheckDigit ? 0 : 1) - i;
			final int charValue = toNumericValue(code.charAt(i), leftPos, rightPos);
			total += weightedValue(charValue, leftPos, rightPos);
		}
		// An all-zero code such as "0000" sums to 0, which would pass the modulus test, so it is
		// rejected outright.
		if (total == 0) {
			throw new CheckDigitException("Invalid code, sum is zero");
		}
		// Range is 0 to modulus-1; a large enough total can overflow int before this step.
		return total % modulus;
	}

	/**
	 * Converts the specified character to its numeric value.
	 *
	 * @param character
	 *            The character to convert to an integer (must be a digit)
	 * @param leftPos
	 *            The left position of the character in the code (1-based)
	 * @param rightPos
	 *            The right position of the character in the code (1-based)
	 * @return The numeric value of the character
	 * @throws CheckDigitException
	 *             if character is not a digit
	 */
	protected int toNumericValue(final char character, final int leftPos, final int rightPos) throws CheckDigitException {
		if (!Character.isDigit(character)) {
			// The message reports the 1-based left position of the bad character.
			throw new CheckDigitException("Invalid Character[" + leftPos + "] = '" + character + "'");
		}
		// isDigit accepts non-ASCII Unicode digits too, and getNumericValue maps them to 0-9.
		return Character.getNumericValue(character);
	}

	/**
	 * Calculates the weighted value of the character in the code at the specified
	 * position.
	 *
	 * @param charValue
	 *            The numeric value of the character
	 * @param leftPos
	 *            The left position of the character in the code (1-based)
	 * @param rightPos
	 *            The right position of the character in the code (1-based)
	 * @return The weighted value of the character.
	 */
	protected abstract int weightedValue(int charValue, int leftPos, int rightPos) throws CheckDigitException;
}
