/*
 * Copies each animated value into the handle's scale, then invokes its callbacks if any are set;
 * both action branches behave the same.
 */
package app.stage

import android.animation.ValueAnimator

class ValueUpdateListener(val selection:SelectionHandle,val action:Int):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(action){
            0 -> {
                // The cast to Float matches the ofFloat animator that SelectionTask starts.
                selection.scale = animation.animatedValue as Float
                selection.callbacks?.invoke()
            }
            else -> {
                selection.scale = animation.animatedValue as Float
                selection.callbacks?.invoke()
            }
        }
    }
}
