/*
 * Splits and formats BigDecimal amounts into two-decimal strings.
 */
package de.talvovio.meincongstar.shared.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Utility for math with big decimal
 */
public class MathUtil {

	private MathUtil() {}

	/**
	 * Rounds the fractional remainder half up and the split drops any sign: 12.345 yields "35", 12
	 * yields "00", and 12.999 rounds to 1.00 and yields "00".
	 */
	public static String getCents(BigDecimal bigDecimal) {
		BigDecimal cents =
				bigDecimal.remainder(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);

		return cents.toString().split("\\.")[1];
	}

	public static String getIntegerPart(BigDecimal bigDecimal) {
		return String.valueOf(bigDecimal.setScale(2, RoundingMode.HALF_UP).intValue());
	}

	/**
	 * The pattern has no grouping and no required integer digit: 1234.5 gives "1234,50" and 0.5
	 * gives ",50".
	 */
	public static String formatGerman(BigDecimal value) {
		DecimalFormat df2 = new DecimalFormat("#.00");
		df2.setRoundingMode(RoundingMode.HALF_UP);
		df2.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.GERMANY));
		return df2.format(value);
	}

}
