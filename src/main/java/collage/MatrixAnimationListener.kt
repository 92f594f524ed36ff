/*
 * Animates a CollageNodeDrawer's matrix by linear interpolation between fromMatrix and toMatrix.
 * Each frame it interpolates scale, rotation and the two translations separately. It then rebuilds
 * owner.matrix from scratch.
 */
package collage

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.util.Log
import ui.ButtonComposable

class MatrixAnimationListener(
    private val owner: CollageNodeDrawer,
    private val toMatrix: Matrix,
    private val fromMatrix: Matrix
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs a float-valued animator. Any other value type throws ClassCastException.
        val progress = animation.animatedValue as Float
        owner.matrix.apply {
            reset()

            // Example: from scale 1 to scale 3 at progress 0.5 gives 1 + (3 - 1) * 0.5 = 2.
            val scale = (ButtonComposable.scale(toMatrix) - ButtonComposable.scale(fromMatrix)) * progress + ButtonComposable.scale(fromMatrix)
            val rotation =
                (ButtonComposable.rotation(toMatrix) - ButtonComposable.rotation(fromMatrix)) * progress + ButtonComposable.rotation(fromMatrix)

            // The matrix is rotated first, then scaled, then translated, so the interpolated
            // translation is applied last.
            setRotate(rotation)
            postScale(
                scale,
                scale
            )
            postTranslate(
                (ButtonComposable.translateX(toMatrix) - ButtonComposable.translateX(fromMatrix)) * progress + ButtonComposable.translateX(fromMatrix),
                (ButtonComposable.translateY(toMatrix) - ButtonComposable.translateY(fromMatrix)) * progress + ButtonComposable.translateY(fromMatrix)
            )
            Log.d(
                owner.tag,
                "animateTo PROGRESS: fdx: ${ButtonComposable.translateX(owner.matrix)} fdy:${ButtonComposable.translateY(owner.matrix)} fs:${ButtonComposable.scale(
                    owner.matrix
                )} fr:${ButtonComposable.rotation(owner.matrix)}"
            )
        }
    }
}
