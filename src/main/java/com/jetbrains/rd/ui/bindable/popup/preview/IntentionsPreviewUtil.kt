/*
 * Converts intention preview models from the protocol into IntelliJ IntentionPreviewInfo objects
 * by matching the concrete model type. Diff results pass down through private converters for each
 * diff entry, its fragments and their highlighting types. The file type given by the caller is
 * handed unchanged to every diff and custom diff built on the way.
 */
package com.jetbrains.rd.ui.bindable.popup.preview

import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewDiffResult
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.util.text.HtmlChunk
import com.jetbrains.ide.model.popups.RdCustomDiffPreviewInfo
import com.jetbrains.ide.model.popups.RdDiffInfo
import com.jetbrains.ide.model.popups.RdFragment
import com.jetbrains.ide.model.popups.RdHighlightingType
import com.jetbrains.ide.model.popups.RdHtmlPreviewInfo
import com.jetbrains.ide.model.popups.RdIntentionPreviewDiffResult
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdMultiFileDiffPreviewInfo

private val logger = Logger.getInstance(RdIntentionPreviewInfo::class.java)

/**
 * A null input returns null. An unknown subtype is only traced and also returns null, so callers
 * cannot tell the two cases apart.
 */
fun RdIntentionPreviewInfo?.toInfo(fileType: FileType): IntentionPreviewInfo? {
    when (this) {
        is RdIntentionPreviewDiffResult -> {
            return IntentionPreviewDiffResult(diffs.map { it.toDiffInfo(fileType) }, newText)
        }
        is RdHtmlPreviewInfo -> {
            // The HTML string is wrapped raw, with no escaping.
            return IntentionPreviewInfo.Html(HtmlChunk.raw(this.html))
        }
        is RdCustomDiffPreviewInfo -> {
            return toCustomDiff(fileType)
        }
        is RdMultiFileDiffPreviewInfo -> {
            // Each file's diff becomes a CustomDiff with the same fileType, in the same order as
            // the model list.
            return IntentionPreviewInfo.MultiFileDiff(diffs.map { it.toCustomDiff(fileType) })
        }
        null -> return null
        else -> {
            logger.trace("Intention info model is not supported: ${this.javaClass.simpleName}")
            return null
        }
    }
}

private fun RdCustomDiffPreviewInfo.toCustomDiff(fileType: FileType): IntentionPreviewInfo.CustomDiff {
    // The file name, both texts and the lineNumbers flag are copied through unchanged.
    return IntentionPreviewInfo.CustomDiff(fileType, fileName, originalText, modifiedText, lineNumbers)
}

private fun RdDiffInfo.toDiffInfo(fileType: FileType): IntentionPreviewDiffResult.DiffInfo {
    // startLine and length are copied as they are, and every fragment is converted one by one.
    return IntentionPreviewDiffResult.DiffInfo(fileType, fileText, startLine, length, fragments.map { it.toFragment() })
}

private fun RdFragment.toFragment(): IntentionPreviewDiffResult.Fragment {
    // The start and end offsets are kept, and only the highlighting type is mapped.
    return IntentionPreviewDiffResult.Fragment(this.type.toType(), start, end)
}

private fun RdHighlightingType.toType(): IntentionPreviewDiffResult.HighlightingType {
    // Each model constant maps to the constant of the same name, and this when must cover every
    // RdHighlightingType value.
    return when (this) {
        RdHighlightingType.ADDED -> IntentionPreviewDiffResult.HighlightingType.ADDED
        RdHighlightingType.UPDATED -> IntentionPreviewDiffResult.HighlightingType.UPDATED
        RdHighlightingType.DELETED -> IntentionPreviewDiffResult.HighlightingType.DELETED
    }
}
