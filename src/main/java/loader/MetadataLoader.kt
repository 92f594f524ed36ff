package loader

/** A loader of emoji metadata (EmojiCompat.MetadataRepoLoader). */
typealias MetadataLoader = androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
