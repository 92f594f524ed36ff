/*
 * Light variant that adds nothing to ThemeBase and inherits all its behavior.
 */
package app.theme;

public final class LightTheme extends ge.ThemeBase {

}
