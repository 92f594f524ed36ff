/*
 * Runs one of two composable bodies, chosen by index. Index 0 draws a check-mark icon, which is
 * built once and cached in ControlButton.cachedIcon. Any other index renders
 * EditorComposables.SelectedPhotosPanel over a SelectedPhotoList holding one entry. Both bodies
 * use the same skip test on the composer and the changed flags, and invoke returns Unit on every
 * path.
 */
package app.photopicker;

import Q.U0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.editor.ui2.EditorComposables;
import icons.ControlButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.media.download.UrlMedia;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathNode;
import app.sheet.LocalValueFactory;
import x0.F_2;
import x0.d_2;

import java.util.ArrayList;

public final class ComposeLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 runs the icon body, and every other value, including 1 for
     * googleLink, runs the panel body.
     */
    public final int index;
    public static final ComposeLambda checkIcon = new ComposeLambda(0);
    public static final ComposeLambda googleLink = new ComposeLambda(1);

    public ComposeLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) object;
                // The body runs unless the flags masked with 11 equal 2 and the composer is
                // skipping. For example, flags 2 with skipping set go to skipToGroupEnd, while
                // flags 3 or 6 always run the body.
                if ((((Number) object2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector imageVector = ControlButton.cachedIcon;
                    // The vector is built only while the cache is null and is then stored back, so
                    // later calls reuse the same ImageVector instance.
                    if (imageVector == null) {
                        d_2 builder = new d_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = F_2.a;
                        SolidColor colorFilterHolder = s0.Y_2Kt.Y_2(s0.V_2Kt.getB(Color.Companion));
                        ArrayList arrayList = new ArrayList(32);
                        // These seven nodes trace a closed check-mark outline in the 24 by 24
                        // viewport. The outline mixes absolute and relative line segments.
                        arrayList.add(new PathNode.MoveTo(9.0f, 16.17f));
                        arrayList.add(new PathNode.LineTo(4.83f, 12.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-1.42f, 1.41f));
                        arrayList.add(new PathNode.LineTo(9.0f, 19.0f));
                        arrayList.add(new PathNode.LineTo(21.0f, 7.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-1.41f, -1.41f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        d_2.a(builder, arrayList, colorFilterHolder);
                        imageVector = builder.b();
                        ControlButton.cachedIcon = imageVector;
                    }
                    U0_2.b(imageVector, "Localized description", null, 0L, composer, 48, 12);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            // This branch is reached for every index other than 0.
            default:
                Composer composer2 = (Composer) object;
                if ((((Number) object2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    SelectedPhotoList selectedPhotoList = new SelectedPhotoList(15, false);
                    // The sample list holds one media entry under the key "1" and is passed to the
                    // panel with a LocalValueFactory built with argument 8.
                    selectedPhotoList.select("1", new UrlMedia("https://www.google.com", null, false));
                    EditorComposables.SelectedPhotosPanel(null, selectedPhotoList, new LocalValueFactory(8), composer2, 384, 1);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
