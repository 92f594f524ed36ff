package fragment

import android.view.View

/** Operation.State.asOperationState(view) of the fragment library (internal there). */
object FragmentVisibilityResolver {
    /** A visible but fully transparent view counts as INVISIBLE; otherwise its visibility decides. */
    @JvmStatic
    fun fromView(view: View): Visibility =
        if (view.alpha == 0f && view.visibility == View.VISIBLE) Visibility.INVISIBLE else Visibility.from(view.visibility)
}
