/*
 * Wraps the CardStyles singleton and itemVariant in g0 a_2 holders with fixed keys; ScreenContent
 * provides itemBadge through ContentLocals.
 */
package app.ui.compose2;

import g0.a_2;

public abstract class ItemStyles {
    public static final a_2 itemCard;
    public static final a_2 itemBadge;

    static {
        CardStyles cardStyles = CardStyles.INSTANCE;
        itemCard = new a_2(-463411630, cardStyles, false);
        ComponentVariants componentVariants = ComponentVariants.itemVariant;
        itemBadge = new a_2(1662855479, componentVariants, false);
    }
}
