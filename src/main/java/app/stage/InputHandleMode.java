/*
 * Two-value mode, INPUT or HANDLE. Its entries list is built once from values() and getEntries
 * returns it in declaration order.
 */
package app.stage;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import app.compose.util.AppUtils;

public enum InputHandleMode {
    INPUT,
    HANDLE;

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   private static final EnumEntries $ENTRIES = AppUtils.enumEntries(values());
}
