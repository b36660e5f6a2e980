/*
 * Implements TextWatcher with empty afterTextChanged and beforeTextChanged bodies, so only
 * onTextChanged has behaviour.
 */
package obfuscated;

import android.text.Editable;
import android.text.TextWatcher;

class EmptyTextWatcher
		implements TextWatcher
{
	@Override
	public final void afterTextChanged(Editable s)
	{

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	/**
	 * Always throws.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		throw null;
	}
}
