/*
 * Has no members beyond a private constructor and a public one that takes a marker.
 */
package app.influence;

public final class InfluenceFactory {
    private InfluenceFactory() {}

    public InfluenceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
