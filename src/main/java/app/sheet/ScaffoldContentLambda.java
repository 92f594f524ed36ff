/*
 * Empty composable bodies for two scaffold slots, chosen by variant. Each branch only decides
 * whether to skip its group and emits no content. The two shared instances back the primary and
 * secondary holder lambdas.
 */
package app.sheet;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScaffoldContentLambda implements Function2{
  public final int variant;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (variant) {
      case 0: {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // When the masked change bits equal 2 and the composer is skipping, skipToGroupEnd keeps
        // the group in step. Otherwise the empty branch runs and nothing is drawn.
        if ((($changed & 11) != 2) || !((Composer) $composer).getSkipping()) {
        } else {
          ((Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      default: {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        if ((($changed & 11) != 2) || !((Composer) $composer).getSkipping()) {
        } else {
          ((Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  public ScaffoldContentLambda(int avariant) {
    variant = avariant;
  }

  /**
   * Variant 0 feeds the primary holder, and variant 1 below feeds the secondary holder.
   */
  public static final ScaffoldContentLambda PRIMARY_CONTENT = new ScaffoldContentLambda(0);
  public static final ScaffoldContentLambda SECONDARY_CONTENT = new ScaffoldContentLambda(1);
}
