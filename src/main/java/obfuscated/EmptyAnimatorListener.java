/*
 * Implements every animation callback as a no-op, so subclasses override only those they need.
 */
package obfuscated;

import android.view.View;

public class EmptyAnimatorListener
		implements AnimationEventListener
{
	@Override
	public void onAnimationCancel(@NeverNull View view)
	{

	}

	@Override
	public void onAnimationEnd(View view)
	{

	}

	@Override
	public void onAnimationStart(@NeverNull View view)
	{

	}
}
