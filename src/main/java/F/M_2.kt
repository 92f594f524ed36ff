package F

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.PinnableContainer

/**
 * A pinnable lazy item: while it is pinned ([d] counts the pins) it keeps its parent container
 * pinned too; [b] releases one pin.
 */
class M_2(private val parent: PinnableContainer?) : PinnableContainer, PinnableContainer.PinnedHandle {
    @JvmField
    val d: Pins = Pins()

    private var parentHandle: PinnableContainer.PinnedHandle? = null

    /** The number of pins, observable. */
    class Pins {
        private val count = mutableIntStateOf(0)

        fun h(): Int = count.intValue

        fun set(value: Int) {
            count.intValue = value
        }
    }

    override fun pin(): PinnableContainer.PinnedHandle {
        if (d.h() == 0) {
            parentHandle = parent?.pin()
        }
        d.set(d.h() + 1)
        return this
    }

    override fun release() {
        b()
    }

    fun b() {
        check(d.h() > 0) { "Release should only be called once" }
        d.set(d.h() - 1)
        if (d.h() == 0) {
            parentHandle?.release()
            parentHandle = null
        }
    }
}
