/*
 * Composable content lambda that filters ColorPalette.palettes by isSelectable and hands the
 * result, with the stored callback, to ControlButton.drawButtons. kind picks the side: 0 keeps
 * palettes whose isSelectable is true, and any other value keeps the rest. Both branches first
 * check the changed mask passed as the second argument and skip the whole group when the composer
 * is skipping. Otherwise the filtered list is rebuilt from scratch on every run of the group.
 */
package app.media.download;

import java.util.ArrayList;

import app.model.ColorPalette;
import app.model.Companion;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import z4.ControlButton;

public final class FilteredMediaCollector implements Function2 {
    // 0 draws the selectable palettes, any other value the remaining ones
    public final int kind;
    /**
     * Passed on unchanged to drawButtons whichever side is drawn.
     */
    public final Function1 continuation;

    public FilteredMediaCollector(int i, Function1 scope) {
        this.kind = i;
        this.continuation = scope;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                int intValue = ((Number) i).intValue();
                // Only the bits in mask 11 are tested: a mask of 2 gives 2 & 11 = 2, so the group
                // is skipped if the composer is skipping, while a mask of 3 gives 3 and the
                // palettes are drawn.
                if ((intValue & 11) == 2 && ((ComposerImpl) composer1).getSkipping()) {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                } else {
                    ColorPalette.Companion.getClass();
                    Iterable iterable = ColorPalette.palettes;
                    // A new list on each run keeps palette order and holds only the selectable
                    // entries.
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterable) {
                        Object obj = element;
                        if (((ColorPalette) obj).isSelectable()) {
                            arrayList.add(obj);
                        }
                    }
                    ControlButton.drawButtons(arrayList, this.continuation, composer1, 8);

                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0 except for the negated filter, so both kinds together cover
            // every palette exactly once.
            default: {
                Composer composer1 = (Composer) composer;
                int intValue = ((Number) i).intValue();
                if ((intValue & 11) == 2 && ((ComposerImpl) composer1).getSkipping()) {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                } else {
                    Companion companion = ColorPalette.Companion;
                    companion.getClass();
                    Iterable iterable = ColorPalette.palettes;
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterable) {
                        Object obj = element;
                        if (!((ColorPalette) obj).isSelectable()) {
                            arrayList.add(obj);
                        }
                    }
                    ControlButton.drawButtons(arrayList, this.continuation, composer1, 8);

                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
