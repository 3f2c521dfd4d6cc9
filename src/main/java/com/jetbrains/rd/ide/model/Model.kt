/*
 * Popup model: a popup wraps any content and an optional focus flag. Wizard content carries the
 * lines, a visible row count and key bindings, and it reports selected indexes and invoked actions
 * through its two signals.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.reactive.*

class BeAbstractPopup(val content: Any, val focusable: OptProperty<Boolean> = OptProperty())

class WizardPopupContent(val step: WizardPopupStep, val inputMap: List<BeKeyBinding>) {
    val selectedValueChanged = Signal<Int>()
    val invokeAction = Signal<BeAbstractPopupActionInvocation>()
}

class WizardPopupStep(val lines: List<BePopupLine>, val visibleRowsCount: Property<Int>)

class BeKeyBinding(val keyCode: Int, val modifier: Int, val actionName: String)

data class BeAbstractPopupActionInvocation(val actionName: String, val speedSearchActive: Boolean)

open class BePopupLine(val text: String)

/**
 * previewItem is called with Unit and yields this line's preview or null; plain BePopupLine rows
 * have no preview.
 */
class BeIntentionPopupLine(text: String, val previewItem: RdCall<Unit, RdIntentionPreviewInfo?>) : BePopupLine(text)
