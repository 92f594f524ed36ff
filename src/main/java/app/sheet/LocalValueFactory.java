/*
 * Supplies default values for composition locals. One class serves many locals, and the integer
 * given at construction selects what invoke returns. Some cases throw to report that a required
 * local was never provided, some return null or Unit, and the rest build objects or snapshot
 * states. Every call of a building case creates a new instance, so each caller of a state case
 * gets an independent state.
 */
package app.sheet;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import config.ConfigLocals;
import app.billing.BillingLocals;
import app.editor.bottom.ToolbarStyle;
import app.editor.ui.EditorPanel;
import app.editor.ui.ControlType;
import app.texteditor.TextEditorColors;
import app.ui.compose.ListItemAppearance;
import app.ui.compose.PageUiKt;
import app.ui.compose.RoundedTabAppearance;
import app.ui.compose.SliderAppearance;
import app.ui.compose.VideoPlayerKt;
import app.ui.compose2.UiComponents;
import app.ui.media.ColorAccent;
import app.ui.text.KeyboardState;
import app.zoom.ZoomImageView;
import billing.BillingDetails;
import app.billing.BillingSource;
import com.garlero.sidebyside.R;
import emptystate.EmptyStateStyle;
import java.util.List;
import buttons.ButtonStyle;
import imagestyle.ImageStyleType;
import onboarding.OnboardingKt;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import androidx.compose.ui.graphics.Color;
import graphics.ColorValuesKt;
import textedit.ui.StyleCategory;
import indicator.ColorIndicator;

public final class LocalValueFactory implements Function0<Object> {
  /**
   * Selects the branch in invoke. Any value not matched by a case, including a negative one,
   * reaches the default.
   */
  public final int caseIndex;

  public LocalValueFactory(final int aindex) {
    caseIndex = aindex;
  }

  // Cases that only read a static field do so to initialize its holder class.
  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch(caseIndex) {
      case 0:
        // Reading this local without a provider fails at once instead of returning a usable value.
        throw new IllegalStateException("CompositionLocal LocalBottomSheetData not present");
      case 1:
        return new ListItemAppearance(0,31, 0L);
      case 2:
        return SliderAppearance.of(
                ColorValuesKt.getBACKGROUND(Color.Companion),
                null,
                ColorValuesKt.getFOREGROUND(Color.Companion),
                ColorValuesKt.getFOREGROUND(Color.Companion));
      case 3: {
        ProvidableCompositionLocal pageColorsLocal = PageUiKt.PageColorsLocal;
        return null;
      }
      case 4:
        return new RoundedTabAppearance();
      case 5: {
        ProvidableCompositionLocal videoPlayerLocal = VideoPlayerKt.getVideoPlayerLocal();
        return null;
      }
      case 6:
        throw new IllegalStateException("CompositionLocal LocalActivity not present");
      case 7:
        return Boolean.TRUE;
      case 8:
        return unit;
      case 9:
        // Returns another factory set to case 10 rather than a value. Calling that factory reads
        // the billing local and yields Unit.
        return new LocalValueFactory(10);
      case 10: {
        ProvidableCompositionLocal localBilling = BillingLocals.localBilling;
        return unit;
      }
      case 11:
        // Wraps a list of every EditorPanel constant in a state compared with equals. Writing an
        // equal list is therefore not treated as a change.
        return SnapshotStateKt.mutableStateOf(java.util.Arrays.asList(EditorPanel.values()), SnapshotStateKt.structuralEqualityPolicy());
      case 12: {
        List pages = OnboardingKt.pages;
        return unit;
      }
      case 13:
        // The state starts on the layout control, and each call creates a separate state.
        return SnapshotStateKt.mutableStateOf(ControlType.LAYOUT, SnapshotStateKt.structuralEqualityPolicy());
      case 14:
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      case 15: {
        int none = ZoomImageView.NONE;
        return unit;
      }
      case 16: {
        List palette = UiComponents.palette;
        return unit;
      }
      case 17: {
        ProvidableCompositionLocal localConfig = ConfigLocals.localConfig;
        return null;
      }
      case 18:
        return new BillingSource(
                0L,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                0L,
                0L,
                0L,
                0,
                0L,
                null,
                0,
                0L,
                null, 536870911);
      case 19:
        return new BillingDetails(
                0L,
                0L,
                7);

      case 20:
        // Takes three background colors and two foreground colors, followed by the empty-state
        // logo drawable.
        return new EmptyStateStyle(
                ColorValuesKt.getBACKGROUND(Color.Companion),
                ColorValuesKt.getBACKGROUND(Color.Companion),
                ColorValuesKt.getBACKGROUND(Color.Companion),
                ColorValuesKt.getFOREGROUND(Color.Companion),
                ColorValuesKt.getFOREGROUND(Color.Companion),
                R.drawable.img_empty_logo);

      case 21:
        return SnapshotStateKt.mutableStateOf(KeyboardState.KEYBOARD, SnapshotStateKt.structuralEqualityPolicy());

      case 22:
        // Each call builds a new HTTP client, and every client has its own connection pool and
        // dispatcher.
        return new OkHttpClient();

      case 23:
        return new TextEditorColors(
                ColorValuesKt.withAlpha(Color.Companion, 0.6F, ColorValuesKt.getOVERLAY(Color.Companion)),
                ColorValuesKt.withAlpha(Color.Companion, 0.6F, ColorValuesKt.getOVERLAY(Color.Companion)),
                ColorAccent.ACCENT,
                ColorValuesKt.getBORDER(Color.Companion)
                );

      case 24:
        return null;

      case 25:
        return SnapshotStateKt.mutableStateOf(StyleCategory.COLORS, SnapshotStateKt.structuralEqualityPolicy());


      case 26:
        return new ButtonStyle(0L, 0L, 0L, 31);

      case 27:
        return new ColorIndicator(0xFF00FF00L);

      case 28:
        return ImageStyleType.create();

      default:
        // Any caseIndex above 28 or below 0 yields the FONTLY toolbar style.
        return ToolbarStyle.FONTLY;
    }
  }
}
