package analytics

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceSync {
    /** Applies [transaction] with the next frame that [root] draws. */
    @JvmStatic
    fun apply(root: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        root.applyTransactionOnDraw(transaction)
    }
}
