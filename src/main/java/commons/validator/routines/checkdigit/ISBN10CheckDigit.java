/*
 * Validates ISBN-10 codes under modulus 11. Each digit is weighted by its 1-based position from
 * the right, so the check digit weighs 1 and the leftmost of ten digits weighs 10.
 */
package commons.validator.routines.checkdigit;

public final class ISBN10CheckDigit extends ModulusCheckDigit {

	private static final long serialVersionUID = 8000855044504864964L;

	/**
	 * Singleton ISBN-10 Check Digit instance.
	 */
	public static final CheckDigit INSTANCE = new ISBN10CheckDigit();

	/**
	 * Constructs an ISBN-10 Check Digit routine.
	 */
	public ISBN10CheckDigit() {
		super(11);
	}

	@Override
	protected int toNumericValue(final char character, final int leftPos, final int rightPos) throws CheckDigitException {
		// Only the rightmost character may be 'X', which counts as 10. An 'X' anywhere else goes
		// to the digit check and is rejected.
		if (rightPos == 1 && character == 'X') {
			return 10;
		}

		return super.toNumericValue(character, leftPos, rightPos);
	}

	@Override
	protected int weightedValue(final int charValue, final int leftPos, final int rightPos) {
		return charValue * rightPos;
	}
}
