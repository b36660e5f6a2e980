/*
 * Runs a ContentResolver query that can be cancelled through a shared CancellationHandle. The
 * handle lazily gets a platform CancellationSignal, and the platform's OperationCanceledException
 * is rethrown as QueryCanceledException while other exceptions pass through unchanged.
 */
package obfuscated;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class CursorQuery {
	private CursorQuery() {
	}

	public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder, CancellationHandle os) {
		CancellationSignal cancellationsignal = null;
		if (os != null) {
			// Locking the handle creates its signal once; if the handle was already marked
			// cancelled, the new signal is cancelled at once, so the query starts out cancelled.
			synchronized (os) {
				if (os.signal == null) {
					CancellationSignal signal = new CancellationSignal();
					os.signal = signal;
					if (os.isCancelled) {
						signal.cancel();
					}
				}

				cancellationsignal = os.signal;
			}
		}

		try {
			return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, (CancellationSignal) cancellationsignal);
		} catch (Exception e) {
			if (e instanceof OperationCanceledException) {
				throw new QueryCanceledException();
			} else {
				throw e;
			}
		}
	}
}
