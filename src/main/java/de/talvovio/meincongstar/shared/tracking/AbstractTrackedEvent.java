/*
 * Describes analytics events and how each kind writes its value into a Bundle. Every event has a
 * category and an event name. Valued kinds also carry a display name, the Java value type and a
 * type label, and each nested subclass puts its value under the keys label and/or value. The
 * tracker reads these through the package-private getters.
 */
package de.talvovio.meincongstar.shared.tracking;

import android.os.Bundle;

import retrofit2.adapter.rxjava.HttpException;

public abstract class AbstractTrackedEvent<T> {

	private final String category;
	private final String eventName;
	private final String name;
	private final Class<T> valueType;
	private final String typeLabel;

	/**
	 * The constructor is private, so only the nested classes below can extend this class; the set
	 * of event kinds is fixed here.
	 */
	private AbstractTrackedEvent(String category, String eventName, String name, Class<T> valueType, String typeLabel) {
		this.category = category;
		this.eventName = eventName;
		this.name = name;
		this.valueType = valueType;
		this.typeLabel = typeLabel;
	}

	@Override
	public String toString() {
		// Returns the event name, so logging an event shows that name.
		return eventName;
	}

	/**
	 * Writes the value into the bundle under keys chosen by the subclass; the tracker adds name,
	 * type and category itself.
	 */
	public abstract void putValue(Bundle bundle, T value);

	String getCategory() {
		return category;
	}

	String getEventName() {
		return eventName;
	}

	String getName() {
		return name;
	}

	Class<T> getValueType() {
		return valueType;
	}

	String getTypeLabel() {
		return typeLabel;
	}

	static final class BooleanTrackedEvent extends AbstractTrackedEvent<Boolean> {

		BooleanTrackedEvent(String category, String eventName, String name) {
			super(category, eventName, name, Boolean.class, "Boolean");
		}

		@Override
		public void putValue(Bundle bundle, Boolean value) {
			// Because the value is unboxed, a null Boolean throws NullPointerException here.
			bundle.putBoolean("label", value);
		}
	}

	static final class StringTrackedEvent extends AbstractTrackedEvent<String> {

		StringTrackedEvent(String category, String eventName, String name) {
			super(category, eventName, name, String.class, "String");
		}

		@Override
		public void putValue(Bundle bundle, String value) {
			bundle.putString("label", value);
		}
	}

	static final class IntegerTrackedEvent extends AbstractTrackedEvent<Integer> {

		IntegerTrackedEvent(String category, String eventName, String name) {
			super(category, eventName, name, Integer.class, "Number");
		}

		@Override
		public void putValue(Bundle bundle, Integer value) {
			// Integers go under both label and value; for example, 3 sets label=3 and value=3. A
			// null would fail on unboxing.
			bundle.putInt("label", value);
			bundle.putInt("value", value);
		}
	}

	static final class DoubleTrackedEvent extends AbstractTrackedEvent<Double> {

		DoubleTrackedEvent(String category, String eventName, String name) {
			super(category, eventName, name, Double.class, "Number");
		}

		@Override
		public void putValue(Bundle bundle, Double value) {
			// Doubles go only under value, with no label.
			bundle.putDouble("value", value);
		}
	}

	static final class ErrorTrackedEvent extends AbstractTrackedEvent<Throwable> {

		ErrorTrackedEvent(String category, String eventName, String name) {
			// The type label is String because the error is reported as a text label.
			super(category, eventName, name, Throwable.class, "String");
		}

		@Override
		public void putValue(Bundle bundle, Throwable value) {
			// Reports the innermost cause rather than the outer exception. For example, a
			// RuntimeException wrapping an IOException that wraps an HttpException with code 404
			// gives "retrofit2.adapter.rxjava.HttpException, code: 404".
			Throwable rootCause = findRootCause(value);
			String causeAsString;
			// findRootCause returns null only for a null value, which is why that case is reported
			// as UNKNOWN.
			if (rootCause == null) {
				causeAsString = "UNKNOWN";
			} else {
				causeAsString = rootCause.getClass().getCanonicalName();
			}

			// The status code is added only when the innermost cause is an HttpException. An
			// HttpException that wraps another exception is reported by that inner cause instead.
			if(rootCause instanceof HttpException) {
				causeAsString = causeAsString + ", code: " + ((HttpException) rootCause).code();
			}

			bundle.putString("label", causeAsString);
		}

		private Throwable findRootCause(Throwable cause) {
			// Walks getCause until it returns null. Throwable returns null when an exception is
			// its own cause, so that case also ends the loop.
			while(cause != null && cause.getCause() != null) {
				cause = cause.getCause();
			}
			return cause;
		}
	}

	static final class VoidTrackedEvent extends AbstractTrackedEvent<Void> {

		VoidTrackedEvent(String category, String eventName) {
			// Void events have no name and no type label. The tracker checks the value type and
			// leaves those keys out.
			super(category, eventName, null, Void.class, null);
		}

		@Override
		public void putValue(Bundle bundle, Void value) {
			// there is no value to add
		}
	}

}
