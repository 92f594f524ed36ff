/*
 * Shared toggle spec with selected false; every other field comes from ToggleIcon.
 */
package app.collage;

public final class ToggleIconOff extends ToggleIcon {
    public static final ToggleIconOff INSTANCE = new ToggleIconOff(false);

    public ToggleIconOff(boolean selected) {
        super(selected);
    }
}
