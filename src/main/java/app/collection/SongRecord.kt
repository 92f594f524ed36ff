package app.collection

/** A track the user gave, as the music DAO stores it (table CustomSong). */
typealias SongRecord = music.song.Song
