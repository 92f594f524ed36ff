/*
 * Adds a public, mutable priority field to a GlShader subclass.
 */
package app.gl;

public final class InfluenceState extends GlShader {
    public int priority;
}
