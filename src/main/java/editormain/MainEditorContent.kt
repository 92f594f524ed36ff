package editormain

/** Content of the "Editor.Main" route: the editor screen (StickerPanelContent kind 0). */
typealias MainEditorContent = app.editor.StickerPanelContent
