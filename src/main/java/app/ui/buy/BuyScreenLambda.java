/*
 * Restart callback for the buy screens. Compose invokes it with a composer and an int, and it
 * calls BuyScreen for switchId 0 and AltBuyScreen for any other value, using the stored modifier,
 * callbacks and flags.
 */
package app.ui.buy;

import altbuy.AltBuyScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BuyScreenLambda implements Function2 {
    public final int switchId;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function0 onBuy;
    public final int changed;

    public BuyScreenLambda(Modifier modifier, Function0 onDismiss, Function0 onBuy, int changed, int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onBuy = onBuy;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        ((Integer)object1).intValue();
        Composer composer = (Composer)object0;
        switch (this.switchId) {
            case 0: {
                // Sets the lowest bit of the saved flags and lets updateChangedFlags adjust them
                // before the screen is composed again.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BuyScreenDefaults.BuyScreen(this.modifier, this.onDismiss, this.onBuy, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AltBuyScreenKt.AltBuyScreen(this.modifier, this.onDismiss, this.onBuy, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
