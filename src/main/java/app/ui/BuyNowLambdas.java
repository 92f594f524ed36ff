/*
 * Wraps the OutlinedButtonContent and BuyNowConfirmation singletons in g0 a_2 holders under fixed
 * keys, built once when the class initializes.
 */
package app.ui;

import g0.a_2;

public abstract class BuyNowLambdas {
    public static final a_2 buyNowLambda;
    public static final a_2 buyNowDialogLambda;

    static {
        OutlinedButtonContent outlinedButtonContent = OutlinedButtonContent.INSTANCE;
        buyNowLambda = new a_2(1871341855, outlinedButtonContent, false);
        BuyNowConfirmation buyNowConfirmation = BuyNowConfirmation.INSTANCE;
        buyNowDialogLambda = new a_2(-1936739825, buyNowConfirmation, false);
    }
}
