/*
 * Holds four composable bodies for a close-able top bar, selected by kind. Kind 1 draws a top app
 * bar whose title slot is ComposableHolder.cachedLambda, which draws nothing. Its content is a
 * nested kind-0 instance that draws an icon button taking payload as its Function0 and holding the
 * close icon tinted with color. Kind 2 draws an action button followed by a spacer. Kind 3, and
 * any other kind, draws a vector icon tinted with color. Each branch first checks whether it may
 * skip.
 */
package app.billing.ui;

import Q.IconButtons;
import Q.TopAppBars;

import V.IconComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import s0.ColorValues;

import androidx.compose.runtime.internal.ComposableLambda;
import g0.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.compose2.UiComponents;

import C.SpacerComposable;

import androidx.compose.ui.Modifier;

/**
 * One class holds four composable bodies chosen by kind. payload is a Function0 for kinds 0 to 2
 * and an ImageVector otherwise; the wrong type throws ClassCastException when drawn.
 */
public final class SwitchableContent implements Function2 {
    /**
     * Chooses the branch in invoke. Any value other than 0, 1 or 2 falls through to the
     * vector-icon branch.
     */
    public final int kind;
    public final long color;
    public final Object payload;

    public SwitchableContent(int kind, long color, Object payload) {

        this.kind = kind;
        this.payload = payload;
        this.color = color;
    }

    @Override
    public Object invoke(Object value, Object flags) {
        switch(kind) {
            case 0: {
                // Icon button holding the close icon
                Composer composer = (Composer) value;
                Composer composerImpl;
                if ((((Number) flags).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The close icon becomes a composable lambda that carries this.color as its
                    // tint, so the icon follows the same color as the rest of the bar.
                    ComposableLambda closeButton = ComposableLambdaFactory.composableLambda(1001375390, new CloseButtonContent(this.color), composer);
                    IconButtons.iconButton((Function0) this.payload, null, false, null, closeButton, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Bar with an empty title and the close button
                Composer composer = (Composer) value;
                Composer composerImpl;
                if ((((Number) flags).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    long background = ColorValues.BACKGROUND;
                    ComposableLambda titleLambda = ComposableHolder.cachedLambda;
                    Function0 closeAction = (Function0) this.payload;
                    // Kind 1 builds a new kind-0 instance with the same color and action. The
                    // bar's close button therefore goes through the case 0 path above.
                    ComposableLambda contentLambda = ComposableLambdaFactory.composableLambda(1678477570, new SwitchableContent(0, this.color, closeAction), composer);
                    TopAppBars.topAppBar(titleLambda, null, contentLambda, null, background, 0L, 0, composer, 1597830, 42);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                // Action component followed by a spacer
                Composer composer = (Composer) value;
                Composer composerImpl;
                if ((((Number) flags).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiComponents.actionButton((Function0) this.payload, this.color, composer, 0, 0);
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.q(Modifier.Companion, 8));
                }
                return Unit.INSTANCE;
            }

            // case 3 shares the default branch, so a kind outside 0 to 2 still needs an
            // ImageVector payload.
            case 3:
            default: {
                // Vector icon with the given tint
                Composer composer = (Composer) value;
                Composer composerImpl;
                if ((((Number) flags).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconComposables.vectorIcon((ImageVector) this.payload, null, this.color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }

    }
}
