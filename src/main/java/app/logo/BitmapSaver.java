/*
 * Saves a Bitmap to a File as PNG from inside a Kotlin coroutine. create copies the bitmap and
 * file into a new instance bound to the given continuation. invoke does that and then runs
 * invokeSuspend with Unit. invokeSuspend checks the resumed result through
 * AppHelpers.throwIfFailure, writes the file and returns the Boolean from compress without
 * suspending.
 */
package app.logo;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import app.util2.AppHelpers;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class BitmapSaver extends we.i implements Function2 {
   public final Bitmap bitmap;
   public final File file;

   public BitmapSaver(Bitmap bitmap, File file, Continuation continuation) {
      super(2, continuation);
      this.bitmap = bitmap;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BitmapSaver(this.bitmap, this.file, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BitmapSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         AppHelpers.throwIfFailure(result);
         Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
         // FileOutputStream creates or truncates the file, and try-with-resources closes it even
         // when compress throws; any exception then leaves through sneakyThrow unwrapped.
         try (FileOutputStream stream = new FileOutputStream(this.file)) {
            // Android ignores the 95 quality hint for lossless PNG.
            return this.bitmap.compress(format, 95, stream);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
