uniform mat4 u_ModelMatrix;
uniform mat4 u_TextureMatrix;
uniform mat4 u_ProjectionMatrix;
attribute vec4 a_Position;
attribute vec4 a_TexCoord;
varying vec2 v_TexCoord;

void main() {
    gl_Position = u_ProjectionMatrix * u_ModelMatrix * a_Position;
    v_TexCoord = (u_TextureMatrix * a_TexCoord).xy;
}
