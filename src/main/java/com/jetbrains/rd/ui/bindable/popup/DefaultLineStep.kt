/*
 * Adapts a WizardPopupStep to the list popup step interface by exposing the step's lines, in
 * order, as the popup's values.
 */
package com.jetbrains.rd.ui.bindable.popup

import com.intellij.openapi.ui.popup.ListPopupStep
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BePopupLine
import com.jetbrains.rd.ide.model.WizardPopupStep
import com.jetbrains.rd.util.lifetime.Lifetime

class DefaultLineStep(lifetime: Lifetime, step: WizardPopupStep, model: BeAbstractPopup) : ListPopupStep<BePopupLine> {
    override val values = step.lines
}
