/*
 * Collects Interaction values from a flow and keeps a caller-owned list of interactions that have
 * started but not yet ended. After each value it sets a Compose state to whether that list is
 * non-empty. The kind field picks the start/end pair to track: 0 for item added/removed, 1 for
 * press start/enter, and any other value for media period source with end or cancel.
 */
package app.images;

import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

// Tracks started interactions and publishes whether any are still active.
public final class ItemTrackingCollector implements FlowCollector {
    public final int kind;

    @Override
    public final Object emit(Object datum, Continuation continuation) {
        // Removal passes the start object carried by the end event to ArrayList.remove. That call
        // matches by equals, so the end event must carry an equal start object for the entry to
        // leave the list.
        switch (kind) {
            case 0: {
                Interaction it = (Interaction) datum;
                if (it instanceof ItemAddedEvent) {
                    interactions.add(it);
                } else if (it instanceof ItemRemovedEvent) {
                    interactions.remove(((ItemRemovedEvent) it).item);
                }
                // The state is written for every value, including unrelated interactions. For
                // example, adding one item and then removing it sets true and then false.
                hasItemsState.setValue(!interactions.isEmpty());
                return Unit.INSTANCE;
            }

            case 1: {
                Interaction it = (Interaction) datum;
                if (it instanceof PressStart) {
                    interactions.add(it);
                } else if (it instanceof PressEnter) {
                    interactions.remove(((PressEnter) it).press);
                }
                hasItemsState.setValue(!interactions.isEmpty());
                return Unit.INSTANCE;
            }

            default: {
                Interaction it = (Interaction) datum;
                if (it instanceof MediaPeriodSource) {
                    interactions.add(it);
                } else if (it instanceof MediaPeriodEnd) {
                    // An end and a cancel both close the same period, so either one removes its
                    // source.
                    interactions.remove(((MediaPeriodEnd) it).source);
                } else if (it instanceof MediaPeriodCancel) {
                    interactions.remove(((MediaPeriodCancel) it).source);
                }
                hasItemsState.setValue(!interactions.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * The list and state are stored by reference, so anyone else holding them sees the same
     * membership and flag.
     */
    public ItemTrackingCollector(ArrayList aintsy, MutableState adatum, int akind) {
        this.kind = akind;
        this.interactions = aintsy;
        this.hasItemsState = adatum;
    }

    public final ArrayList interactions;
    public final MutableState hasItemsState;
}
