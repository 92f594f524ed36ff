package elements

/** The stage's text element: the label that the text editor edits. */
typealias TextElement = app.stagelabel.StagePathLabel
