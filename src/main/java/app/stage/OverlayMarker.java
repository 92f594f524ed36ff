/*
 * Marker interface with no members, so implementing it only adds a type.
 */
package app.stage;

public interface OverlayMarker {
}
