/*
 * Immutable value type of four floats for left, top, right and bottom, with equals, hashCode and
 * toString over all four sides.
 */
package app.stage;

import v.ComposeHelper;

public final class PaddingValues {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public PaddingValues(float left, float top, float right, float bottom) {
      super();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof PaddingValues)) {
            return false;
        } else {
            PaddingValues values = (PaddingValues)other;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches Float.hashCode, so equal values also hash alike.
            if(Float.compare(this.left, values.left) != 0) {
                return false;
            } else if(Float.compare(this.top, values.top) != 0) {
                return false;
            } else if(Float.compare(this.right, values.right) != 0) {
                return false;
            } else {
                return Float.compare(this.bottom, values.bottom) == 0;
            }
        }
    }

   @Override
   public int hashCode() {
      // left is multiplied by 31 first, top and right are folded in by combineFloatHash, and
      // bottom is added last.
      int result = Float.hashCode(this.left) * 31;
      result = ComposeHelper.combineFloatHash(this.top, result, 31);
      result = ComposeHelper.combineFloatHash(this.right, result, 31);
      return Float.hashCode(this.bottom) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PaddingValues(left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      builder.append(this.bottom);
      // Yields, for example, PaddingValues(left=8.0, top=0.0, right=8.0, bottom=0.0).
      builder.append(')');
      return builder.toString();
   }
}
