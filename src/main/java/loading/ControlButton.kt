package loading

/** What hears the end of an emoji metadata load (EmojiCompat.MetadataRepoLoaderCallback). */
typealias ControlButton = androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
