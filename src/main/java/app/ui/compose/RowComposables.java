/*
 * Wraps PanelLambdas.rowContent and rowContentAlt in g0.a_2 instances, each with its own key, at
 * class load and keeps both in static fields.
 */
package app.ui.compose;

public abstract class RowComposables {
    public static final g0.a_2 rowContentLambda;
    public static final g0.a_2 rowContentAltLambda;

    static {
        PanelLambdas rowContent = PanelLambdas.rowContent;
        rowContentLambda = new g0.a_2(23197389, rowContent, false);
        PanelLambdas rowContentAlt = PanelLambdas.rowContentAlt;
        rowContentAltLambda = new g0.a_2(-160571694, rowContentAlt, false);
    }
}
