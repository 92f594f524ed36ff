package app.text

import androidx.compose.ui.text.ParagraphIntrinsics

/** Measured sizes of a text laid out in one paragraph. */
class TextIntrinsics(val paragraphIntrinsics: ParagraphIntrinsics)
