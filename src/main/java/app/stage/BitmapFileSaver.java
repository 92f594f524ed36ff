/*
 * Coroutine body that writes a bitmap to a file as PNG. create copies the file, the bitmap and the
 * shared BooleanRef into a fresh instance, and invoke builds one and runs invokeSuspend directly.
 * An IOException while compressing, flushing or closing sets the flag to false and logs the error.
 * Success leaves the flag untouched.
 */
package app.stage;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util2.AppHelpers;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class BitmapFileSaver extends we.i implements Function2 {
   public final File file;
   public final Bitmap bitmap;
   /**
    * Flag shared with the caller. This class only ever writes false into it, after a write error.
    */
   public final Ref.BooleanRef state;

   public BitmapFileSaver(File file, Bitmap bitmap, Ref.BooleanRef state, Continuation completion) {
      super(2, completion);
       this.file = file;
       this.bitmap = bitmap;
       this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation continuation = completion;
      File file = this.file;
      Bitmap bitmap = this.bitmap;
      Ref.BooleanRef state = this.state;
      return new BitmapFileSaver(file, bitmap, state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BitmapFileSaver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      try {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwIfFailure(value);
         // Opening the file happens before the inner try. A failure here is rethrown and is not
         // recorded in the flag.
         FileOutputStream fos = new FileOutputStream(this.file);

         Bitmap bitmap = this.bitmap;
         Object result;
         try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            int quality = 95;
            // PNG is lossless, so compress ignores the quality value of 95.
            bitmap.compress(format, quality, fos);
            fos.flush();
            fos.close();
            result = Unit.INSTANCE;
         } catch (IOException e) {
            this.state.element = false;
            int logResult = Log.e("BitmapSaver", "saveToFile: ", e);
            // On failure the result is the return value of Log.e, boxed as an Integer, instead of
            // Unit.
            result = new Integer(logResult);
         }

         return result;
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves through sneakyThrow unwrapped and without a
         // throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
