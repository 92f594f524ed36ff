package app.texteditor;

import Y.EmptyMarker;
import Y.ProvidableCompositionLocal;
import app.sheet.LocalValueFactory;

public abstract class TextEditorDefaults {

    /**
     * A single static local shared by all editors. Readers with no provided value get the
     * factory's default.
     */
    public static final ProvidableCompositionLocal defaultStyle = new ProvidableCompositionLocal(new LocalValueFactory(23), EmptyMarker.NEVER_EQUAL);


}
