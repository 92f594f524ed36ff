/*
 * Builds, once during class initialization, a static list of 27 predefined text style templates
 * that callers read through presets. Each template combines a first color spec with optional specs
 * in the second, third and fifth slots, plus four float settings. Entries fall into groups by
 * which optional slots are filled, and within a group only the color arguments differ. Nothing
 * here changes the list after it is built.
 */
package textedit.ui;

import app.model.ColorPalette;
import app.ui.compose.ColorState;
import app.ui.compose.IconSpecFactory;
import java.util.List;
import app.collections.p_2;

public abstract class PresetStyles {
    /**
     * Assigned in the static block before any code can read it; holds the 27 templates in
     * declaration order, so a position in this list identifies one preset.
     */
    public static final List presets;

    static {
        // Entries fall into five shapes. The first wraps the default palette and leaves every
        // other slot empty. The second adds a fifth-slot spec built from a palette with 0.3f, and
        // floats 50, 12, 8. Five set the fifth slot with floats 40, 8, 0. Twelve set the third
        // slot with 3.0f as the fourth value. Eight set only the second slot. Each shape repeats
        // the same trailing integer, so a new preset should copy an entry of the intended shape
        // and change only its color arguments.
        List fontColors = p_2.f(
                new TextStyleTemplate(new ColorState(ColorPalette.Companion.getDefaultPalette()), null, null, 0.0f, null, 0.0f, 0.0f, 0.0f, 254),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, null, 0.0f, new ColorState(new ColorPalette(-16777216, null), 0.3f), 50.0f, 12.0f, 8.0f, 14),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, null, 0.0f, IconSpecFactory.createSpec(-12017931), 40.0f, 8.0f, 0.0f, 142),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, null, 0.0f, IconSpecFactory.createSpec(-40549), 40.0f, 8.0f, 0.0f, 142),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, IconSpecFactory.createSpec(-16777216), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-74240), null, IconSpecFactory.createSpec(-16777216), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), IconSpecFactory.createSpec(-16777216), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-16777216), IconSpecFactory.createSpec(-1), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-16777216), null, IconSpecFactory.createSpec(-1), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, IconSpecFactory.createSpec(-241070), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-4728074), null, IconSpecFactory.createSpec(-16777216), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-75798), null, IconSpecFactory.createSpec(-40549), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-4132363), null, IconSpecFactory.createSpec(-12017931), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-3944633), null, IconSpecFactory.createSpec(-12690374), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-7290163), null, IconSpecFactory.createSpec(-12167307), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), null, IconSpecFactory.createSpec(-59338), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-5551561), null, IconSpecFactory.createSpec(-1), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-141114), null, IconSpecFactory.createSpec(-5551561), 3.0f, null, 0.0f, 0.0f, 0.0f, 242),
                new TextStyleTemplate(IconSpecFactory.createSpec(-723517), null, null, 0.0f, IconSpecFactory.createSpec(-1275005), 40.0f, 8.0f, 0.0f, 142),
                new TextStyleTemplate(IconSpecFactory.createSpec(-16617), null, null, 0.0f, IconSpecFactory.createSpec(-4777188), 40.0f, 8.0f, 0.0f, 142),
                new TextStyleTemplate(IconSpecFactory.createSpec(-9703762), null, null, 0.0f, IconSpecFactory.createSpec(-15103679), 40.0f, 8.0f, 0.0f, 142),
                new TextStyleTemplate(IconSpecFactory.createSpec(-16777216), IconSpecFactory.createSpec(-74240), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), IconSpecFactory.createSpec(-5551561), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-9769042), IconSpecFactory.createSpec(-16777216), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-1), IconSpecFactory.createSpec(-12372069), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-13742188), IconSpecFactory.createSpec(-74240), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252),
                new TextStyleTemplate(IconSpecFactory.createSpec(-12690374), IconSpecFactory.createSpec(-3944127), null, 0.0f, null, 0.0f, 0.0f, 0.0f, 252)
        );
        // The field is assigned only after the whole list is built, so readers never see a
        // partially filled list.
        presets = fontColors;
    }
}
