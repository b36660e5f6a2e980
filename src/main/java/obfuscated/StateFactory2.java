/*
 * Combines seven values into one UI state, with kind choosing the mapping. Kind 0 casts its inputs
 * to a password state, customer info, a relocation state, an address state and three field states,
 * rejects null in all of them except the customer info, and builds a ContactDataUiState. Any other
 * kind builds an OrderStatusUiState from a dialog state, loading and active flags, a title, a
 * subtitle, a link and an order status. In that branch it supplies a default dialog state when
 * none is given and drops the link for other statuses.
 */
package obfuscated;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.domain.Status;

public final class StateFactory2 implements StateCombiner7 {
    public final int kind;

    public StateFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        switch(this.kind) {
            case 0: {
                PasswordState progressState = (PasswordState)first;
                // customerInfo is the only kind-0 input that is allowed to be null.
                CustomerInfo customerInfo = (CustomerInfo)second;
                RelocationState relocationState = (RelocationState)third;
                AddressUiState addressState = (AddressUiState)fourth;
                FieldUiState landLineState = (FieldUiState)fifth;
                FieldUiState mobileState = (FieldUiState)sixth;
                FieldUiState emailState = (FieldUiState)seventh;
                int stable = ContactDataViewModel.ZERO_VALUE;
                NullChecks.checkNotNullParameter(progressState, "progressState");
                NullChecks.checkNotNullParameter(relocationState, "relocationInfoBoxState");
                NullChecks.checkNotNullParameter(addressState, "addressState");
                NullChecks.checkNotNullParameter(landLineState, "landLineLineNumber");
                NullChecks.checkNotNullParameter(mobileState, "mobileLineNumber");
                NullChecks.checkNotNullParameter(emailState, "email");
                return new ContactDataUiState(progressState, customerInfo, relocationState, addressState, landLineState, mobileState, emailState);
            }
            default: {
                PasswordState dialogState = (PasswordState.DialogState)first;
                // Unboxing throws NullPointerException when second or third is null.
                boolean loading = (boolean)(((Boolean)second));
                boolean active = (boolean)(((Boolean)third));
                String title = (String)fourth;
                String subtitle = (String)fifth;
                Link link = (Link)sixth;
                Status status = (Status)seventh;
                // An explicit dialog state wins; without one, loading gives a progress state and
                // otherwise the visible state.
                if(dialogState == null) {
                    dialogState = loading ? new PasswordState.Progress<>(false, null, null, 7) : PasswordState.Visible.INSTANCE;
                }
                // The link is only offered while the order is placed or on its way
                if(status != Status.ORDERED && status != Status.DISPATCHED) {
                    link = null;
                }
                return new OrderStatusUiState(dialogState, active, title, subtitle, link);
            }
        }
    }
}
