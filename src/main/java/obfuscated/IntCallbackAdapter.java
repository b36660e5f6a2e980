package obfuscated;

/**
 * State listener whose onStateChanged ignores every state it is given.
 */
public class IntCallbackAdapter implements StateSource.StateListener
	{
		@Override
		public final void onStateChanged(int state) {
		
		}
	}
