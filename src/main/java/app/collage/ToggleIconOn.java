/*
 * Shared toggle spec with selected true; every other field comes from ToggleIcon.
 */
package app.collage;

public final class ToggleIconOn extends ToggleIcon {
    public static final ToggleIconOn INSTANCE = new ToggleIconOn(true);

    public ToggleIconOn(boolean selected) {
        super(selected);
    }
}
