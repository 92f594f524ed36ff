/*
 * Wraps NavigationIcons singletons and the drawerContent variant in g0 a_2 holders under fixed
 * keys when the class initializes. The close button, drawer icon and drawer content holders are
 * kept as static fields.
 */
package app.ui.compose2;

import g0.a_2;

public abstract class DrawerIconStyles {
    public static final a_2 closeButtonLambda;
    public static final a_2 drawerIconLambda;
    public static final a_2 drawerContentLambda;

    static {
        NavigationIcons navigationIcons = NavigationIcons.emptyPlaceholder;
        new a_2(1390563503, navigationIcons, false);
        NavigationIcons navigationIcons2 = NavigationIcons.placeholder;
        new a_2(-150723286, navigationIcons2, false);
        NavigationIcons navigationIcons3 = NavigationIcons.closeButton;
        // closeButton selects mode 2 of NavigationIcons, which draws the ic_close painter
        // described as "btn close".
        closeButtonLambda = new a_2(-313223382, navigationIcons3, false);
        NavigationIcons navigationIcons4 = NavigationIcons.drawerIcon;
        // drawerIcon selects mode 3, which draws the ic_drawer painter.
        drawerIconLambda = new a_2(-1843706089, navigationIcons4, false);
        ComponentVariants componentVariants = ComponentVariants.drawerContent;
        drawerContentLambda = new a_2(1466554196, componentVariants, false);
        NavigationIcons navigationIcons5 = NavigationIcons.sampleLayout;
        new a_2(-521730027, navigationIcons5, false);
    }
}
