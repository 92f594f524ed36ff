/*
 * Wraps PanelLambdas.backgroundBox in one g0.a_2 at class load and keeps it in a static field.
 */
package app.ui.compose;

public abstract class BackgroundBoxComposables {
    public static final g0.a_2 backgroundBoxLambda;

    static {
        PanelLambdas backgroundBox = PanelLambdas.backgroundBox;
        backgroundBoxLambda = new g0.a_2(-2106364765, backgroundBox, false);
    }
}
