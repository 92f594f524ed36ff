/*
 * Defines the composition local that supplies TextEditorColors. Because of neverEqualPolicy, every
 * provided value counts as changed, and when no value is provided the default comes from the
 * LocalValueFactory.
 */
package app.texteditor;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import app.sheet.LocalValueFactory;

public abstract class TextEditorDefaults {

    public static final ProvidableCompositionLocal<TextEditorColors> defaultStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.neverEqualPolicy(), (kotlin.jvm.functions.Function0) new LocalValueFactory(23));


}
