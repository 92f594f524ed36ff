/*
 * Composable body that draws the go-home icon from a drawable resource with a content description.
 * A single stateless instance is shared through INSTANCE.
 */
package app.media;

import kotlin.jvm.functions.Function2;
import material.IconComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.editor.ui2.EditorComposables;
import com.garlero.sidebyside.R;
import kotlin.Unit;

public final class GoHomeButtonContent implements Function2 {
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer = (Composer) composerArg;
    int $changed = ((Number) changedArg).intValue();
    // Masking $changed with 11 and getting 2 while the composer is skipping means nothing changed,
    // so the group is skipped. In every other case the icon is drawn again.
    if ((($changed & 11) != 2) || !((ComposerImpl) $composer).getSkipping()) {
      IconComponent.render(
              EditorComposables.painterResource(R.drawable.ic_go_home, $composer, 0),
              "go home Btn", null,
              0L,
              $composer, 56, 12
      );
    } else {
      ((ComposerImpl) $composer).skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static final GoHomeButtonContent INSTANCE = new GoHomeButtonContent();
}
