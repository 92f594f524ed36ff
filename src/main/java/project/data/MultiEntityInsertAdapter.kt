/*
 * Builds and fills INSERT OR REPLACE statements for one of three Room tables, picked by the
 * constructor that ran. Each constructor fixes kind and keeps its DAO. createQuery returns the
 * matching SQL, and bind casts the entity to that table's type and binds its fields in column
 * order. Fields stored as text pass through the DAO's converters first.
 */
package project.data

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.backgrounds.dao.BackgroundCategoryDao
import app.backgrounds.entity.BackgroundCategoryDbEntity
import app.data.dao.ContentDbHolder
import app.font.FontInfo
import app.font.FontType
import com.garlero.sidebyside.data.db.ProjectsDB_Impl
import com.ixnerex.backgrounds.data.db.BackGroundsDB_Impl
import com.ixnerex.fontly.data.db.ContentDB_Impl

/**
 * Insert-or-replace adapter shared by the project, font and background category tables;
 * [kind] selects the table and [owner] is the DAO that supplies the converters.
 */
class MultiEntityInsertAdapter : EntityInsertionAdapter<Any> {
    /**
     * 0 for projects, 1 for fonts, anything else for background categories; set once per
     * constructor and read by both createQuery and bind.
     */
    private val kind: Int
    /**
     * Cast back in bind to the DAO type its constructor took; the font branch does not read it.
     */
    private val owner: Any

    constructor(dao: ProjectsDaoImpl, database: ProjectsDB_Impl) : super(database) {
        kind = 0
        owner = dao
    }

    constructor(dao: ContentDbHolder, database: ContentDB_Impl) : super(database) {
        kind = 1
        owner = dao
    }

    constructor(dao: BackgroundCategoryDao, database: BackGroundsDB_Impl) : super(database) {
        kind = 2
        owner = dao
    }

    /**
     * Placeholder counts match the bind branches: 12 for projects, 14 for fonts and 6 for
     * categories, and SQLite parameter indexes start at 1.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `DbProject` (`id`,`name`,`stageCollage`,`stageElements`,`audioConfig`,`thumbPath`,`modifyTimeStamp`,`aspectRatio`,`editorLayoutStyleID`,`lineWidth`,`songId`,`backGroundImgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `FontDbEntity` (`id`,`title`,`imageUrl`,`fileUrl`,`backgroundUrl`,`miniImageUrl`,`storyImageUrl`,`storyBackgroundImageUrl`,`position`,`fontType`,`premium`,`hasColors`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `BackgroundCategoryDbEntity` (`id`,`title`,`imageUrl`,`images`,`premium`,`position`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // The entity must be of the type kind expects, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val project = entity as DbProject
                val dao = owner as ProjectsDaoImpl
                statement.bindString(1, project.id)
                statement.bindString(2, project.name)
                // Stage views are stored as strings from the DAO's converter and bound as NULL
                // when the converter returns null.
                val stageCollage = dao.stageConverters.fromStageView(project.stageCollage)
                if (stageCollage == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, stageCollage)
                }
                val stageElements = dao.stageConverters.fromStageView(project.stageElements)
                if (stageElements == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, stageElements)
                }
                val audioConfig = dao.stageConverters.fromAudioConfig(project.audioConfig)
                if (audioConfig == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, audioConfig)
                }
                val thumbPath = project.thumbPath
                if (thumbPath == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, thumbPath)
                }
                val modifyTimeStamp = project.modifyTimeStamp
                // A project with no modifyTimeStamp stores NULL in column 7.
                if (modifyTimeStamp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, modifyTimeStamp)
                }
                // The embedded ProjConfig fields fill columns 8 to 12 of the same row.
                val config = project.projConfig
                val aspectRatio = dao.projectsTypeConverter.fromAspectRatio(config.aspectRatio)
                if (aspectRatio == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, aspectRatio)
                }
                // Int and Float are widened to Long and Double, the only numeric bind types.
                statement.bindLong(9, config.editorLayoutStyleID.toLong())
                statement.bindDouble(10, config.lineWidth.toDouble())
                val songId = config.songId
                if (songId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, songId)
                }
                val backGroundImgUrl = config.backGroundImgUrl
                if (backGroundImgUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, backGroundImgUrl)
                }
            }
            1 -> {
                val font = entity as FontInfo
                statement.bindLong(1, font.id.toLong())
                statement.bindString(2, font.title)
                statement.bindString(3, font.imageUrl)
                statement.bindString(4, font.fileUrl)
                statement.bindString(5, font.backgroundUrl)
                statement.bindString(6, font.miniImageUrl)
                statement.bindString(7, font.storyImageUrl)
                statement.bindString(8, font.storyBackgroundImageUrl)
                statement.bindLong(9, font.position.toLong())
                // Stored as the enum's name; any value other than OTF or TTF throws, which aborts
                // the insert.
                val fontType = when (font.fontType) {
                    FontType.OTF -> "OTF"
                    FontType.TTF -> "TTF"
                    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + font.fontType)
                }
                statement.bindString(10, fontType)
                // Booleans are stored as 1 or 0.
                statement.bindLong(11, if (font.premium) 1L else 0L)
                statement.bindLong(12, if (font.hasColors) 1L else 0L)
                statement.bindLong(13, font.updatedAt.toLong())
                statement.bindLong(14, font.createdAt.toLong())
            }
            else -> {
                val category = entity as BackgroundCategoryDbEntity
                statement.bindLong(1, category.id.toLong())
                statement.bindString(2, category.title)
                statement.bindString(3, category.imageUrl)
                // The images list is stored as one string from the DAO's list converter and is
                // bound without a null check.
                statement.bindString(4, (owner as BackgroundCategoryDao).listConverter.fromList(category.images))
                statement.bindLong(5, if (category.premium) 1L else 0L)
                statement.bindLong(6, category.position.toLong())
            }
        }
    }
}
