/*
 * Wraps five PanelLambdas entries and ColorPickerDialogContent.INSTANCE in g0.a_2 instances at
 * class load. Four of them are kept in static fields, and two are created without being stored.
 */
package app.ui.compose;

public abstract class ColumnComposables {
    public static final g0.a_2 columnContentAltLambda;
    public static final g0.a_2 buttonTopIconLambda;
    public static final g0.a_2 noColorItemLambda;
    public static final g0.a_2 colorPickerItemLambda;

    static {
        PanelLambdas columnContent = PanelLambdas.columnContent;
        new g0.a_2(611885141, columnContent, false);
        PanelLambdas columnContentAlt = PanelLambdas.columnContentAlt;
        columnContentAltLambda = new g0.a_2(-1903617314, columnContentAlt, false);
        PanelLambdas buttonTopIcon = PanelLambdas.buttonTopIcon;
        buttonTopIconLambda = new g0.a_2(1525548059, buttonTopIcon, false);
        PanelLambdas noColorItem = PanelLambdas.noColorItem;
        noColorItemLambda = new g0.a_2(-1850040838, noColorItem, false);
        PanelLambdas colorPickerItem = PanelLambdas.colorPickerItem;
        colorPickerItemLambda = new g0.a_2(1763737635, colorPickerItem, false);
        new g0.a_2(-2066577143, ColorPickerDialogContent.INSTANCE, false);
    }
}
