/*
 * Keeps emoji processing of an EditText in step with EmojiCompat as text changes. Each qualifying
 * change either passes the changed range straight to EmojiCompat or, when the library is not
 * ready, registers a callback. That callback later reprocesses the whole field on the view's
 * thread and restores the selection.
 */
package obfuscated;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

@SingletonAnnotation
@AnnotationE
final class EmojiTextWatcher
implements TextWatcher {
    /**
     * Created lazily by the first change that needs it and reused afterwards, so repeated changes
     * register the same callback object.
     */
    public EmojiCompat.InitCallback initCallback;
    public final EditText editText;
    /**
     * When false, onTextChanged does nothing; it is set true at construction.
     */
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    // Re-runs emoji processing over the whole text once loading has succeeded, keeping the selection.
    public static void reprocess(EditText editText, int loadState) {
        // Does nothing unless the state is 1, the field exists and it is attached to a window.
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            // The selection is captured before j runs and restored afterwards; a missing end reads
            // as -1 and is skipped.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat compat = EmojiCompat.get();
            int length;
            if (editableText == null) {
                length = 0;
            } else {
                length = editableText.length();
            }
            compat.j(0, length, 0, editableText);
            // Restores the full range when both ends are valid, otherwise places a cursor at
            // whichever end is valid.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
                return;
            }
            if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        EditText editText = this.editText;
        // Skips edit-mode previews, disabled watchers, an unconfigured EmojiCompat, edits that
        // remove more characters than they insert, and text that is not Spannable.
        if (!editText.isInEditMode() && this.enabled && EmojiCompat.isConfigured() && n2 <= n3 && charSequence instanceof Spannable) {
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    // Only the inserted range is passed; for example, typing two characters at
                    // offset 4 gives start 4 and count 2, so j receives 4 to 6.
                    EmojiCompat.get().j(n, n3 + n, 0, spannable);
                    return;
                }
                // States 0 and 3 fall through to register the callback; any other state besides 1
                // is ignored.
                if (loadState != 3) {
                    return;
                }
            }
            EmojiCompat compat = EmojiCompat.get();
            if (this.initCallback == null) {
                this.initCallback = new DeferredInitCallback(editText);
            }
            compat.registerInitCallback(this.initCallback);
        }
    }

    @SingletonAnnotation
    @AnnotationE
    public static class DeferredInitCallback
    extends EmojiCompat.InitCallback
    implements Runnable {
        /**
         * Held weakly so the registered callback does not keep the EditText reachable.
         */
        public final WeakReference<EditText> editTextRef;

        public DeferredInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            // Posts itself to the view's handler so that run happens on the view's thread; if the
            // view was collected or has no handler, nothing is reprocessed.
            View view = this.editTextRef.get();
            if (view != null) {
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.post(this);
                    return;
                }
            }
        }

        @Override
        public final void run() {
            // Passes 1 so that reprocess goes ahead, provided the field still exists and is
            // attached.
            EmojiTextWatcher.reprocess(this.editTextRef.get(), 1);
        }
    }
}
