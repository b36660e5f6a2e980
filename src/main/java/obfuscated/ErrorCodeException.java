/*
 * Checked exception that carries only an integer code, with no message or cause.
 */
package obfuscated;

public final class ErrorCodeException extends Exception {

	public final int errorCode;

	public ErrorCodeException(int errorCode){ 
		super();
		this.errorCode = errorCode;
	}
}
