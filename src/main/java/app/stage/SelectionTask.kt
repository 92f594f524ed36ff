/*
 * Runs one selection step: action 0 clears the handle's shape, and any other action animates the
 * handle's scale from 0 to 1 over 400 ms with ease-in-out.
 */
package app.stage

import android.animation.ValueAnimator
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator

class SelectionTask(val selection:SelectionHandle,val action:Int) : () -> Unit {
    override fun invoke() {
        when(action){
            0 -> selection.shape = null
            else ->{
                // On a thread without a Looper, this branch does nothing.
                if(Looper.myLooper() != null) {
                    val animator = ValueAnimator.ofFloat(0f, 1.0f)
                        .setDuration(400)
                    animator.addUpdateListener(ValueUpdateListener(selection,1))

                    animator.let {
                        it.interpolator = AccelerateDecelerateInterpolator()
                        it.start()
                    }
                }
            }
        }
    }
}
