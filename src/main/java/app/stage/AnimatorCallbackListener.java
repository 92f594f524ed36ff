/*
 * Animator listener whose behaviour depends on mode. With mode 0, target is treated as a Function0
 * and invoked when the animation ends. With any other mode, target is treated as a
 * CollageNodeDrawer: its dimmed flag is set true on start and false on end. Cancel and repeat do
 * nothing.
 */
package app.stage;

import android.animation.Animator;

import collage.CollageNodeDrawer;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
   // 0 = run the action when the animation ends, otherwise toggle the drawer's flag
   public final int mode;
   public final Object target;

   @Override
   public final void onAnimationCancel(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Android calls onAnimationEnd after a cancel as well, so a cancelled animation still runs
      // the action or clears dimmed.
      switch(mode) {
      case 0:
         ((kotlin.jvm.functions.Function0<?>) this.target).invoke();
         return;
      default:
         ((CollageNodeDrawer)this.target).dimmed = false;
         return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(mode) {
      case 0:
         break;
      default:
         ((CollageNodeDrawer)this.target).dimmed = true;
         break;
      }
   }

   private void handleCancel(Animator animator) {
   }

   private void handleEnd(Animator animator) {
   }

   private void handlePause(Animator animator) {
   }

   private void handleRepeat(Animator animator) {
   }

   private void handleStart(Animator animator) {
   }

   public AnimatorCallbackListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }
}
