/*
 * Value object for how a selectable list item is drawn: the selected icon's resource id, a border
 * color and three fixed dp sizes. The constructor fills defaults from a bit mask. equals, hashCode
 * and toString all cover the same five fields through ComposeHelper's color and dp helpers.
 */
package app.ui.compose;

import com.garlero.sidebyside.R;

import helpers.ComposeHelper;
import app.support.BuildHelpers;

public final class ListItemAppearance {
    public final int iconSelectedResId;
    public final long itemBorderColor;
    public final float itemWidth;
    public final float itemHeight;
    public final float cornerRadius;

    /**
     * For example, mask 3 ignores both arguments and uses ic_check_done with the fixed color. Mask
     * 1 replaces only the icon, and mask 0 keeps both.
     */
    public ListItemAppearance(
             int iconSelectedResId,
             int defaultsMask,
             long itemBorderColor) {
        super();
        // Bit 1 of the mask selects the default icon, bit 2 the default border color.
        this.iconSelectedResId = (defaultsMask & 1) != 0 ? R.drawable.ic_check_done : iconSelectedResId;
        this.itemBorderColor = (defaultsMask & 2) != 0 ? androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF) : itemBorderColor;

        // Width, height and corner radius are 40, 40 and 10 whatever the arguments, so two
        // instances can differ only by icon and border color.
        this.itemWidth = 40;
        this.itemHeight = 40;
        this.cornerRadius = 10;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListItemAppearance)) return false;
        ListItemAppearance colorsListAppearance = (ListItemAppearance) other;
        if (this.iconSelectedResId != (colorsListAppearance.iconSelectedResId)) return false;
        if (!ComposeHelper.colorEquals(this.itemBorderColor, colorsListAppearance.itemBorderColor))
            return false;
        if (!ComposeHelper.dpEquals(this.itemWidth, colorsListAppearance.itemWidth)) return false;
        if (!ComposeHelper.dpEquals(this.itemHeight, colorsListAppearance.itemHeight)) return false;
        return ComposeHelper.dpEquals(this.cornerRadius, colorsListAppearance.cornerRadius);
    }

    @Override
    public final int hashCode() {
        // 31 is passed as the multiplier to each helper, with the fields folded in the same order
        // that equals checks them. The corner radius hash is added last without a helper.
        int hash = Integer.hashCode(this.iconSelectedResId) * 31;
        hash = ComposeHelper.combineLong(hash, 31, this.itemBorderColor);
        hash = ComposeHelper.combineFloat(this.itemWidth, hash, 31);
        hash = ComposeHelper.combineFloat(this.itemHeight, hash, 31);
        return hash + Float.hashCode(this.cornerRadius);
    }

    @Override
    public final String toString() {
        // The local names do not match their contents: lineSeparator holds the border color text,
        // column the width, width the height and height the corner radius.
        String lineSeparator = ComposeHelper.colorToString(this.itemBorderColor);
        String column = ComposeHelper.dpToString(this.itemWidth);
        String width = ComposeHelper.dpToString(this.itemHeight);
        String height = ComposeHelper.dpToString(this.cornerRadius);

        StringBuilder stringBuilder = new StringBuilder("ColorsListAppearance(iconSelectedResId=");

        stringBuilder.append(this.iconSelectedResId).append(", itemBorderColor=").append(lineSeparator).append(", itemWidth=");
        stringBuilder.append(column).append(", itemHeight=").append(width).append(", cornerRadius=");
        return stringBuilder.append(height).append(")").toString();
    }
}
