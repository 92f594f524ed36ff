package v

/**
 * R8 holder of the default size lambdas of Compose's vertical expand/shrink transitions:
 * expandVertically's initialHeight ([H]) and shrinkVertically's targetHeight ([K]), both `{ 0 }`.
 */
object o_2 {
    @JvmField
    val H: (Int) -> Int = { 0 }

    @JvmField
    val K: (Int) -> Int = { 0 }
}
