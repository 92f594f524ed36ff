/*
 * Immutable value type holding a gravity and four margins, with equals, hashCode and toString over
 * all five fields. The only constructor sets gravity to 17 and every margin to 0, so any two
 * instances compare equal.
 */
package app.stage;

import app.support.BuildHelpers;

import v.ComposeHelper;

public final class LayoutParams {
   public final int gravity;
   public final int marginLeft;
   public final int marginRight;
   public final int marginTop;
   public final int marginBottom;

   public LayoutParams() {
      this.gravity = 17;
      this.marginLeft = 0;
      this.marginRight = 0;
      this.marginTop = 0;
      this.marginBottom = 0;
   }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof  LayoutParams)) {
            return false;
        } else {
            LayoutParams params = (LayoutParams) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if(this.gravity != params.gravity) {
                return false;
            } else if(this.marginLeft != params.marginLeft) {
                return false;
            } else if(this. marginRight!= params. marginRight) {
                return false;
            } else if(this.marginTop != params.marginTop) {
                return false;
            } else {
                return this.marginBottom == params.marginBottom;
            }
        }
    }

   @Override
   public int hashCode() {
      // Hash in the 31-multiplier style. gravity is scaled first, the left, right and top margins
      // are folded in through combineIntHash, and marginBottom is added last without scaling.
      int result = Integer.hashCode(this.gravity) * 31;
      result = ComposeHelper.combineIntHash(this.marginLeft, result, 31);
      result = ComposeHelper.combineIntHash(this.marginRight, result, 31);
      result = ComposeHelper.combineIntHash(this.marginTop, result, 31);
      return Integer.hashCode(this.marginBottom) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LayoutParams(gravity=");
      builder.append(this.gravity);
      builder.append(", marginLeft=");
      builder.append(this.marginLeft);
      builder.append(", marginRight=");
      builder.append(this.marginRight);
      builder.append(", marginTop=");
      builder.append(this.marginTop);
      builder.append(", marginBottom=");
      // Passes marginBottom and the closing parenthesis to BuildHelpers.finishWithNumber, whose
      // return value is the finished string.
      return BuildHelpers.finishWithNumber(builder, this.marginBottom, ")");
   }
}
