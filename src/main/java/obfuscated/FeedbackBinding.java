/*
 * Binds a FeedbackViewModel to a feedback layout with a message EditText, a headline TextView, a
 * send Button and a toolbar. Pending work is tracked as bits in dirtyFlags: 1 for uiState, 2 for
 * draftMessage, 4 for a new view model and 8 for first-time listener setup. e() takes and clears
 * those bits under the lock and refreshes only the views they cover. Typed text flows back through
 * textListener, and a send tap reaches handleClick through clickHandler.
 */
package obfuscated;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.talvovio.meincongstar.R;

public class FeedbackBinding extends AbstractFeedbackBinding implements CallbackClickListener.Listener {

    /**
     * Maps the toolbar id to slot 4 of the bindings array, which the constructor casts to Toolbar.
     */
    public static final SparseIntArray TAG_KEYS;

    /**
     * Reads the EditText text on each change and passes it to viewModel.draftMessage.k; it does
     * nothing while the view model or its draftMessage is null.
     */
    public final aX3 textListener = new aX3() {
        @Override
        public final void a() {
            String value = messageInput.getText().toString();
            FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.y draftMessage = viewModel.draftMessage;
                if (draftMessage != null) {
                    draftMessage.k(value);
                }
            }
        }
    };

    /**
     * Guarded by synchronized(this) on every later read and write; the constructor replaces the
     * initial all-ones value with 8.
     */
    public long dirtyFlags = -1L;

    public final CallbackClickListener clickHandler;

    public FeedbackBinding(kI1 bindingComponent, View view) {
        // The five slots taken from Ke9.h are cast as 0 root layout, 1 headline, 2 message input,
        // 3 send button and 4 toolbar.
        this(bindingComponent, view, Ke9.h(view, 5, TAG_KEYS));
    }

    private FeedbackBinding(kI1 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (EditText) bindings[2], (TextView) bindings[1], (Button) bindings[3], (Toolbar) bindings[4]);
        messageInput.setTag(null);
        headlineText.setTag(null);
        sendButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        m(view);
        clickHandler = new CallbackClickListener(this, 1);
        synchronized (this) {
            // Starting with bit 8 alone still refreshes everything on the first pass, because 8
            // lies inside masks 15, 14, 13, 12 and 8 in e().
            dirtyFlags = 8L;
        }
        k();
    }

    @Override
    public final boolean n(int localFieldId, Object variable) {
        boolean handled = true;
        // Only variable id 3, the view model, is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (3 != localFieldId) {
            handled = false;
        } else {
            setViewModel((FeedbackViewModel) variable);
        }
        return handled;
    }

    @Override
    public final void setViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 13, 14 and 12, so the next pass rereads uiState,
            // draftMessage and the headline from the new model.
            dirtyFlags |= 4L;
        }
        d(3);
        k();
    }

    @Override
    public final void handleClick(int id) {
        // The click id is ignored. Nothing happens unless both the view model and its
        // contractNumber are non-null, while firstName and lastName are passed as they are, null
        // or not.
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            String contractNumber = viewModel.contractNumber;
            if (contractNumber != null) {
                FeedbackViewModel.Navigation.NavigateToMainClient navigation = new FeedbackViewModel.Navigation.NavigateToMainClient(contractNumber, viewModel.firstName, viewModel.lastName);
                viewModel.events.k(navigation);
            }
        }
    }

    @Override
    public final void e() {
        String draftMessageValue = null;
        long localDirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing together under the lock keeps any bits that i() or
            // setViewModel set during this pass for the next pass instead of losing them.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String description = null;
        String title = null;
        Boolean buttonEnabled = null;
        FeedbackViewModel viewModel = this.viewModel;
        // Mask 15 covers all four bits; with none set, no view-model value is read.
        if ((localDirtyFlags & 15) != 0L) {
            if ((localDirtyFlags & 13) != 0L) {
                c51 uiState = null;
                if (viewModel != null) {
                    uiState = viewModel.uiState;
                }
                // Slot 0 is the index that i() maps to bit 1.
                o(0, uiState);
                if (uiState != null) {
                    // A missing uiState leaves buttonEnabled null, which the last step treats as
                    // disabled.
                    buttonEnabled = (Boolean) uiState.d();
                }
            }
            if ((localDirtyFlags & 14) != 0L) {
                androidx.lifecycle.y draftMessage = null;
                if (viewModel != null) {
                    draftMessage = viewModel.draftMessage;
                }
                // Slot 1 is the index that i() maps to bit 2.
                o(1, draftMessage);
                if (draftMessage != null) {
                    draftMessageValue = (String) draftMessage.d();
                }
            }
            if ((localDirtyFlags & 12) != 0L) {
                if (viewModel != null) {
                    title = viewModel.headline;
                }
                description = title;
            }
        }
        if ((14 & localDirtyFlags) != 0L) {
            // Runs on draft, view-model or setup changes; eA8.a receives null when the view model
            // or its draftMessage is absent.
            eA8.a(messageInput, draftMessageValue);
        }
        // Within this class only the constructor sets bit 8, so the watcher and the click listener
        // are wired in the first pass after construction.
        if ((8 & localDirtyFlags) != 0L) {
            EditText editText = messageInput;
            aX3 listener = textListener;
            dA8 watcherAdapter;
            if (listener == null) {
                watcherAdapter = null;
            } else {
                watcherAdapter = new dA8(listener);
            }
            int trackedId = vw4.a;
            // swap the watcher stored in the view's tag for the new one
            Object previousTag = editText.getTag(R.id.textWatcher);
            editText.setTag(R.id.textWatcher, watcherAdapter);
            TextWatcher previousWatcher = (TextWatcher) previousTag;
            // Removing the watcher held in the old tag first keeps repeated passes from stacking
            // duplicate watchers on the same EditText.
            if (previousWatcher != null) {
                editText.removeTextChangedListener(previousWatcher);
            }
            if (watcherAdapter != null) {
                editText.addTextChangedListener(watcherAdapter);
            }
            sendButton.setOnClickListener(new ClickListenerAdapter(clickHandler));
        }
        if ((12 & localDirtyFlags) != 0L) {
            eA8.a(headlineText, description);
        }
        if ((localDirtyFlags & 13) != 0L) {
            // Enabled only when uiState holds Boolean true; null and false both disable the
            // button.
            sendButton.setEnabled(buttonEnabled == null || !buttonEnabled.booleanValue() ? false : true);
        }
    }

    static {
        TAG_KEYS = new SparseIntArray();
        TAG_KEYS.put(R.id.feedback_toolbar, 4);
    }

    @Override
    public final boolean f() {
        boolean hasPendingBindings;
        synchronized (this) {
            // Any set bit counts as pending, including the 8 left by the constructor until the
            // first pass clears it.
            if (dirtyFlags != 0L) {
                hasPendingBindings = true;
            } else {
                hasPendingBindings = false;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public final boolean i(int index, int variableIndex, Object variable) {
        // Index 0 is uiState and sets bit 1; index 1 is draftMessage and sets bit 2. The variable
        // is cast before variableIndex is checked, and any other index or variableIndex returns
        // false without marking anything.
        if (index != 0) {
            if (index == 1) {
                uc5 draftMessage = (uc5) variable;
                if (variableIndex == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.y uiState = (androidx.lifecycle.y) variable;
            if (variableIndex == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
