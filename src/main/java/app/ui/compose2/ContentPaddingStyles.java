package app.ui.compose2;

import Q.b2_2;

public abstract class ContentPaddingStyles {
    /**
     * Three sizes in ascending order: 6, 20 and 32.
     */
    public static final b2_2 contentPadding = new b2_2(J.f_2.a(6), J.f_2.a(20), J.f_2.a(32));
}
