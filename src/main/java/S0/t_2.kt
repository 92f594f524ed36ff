package S0

import androidx.compose.ui.text.ParagraphIntrinsics

/** R8 name of androidx.compose.ui.text.ParagraphIntrinsics. */
typealias t_2 = ParagraphIntrinsics

/** maxIntrinsicWidth. */
fun ParagraphIntrinsics.c(): Float = maxIntrinsicWidth
