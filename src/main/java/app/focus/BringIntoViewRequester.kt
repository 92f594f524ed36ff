@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.focus

/** foundation's BringIntoViewRequester. */
typealias BringIntoViewRequester = androidx.compose.foundation.relocation.BringIntoViewRequester
