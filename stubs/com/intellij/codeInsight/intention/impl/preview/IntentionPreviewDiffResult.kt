// Stand-in for the host IDE's API.
package com.intellij.codeInsight.intention.impl.preview

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.fileTypes.FileType

/**
 * Holds diff preview data only; nothing computes diffs here.
 */
data class IntentionPreviewDiffResult(val diffs: List<DiffInfo>, val newText: String) : IntentionPreviewInfo {
    data class DiffInfo(val fileType: FileType, val fileText: String, val startLine: Int, val length: Int, val fragments: List<Fragment>)
    data class Fragment(val type: HighlightingType, val start: Int, val end: Int)
    enum class HighlightingType { ADDED, UPDATED, DELETED }
}
