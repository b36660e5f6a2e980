/*
 * Typed keys for user properties: each constant pairs the name that toString returns with a format
 * function that turns a value of its type into the string to send. setUserProperty of
 * ViewAndEventTracking takes a key and a value with the same type parameter, so a mismatched value
 * fails to compile. The constructor is package-private, so new keys can only be declared inside
 * this package, like the anonymous subclasses here.
 */
package de.talvovio.meincongstar.shared.tracking;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.main.mars.Salutation;

public abstract class UserProperties<T> {
	private final String propertyName;

	UserProperties(String propertyName) {
		this.propertyName = propertyName;
	}

	@NonNull
	@Override
	public String toString() {
		return propertyName;
	}

	public abstract String format(T parameterValue);

	public static final UserProperties<Salutation> GENDER = new UserProperties<Salutation>("Gender") {
		@Override
		public String format(Salutation parameterValue) {
			if (parameterValue == null) {
				return "null";
			}
			// Anything other than FEMALE, including any further Salutation constant, formats as
			// "male"; null becomes the text "null", not a null reference.
			return parameterValue == Salutation.FEMALE ? "female" : "male";
		}
	};

	public static final UserProperties<ContractType> CONTRACT_TYPE = new UserProperties<ContractType>("ContractType") {
		@Override
		public String format(ContractType parameterValue) {
			if (parameterValue == null) {
				return "null";
			}
			return parameterValue == ContractType.PRE_PAID ? "prepaid" : "postpaid";
		}
	};

	public static final UserProperties<Integer> CONTRACT_STATE = new UserProperties<Integer>("ContractState") {

		@Override
		public String format(Integer parameterValue) {
			// For example 3 formats as "3" and null as the text "null"; the two counters below
			// work the same way.
			return parameterValue == null ? "null" : parameterValue.toString();
		}
	};

	public static final UserProperties<Integer> ACTIVE_CONTRACTS = new UserProperties<Integer>("ActiveContracts") {

		@Override
		public String format(Integer parameterValue) {
			return parameterValue == null ? "null" : parameterValue.toString();
		}
	};

	public static final UserProperties<Integer> ACTIVE_WIDGETS = new UserProperties<Integer>("ActiveWidgets") {

		@Override
		public String format(Integer parameterValue) {
			return parameterValue == null ? "null" : parameterValue.toString();
		}
	};

	public static final UserProperties<String> PRODUCT_ID = new UserProperties<String>("ProductID") {

		@Override
		public String format(String parameterValue) {
			// Passes the string through unchanged, so unlike the keys above, a null value stays a
			// null reference rather than becoming the text "null".
			return parameterValue;
		}
	};

	public static final UserProperties<String> PRODUCT_NAME = new UserProperties<String>("ProductName") {

		@Override
		public String format(String parameterValue) {
			return parameterValue;
		}
	};

	public static final UserProperties<Boolean> AUTH_WITH_BIOMETRICS = new UserProperties<Boolean>("AuthWithBiometrics") {

		@Override
		public String format(Boolean parameterValue) {
			// The value must be non-null, because toString is called on it directly; true gives
			// "true".
			return parameterValue.toString();
		}
	};

	public static final UserProperties<Boolean> DEVICE_WITH_BIOMETRICS = new UserProperties<Boolean>("DeviceWithBiometrics") {

		@Override
		public String format(Boolean parameterValue) {
			return parameterValue.toString();
		}
	};
}
