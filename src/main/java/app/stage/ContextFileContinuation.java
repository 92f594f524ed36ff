/*
 * Holds the resumed result, the label and a saved context, callback and file. On resume it stores
 * the result and re-enters com.bumptech.glide.d_2.H with itself.
 */
package app.stage;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending call com.bumptech.glide.d_2.H.
public final class ContextFileContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Context context;
   public Function1 callback;
   public File file;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit marks this call as a resumption, so the callee continues from its
      // stored label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return com.bumptech.glide.d_2.H(null, null, null, this);
   }

   public ContextFileContinuation(Continuation cont) {
      super(cont);
   }
}
