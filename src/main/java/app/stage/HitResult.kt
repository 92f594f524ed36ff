/*
 * Pairs a hit point and the element hit with a kind code and a rectangle.
 */
package app.stage

import android.graphics.PointF
import android.graphics.RectF

class HitResult(val hitPoint:PointF,
                     val target:StageElement,val kind: Int){
    val hitRect = RectF()


}
