/*
 * Pushes every property of an emitted StagePathLabel into the editor's UI state. A copy goes to
 * pathLabelState, and the fill, stroke, background, border and shadow colors go to color states.
 * Sizes, spacing, alignment, padding and offsets go to their MutableStates and sliders. The shadow
 * offset becomes an angle and length, and the text and font go to their states. Last, the original
 * label is added to the StageView held in stageViewState. emit never suspends and returns Unit.
 */
package textedit.ui;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.MutableState;
import app.ui.compose.ColorState;
import app.ui.compose.GradientSettings;
import app.ui.compose.SliderStates;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.model.ColorPalette;
import app.stage.ElementColorModel;
import app.stage.LayoutParams;
import app.stage.StageView;
import app.stagelabel.StagePathLabel;
import app.shadow.ShadowStyle;

public final class TextEditStateSync implements kotlinx.coroutines.flow.FlowCollector {
    public final ColorState borderColorState;
    public final ColorState composition;
    public final MutableState borderWidthState;
    public final ColorState shadowColorState;
    public final GradientSettings gradientSettings;
    public final MutableState fontFamilyState;
    public final MutableState letterSpacingState;
    public final MutableState lineSpacingState;
    public final MutableState pathLabelState;
    public final ColorState selectionEnd;
    public final ColorState selectionStart;
    public final MutableState stageViewState;
    public final SliderStates sliderStates;
    public final MutableState strokeWidthState;
    public final MutableState textAlignState;
    public final MutableState textSizeState;
    public final MutableState textValueState;

    /**
     * Constructor order differs from field order. The first three ColorStates become
     * selectionStart, selectionEnd and composition, which receive fill, stroke and background. The
     * fourth is the border target, and the fifth is the shadow target.
     */
    public TextEditStateSync(ColorState colorState, ColorState colorState2, ColorState colorState3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, ColorState colorState4, MutableState mutableState6, SliderStates sliderStates, MutableState mutableState7, ColorState colorState5, GradientSettings gradientSettings, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.selectionStart = colorState;
        this.selectionEnd = colorState2;
        this.composition = colorState3;
        this.textSizeState = mutableState;
        this.letterSpacingState = mutableState2;
        this.lineSpacingState = mutableState3;
        this.strokeWidthState = mutableState4;
        this.textAlignState = mutableState5;
        this.borderColorState = colorState4;
        this.borderWidthState = mutableState6;
        this.sliderStates = sliderStates;
        this.pathLabelState = mutableState7;
        this.shadowColorState = colorState5;
        this.gradientSettings = gradientSettings;
        this.textValueState = mutableState8;
        this.fontFamilyState = mutableState9;
        this.stageViewState = mutableState10;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        StagePathLabel stagePathLabel = (StagePathLabel) obj;
        double d;
        // The state gets the result of copy(), while the emitted label itself is what the
        // StageView receives at the end.
        this.pathLabelState.setValue(stagePathLabel.copy());
        ColorState colorState = this.selectionStart;
        ElementColorModel elementColorModel = stagePathLabel.getFillStyle();
        // Each palette pairs getColor with getToColor, and alpha is taken from getOpacity. The
        // same pattern repeats for stroke, background and border.
        colorState.setColor(new ColorPalette(elementColorModel.getColor(), elementColorModel.getToColor()));
        colorState.setAlpha(elementColorModel.getOpacity());
        ColorState colorState2 = this.selectionEnd;
        ElementColorModel elementColorModel2 = stagePathLabel.getStrokeStyle();
        colorState2.setColor(new ColorPalette(elementColorModel2.getColor(), elementColorModel2.getToColor()));
        colorState2.setAlpha(elementColorModel2.getOpacity());
        ColorState colorState3 = this.composition;
        ElementColorModel elementColorModel3 = stagePathLabel.getBackgroundStyle();
        colorState3.setColor(new ColorPalette(elementColorModel3.getColor(), elementColorModel3.getToColor()));
        colorState3.setAlpha(elementColorModel3.getOpacity());
        this.textSizeState.setValue(Float.valueOf(stagePathLabel.getTextSize()));
        this.letterSpacingState.setValue(Float.valueOf(stagePathLabel.getLetterSpacing()));
        this.lineSpacingState.setValue(Integer.valueOf(stagePathLabel.getLineSpacing()));
        this.strokeWidthState.setValue(Float.valueOf(stagePathLabel.getStrokeWidth()));
        this.textAlignState.setValue(stagePathLabel.getTextAlign());
        ShadowStyle shadowStyle = stagePathLabel.getShadow();
        ColorState colorState4 = this.shadowColorState;
        // The shadow palette has no second color. Alpha comes from the packed ARGB int, so an
        // alpha byte of 128 gives 128/255, about 0.502.
        colorState4.setColor(new ColorPalette(shadowStyle.color, null));
        colorState4.setAlpha(android.graphics.Color.alpha(shadowStyle.color) / 255f);
        // The shadow radius is stored in gradientSettings.strokeWidth.
        this.gradientSettings.strokeWidth.setValue(shadowStyle.radius);
        GradientSettings gradientSettings = this.gradientSettings;
        float f3 = shadowStyle.offsetX;
        float f4 = shadowStyle.offsetY;
        // A zero offset has length 0, so the angle is set to 0 directly instead of dividing by
        // that length.
        if (f3 == 0.0f && f4 == 0.0f) {
            gradientSettings.setAngle(0.0f);
        } else {
            // When offsetX is 0, asin gives plus or minus 90 degrees; otherwise acos gives 0 to
            // 180. For example, an offset of (3, 4) has length 5 and angle acos(0.6), about 53.13
            // degrees, and (3, -4) gets the same 53.13.
            float sqrt = (float) Math.sqrt((float) Math.pow(f3, 2) + ((float) Math.pow(f4, 2)));
            if (f3 == 0.0f) {
                d = Math.asin(f4 / sqrt);
            } else {
                d = Math.acos(f3 / sqrt);
            }
            gradientSettings.setAngle((float) Math.toDegrees((float) d));
        }
        MutableState mutableState2 = gradientSettings.radius;
        // The same length is recomputed here as the radius. For example, (3, 4) gives 5, and a
        // zero offset gives 0.
        mutableState2.setValue(new Float((float) Math.sqrt((float) Math.pow(f3, 2) + ((float) Math.pow(f4, 2)))));
        ColorState colorState5 = this.borderColorState;
        ElementColorModel elementColorModel4 = stagePathLabel.getBorderStyle();
        colorState5.setColor(new ColorPalette(elementColorModel4.getColor(), elementColorModel4.getToColor()));
        colorState5.setAlpha(elementColorModel4.getOpacity());
        this.borderWidthState.setValue(Float.valueOf(stagePathLabel.getBorderWidth()));
        // Horizontal padding (left) goes to endValue, vertical padding (top) to midValue, the offset
        // to offsetX and offsetY, and cornerRadius2 to startValue.
        this.sliderStates.endValue.setValue(stagePathLabel.getPadding().left);
        this.sliderStates.midValue.setValue(stagePathLabel.getPadding().top);
        this.sliderStates.offsetX.setValue(stagePathLabel.getOffsetX());
        this.sliderStates.offsetY.setValue(stagePathLabel.getOffsetY());
        this.sliderStates.startValue.setValue(stagePathLabel.getCornerRadius2());
        MutableState mutableState3 = this.textValueState;
        TextFieldValue value = (TextFieldValue) mutableState3.getValue();
        // A non-empty point list is joined with no separator, each element through toString;
        // otherwise getText is used. For example, points "a" and "bc" give "abc".
        String text = stagePathLabel.getPointList().isEmpty() ? stagePathLabel.getText() : android.text.TextUtils.join("", stagePathLabel.getPointList());
        // The length is recomputed the same way, so it matches the text chosen above; for the
        // "abc" example it is 3.
        int length = (stagePathLabel.getPointList().isEmpty() ? stagePathLabel.getText() : android.text.TextUtils.join("", stagePathLabel.getPointList())).length();
        // The current TextFieldValue is read first and passed in with the new text and length.
        mutableState3.setValue(TextFieldValues.withText(value, text, length));
        this.fontFamilyState.setValue(stagePathLabel.getFontFamily());
        ((StageView) this.stageViewState.getValue()).addElement(stagePathLabel, new LayoutParams(), true, false);
        return Unit.INSTANCE;
    }
}
