package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Content items that can be laid on the stage as layers (an image url each), grouped in
 * categories, kept in memory by id.
 */
class ContentRepository {
    data class Content(val id: Int, val categoryId: Int, val data: String)

    data class Category(val id: Int, val title: String)

    private val contents = MutableStateFlow<Map<Int, Content>>(emptyMap())
    private val categories = MutableStateFlow<Map<Int, Category>>(emptyMap())

    fun put(category: Category, items: List<Content>) {
        categories.value = categories.value + (category.id to category)
        contents.value = contents.value + items.associateBy { it.id }
    }

    fun getContent(id: Int): Flow<Content?> = contents.map { it[id] }

    fun getCategory(id: Int): Flow<Category?> = categories.map { it[id] }
}
