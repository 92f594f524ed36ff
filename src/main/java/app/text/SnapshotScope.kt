package app.text

import app.richtext.SnapshotBuilder

/** What a text transformation is given: the builder of the text being transformed. */
class SnapshotScope(val builder: SnapshotBuilder)
