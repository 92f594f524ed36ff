/*
 * Media categories, each mapped to a MIME wildcard. The entries list is built once when the class
 * loads.
 */
package app.media;

import app.compose.util.AppUtils;
import org.jetbrains.annotations.NotNull;
import lang.DecodeFailure;
import kotlin.enums.EnumEntries;

public enum MediaKind {
  IMAGE,
  GIF,
  VIDEO;


  public final @NotNull String mimeType() {
    switch (this) {
      case IMAGE:
      case GIF:
        return "image/*";
      case VIDEO:
        return "video/*";
      default:
        throw new DecodeFailure(0);
    }
  }

  private static final EnumEntries entries;
  public static @NotNull EnumEntries getEntries() {
    return entries;
  }
  static {
    entries = AppUtils.enumEntries(MediaKind.values());
  }
}
