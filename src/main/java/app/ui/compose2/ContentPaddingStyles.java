/*
 * Holds one material Shapes built from J.f_2.a of 6, 20 and 32.
 */
package app.ui.compose2;

import androidx.compose.material.Shapes;

public abstract class ContentPaddingStyles {
    public static final Shapes contentPadding = new Shapes(J.f_2.a(6), J.f_2.a(20), J.f_2.a(32));
}
