/*
 * Dark variant that adds nothing to ThemeBase and inherits all its behavior.
 */
package app.theme;

public final class DarkTheme extends ge.ThemeBase {


}
