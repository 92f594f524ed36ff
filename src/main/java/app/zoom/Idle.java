/*
 * A single shared ProgressState with no fields, reached through INSTANCE.
 */
package app.zoom;

public final class Idle extends ProgressState {
    public static final Idle INSTANCE = new Idle();
}
