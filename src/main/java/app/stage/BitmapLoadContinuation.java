/*
 * Holds the resumed result, the label, and a saved bitmap and flag for a suspending call. On
 * resume it stores the result, sets the sign bit of label, and re-enters com.bumptech.glide.d_2.G
 * with itself.
 */
package app.stage;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapLoadContinuation extends ContinuationImpl {
   public int label;
   public Ref.BooleanRef state;
   public Bitmap bitmap;
   public Object result;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return com.bumptech.glide.d_2.G(null, null, this);
   }

   public BitmapLoadContinuation(Continuation completion) {
      super(completion);
   }
}
