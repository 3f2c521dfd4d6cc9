/*
 * Ties a preview to a list popup. Each settled selection either clears the preview or computes one
 * from the selected item, and the result is shown once that computation completes.
 */
package com.jetbrains.rd.ui.bindable.popup.preview

import com.intellij.openapi.fileTypes.PlainTextFileType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.ui.popup.WizardPopup
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import kotlin.coroutines.*

object Utility {
    fun <T> installPreview(project: Project?, popup: JBPopup, type: Class<T>, compute: suspend (T) -> RdIntentionPreviewInfo?) {
        if (popup !is WizardPopup) return
        popup.addListSelectionListener {
            val value = popup.list.selectedValue
            if (!type.isInstance(value)) popup.showPreview(null)
            else compute.startCoroutine(type.cast(value), Continuation(EmptyCoroutineContext) {
                popup.showPreview(it.getOrNull().toInfo(PlainTextFileType))
            })
        }
    }
}
