package Ub

import Lb.n_2

/** A text field's state; [f0] is what its selection shows. */
class d_2 {
    @JvmField
    var f0: n_2? = n_2.NONE
}
