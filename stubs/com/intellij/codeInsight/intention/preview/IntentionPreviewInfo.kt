// Stand-in for the host IDE's API.
package com.intellij.codeInsight.intention.preview

import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.util.text.HtmlChunk

/**
 * Preview result variants, held as plain data records.
 */
interface IntentionPreviewInfo {
    data class Html(val content: HtmlChunk) : IntentionPreviewInfo
    data class CustomDiff(val fileType: FileType, val fileName: String?, val originalText: String, val modifiedText: String, val showLineNumbers: Boolean) : IntentionPreviewInfo
    data class MultiFileDiff(val diffs: List<CustomDiff>) : IntentionPreviewInfo
}
