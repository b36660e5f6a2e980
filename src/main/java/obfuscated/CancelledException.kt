/*
 * CancellationException subtype that can be created with or without a message.
 */
package obfuscated

import java.util.concurrent.CancellationException

@DataClassAnnotation
public class CancelledException : CancellationException {
  public constructor() : super(null)
  public constructor(message: String) : super(message)
}
