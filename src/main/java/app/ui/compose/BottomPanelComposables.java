/*
 * Wraps three PanelLambdas entries in g0.a_2 instances at class load, but stores only the
 * outlinedButtonIcon one in a field.
 */
package app.ui.compose;

public abstract class BottomPanelComposables {
    public static final g0.a_2 outlinedButtonIconLambda;

    static {
        PanelLambdas bottomPanelSheet = PanelLambdas.bottomPanelSheet;
        new g0.a_2(1893748292, bottomPanelSheet, false);
        PanelLambdas bottomPanelRow = PanelLambdas.bottomPanelRow;
        new g0.a_2(1503694411, bottomPanelRow, false);
        PanelLambdas outlinedButtonIcon = PanelLambdas.outlinedButtonIcon;
        outlinedButtonIconLambda = new g0.a_2(-601964252, outlinedButtonIcon, false);
    }
}
