package app.sheet;

import androidx.compose.runtime.CompositionLocalKt;

public abstract class LocalProviderDefaults {
  public static final int DEFAULT_INDEX;

  static {
    // Index 0 selects the factory case that throws when no provider is present.
    DEFAULT_INDEX = 0;
    // The created local (staticCompositionLocalOf with the throwing default) is not kept.
    CompositionLocalKt.staticCompositionLocalOf(new LocalValueFactory(DEFAULT_INDEX));
  }
}
