package textedit.ui;

import Y0.y_2;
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
import styles.ShadowStyle;

/**
 * One StagePathLabel is copied into every editor state holder, and the label is then added to the
 * stage view.
 */
public final class TextEditStateSync implements Qe.i {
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
    public final Object d(Object obj, Continuation continuation) {
        StagePathLabel stagePathLabel = (StagePathLabel) obj;
        double d;
        // The result of copy() is stored here, not the incoming label.
        this.pathLabelState.setValue(stagePathLabel.copy());
        // Fill, stroke, background and border all map color and toColor into a palette and opacity
        // into alpha. Fill goes to selectionStart, stroke to selectionEnd and background to
        // composition.
        ColorState colorState = this.selectionStart;
        ElementColorModel elementColorModel = stagePathLabel.fillStyle;
        colorState.setColor(new ColorPalette(elementColorModel.color, elementColorModel.toColor));
        colorState.setAlpha(elementColorModel.opacity);
        ColorState colorState2 = this.selectionEnd;
        ElementColorModel elementColorModel2 = stagePathLabel.strokeStyle;
        colorState2.setColor(new ColorPalette(elementColorModel2.color, elementColorModel2.toColor));
        colorState2.setAlpha(elementColorModel2.opacity);
        ColorState colorState3 = this.composition;
        ElementColorModel elementColorModel3 = stagePathLabel.backgroundStyle;
        colorState3.setColor(new ColorPalette(elementColorModel3.color, elementColorModel3.toColor));
        colorState3.setAlpha(elementColorModel3.opacity);
        this.textSizeState.setValue(new Float(stagePathLabel.textSize));
        this.letterSpacingState.setValue(new Float(stagePathLabel.letterSpacing));
        this.lineSpacingState.setValue(new Integer(stagePathLabel.lineSpacing));
        this.strokeWidthState.setValue(new Float(stagePathLabel.strokeWidth));
        this.textAlignState.setValue(stagePathLabel.textAlign);
        ShadowStyle shadowStyle = stagePathLabel.shadow;
        ColorState colorState4 = this.shadowColorState;
        // The shadow has one color, so the second palette entry is null and the alpha is taken
        // from the color itself.
        colorState4.setColor(new ColorPalette(shadowStyle.color, null));
        colorState4.setAlpha(s0.v_2.d(s0.P_2.c(shadowStyle.color)));
        // The shadow radius is stored in gradientSettings.strokeWidth.
        this.gradientSettings.strokeWidth.setValue(shadowStyle.radius);
        GradientSettings gradientSettings = this.gradientSettings;
        float f3 = shadowStyle.offsetX;
        float f4 = shadowStyle.offsetY;
        // A zero offset has no direction, so the angle is set to 0 and the division by a zero
        // length below is never reached.
        if (f3 == 0.0f && f4 == 0.0f) {
            gradientSettings.setAngle(0.0f);
        } else {
            // The angle is taken from the offset. With x at 0, asin gives +90 or -90, for example
            // (0, -5) gives -90. Otherwise acos gives 0 to 180, and the sign of y does not change
            // it: (3, 4) and (3, -4) both give about 53.13.
            float sqrt = (float) Math.sqrt((float) Math.pow(f3, 2) + ((float) Math.pow(f4, 2)));
            if (f3 == 0.0f) {
                d = Math.asin(f4 / sqrt);
            } else {
                d = Math.acos(f3 / sqrt);
            }
            gradientSettings.setAngle((float) Math.toDegrees((float) d));
        }
        MutableState mutableState2 = gradientSettings.radius;
        // The radius is the offset length: 5 for (3, 4) and 0 for a zero offset.
        mutableState2.setValue(new Float((float) Math.sqrt((float) Math.pow(f3, 2) + ((float) Math.pow(f4, 2)))));
        ColorState colorState5 = this.borderColorState;
        ElementColorModel elementColorModel4 = stagePathLabel.borderStyle;
        colorState5.setColor(new ColorPalette(elementColorModel4.color, elementColorModel4.toColor));
        colorState5.setAlpha(elementColorModel4.opacity);
        this.borderWidthState.setValue(new Float(stagePathLabel.borderWidth));
        // Horizontal padding goes to endValue, vertical padding to midValue, the offset to offsetX
        // and offsetY, and cornerRadius2 to startValue.
        this.sliderStates.endValue.setValue(stagePathLabel.padding.horizontal);
        this.sliderStates.midValue.setValue(stagePathLabel.padding.vertical);
        this.sliderStates.offsetX.setValue(r0.c_2.d(stagePathLabel.offset));
        this.sliderStates.offsetY.setValue(r0.c_2.e(stagePathLabel.offset));
        this.sliderStates.startValue.setValue(stagePathLabel.cornerRadius2);
        MutableState mutableState3 = this.textValueState;
        y_2 value = (y_2) mutableState3.getValue();
        // With an empty pointList the field shows label.text. Otherwise it shows the pointList
        // items joined with no separator. The length is taken from the same expression, so it
        // always matches text.
        String text = stagePathLabel.pointList.isEmpty() ? stagePathLabel.text : qe.x_2.G(stagePathLabel.pointList, "", null, null, null, 62);
        int length = (stagePathLabel.pointList.isEmpty() ? stagePathLabel.text : qe.x_2.G(stagePathLabel.pointList, "", null, null, null, 62)).length();
        // The new value is built from the previous value, the new text and the text length passed
        // twice, for example 3 and 3 for "abc".
        mutableState3.setValue(y_2.b(value, text, com.bumptech.glide.d_2.k(length, length), 4));
        this.fontFamilyState.setValue(stagePathLabel.fontFamily);
        // The label is added to the stage only after every holder above has been updated.
        StageView.addElement((StageView) this.stageViewState.getValue(), stagePathLabel, new LayoutParams(), false, false, 12);
        return Unit.INSTANCE;
    }
}
