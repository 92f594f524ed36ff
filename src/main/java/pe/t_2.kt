package pe

/** R8 name of kotlin.Unit's holder: `t_2.a` is Unit (Unit.INSTANCE). */
object t_2 {
    @JvmField
    val a: Unit = Unit
}
