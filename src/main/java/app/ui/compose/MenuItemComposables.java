/*
 * Wraps the copy, edit and save PanelLambdas entries in g0.a_2 instances, each with its own key,
 * once at class load. All three are kept in static fields.
 */
package app.ui.compose;

public abstract class MenuItemComposables {
    public static final g0.a_2 copyMenuItemLambda;
    public static final g0.a_2 editMenuItemLambda;
    public static final g0.a_2 saveMenuItemLambda;

    static {
        PanelLambdas copyMenuItem = PanelLambdas.copyMenuItem;
        copyMenuItemLambda = new g0.a_2(-1709136980, copyMenuItem, false);
        PanelLambdas editMenuItem = PanelLambdas.editMenuItem;
        editMenuItemLambda = new g0.a_2(-1884589739, editMenuItem, false);
        PanelLambdas saveMenuItem = PanelLambdas.saveMenuItem;
        saveMenuItemLambda = new g0.a_2(-932757900, saveMenuItem, false);
    }
}
