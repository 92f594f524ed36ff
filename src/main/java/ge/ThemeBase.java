package ge;

/**
 * Common base of LightTheme and DarkTheme. It holds nothing; the subclass's type alone tells
 * which theme is meant.
 */
public abstract class ThemeBase {
}
