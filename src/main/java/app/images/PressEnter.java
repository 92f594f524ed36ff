/*
 * An interaction that closes a press by pointing back at the PressStart it ends.
 */
package app.images;

public final class PressEnter implements Interaction {
  public final PressStart press;
  
  public PressEnter(PressStart apress) {
    this.press = apress;
  }
}
