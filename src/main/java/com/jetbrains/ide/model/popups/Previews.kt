/*
 * Data classes for an intention preview in several forms: an edited text with highlighted
 * fragments, HTML, or a before/after diff of one file or of many. All of them extend the open base
 * class RdIntentionPreviewInfo.
 */
package com.jetbrains.ide.model.popups

open class RdIntentionPreviewInfo

class RdIntentionPreviewDiffResult(val diffs: List<RdDiffInfo>, val newText: String) : RdIntentionPreviewInfo()

class RdHtmlPreviewInfo(val html: String) : RdIntentionPreviewInfo()

class RdCustomDiffPreviewInfo(val fileName: String?, val originalText: String, val modifiedText: String, val lineNumbers: Boolean) : RdIntentionPreviewInfo()

class RdMultiFileDiffPreviewInfo(val diffs: List<RdCustomDiffPreviewInfo>) : RdIntentionPreviewInfo()

class RdDiffInfo(val fileText: String, val startLine: Int, val length: Int, val fragments: List<RdFragment>)

class RdFragment(val type: RdHighlightingType, val start: Int, val end: Int)

enum class RdHighlightingType { ADDED, UPDATED, DELETED }
