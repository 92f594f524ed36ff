package app.sheet;

import androidx.compose.runtime.ProvidedValue;

public abstract class LocalProviderDefaults {
  public static final int DEFAULT_INDEX;

  static {
    // Index 0 selects the factory case that throws when no provider is present.
    DEFAULT_INDEX = 0;
    // The created value is not kept.
    new ProvidedValue(new LocalValueFactory(DEFAULT_INDEX));
  }
}
