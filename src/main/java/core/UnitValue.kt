package core

/** Holder of the [Unit] instance, read as `UnitValue.INSTANCE` by the lowered lambdas. */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
