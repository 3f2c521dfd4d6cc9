/*
 * Contract for building popups: a caller takes the first provider whose isApplicable accepts the
 * model, then calls getAbstractPopup, as the example does.
 */
package com.jetbrains.rd.ui.bindable.popup

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.util.lifetime.Lifetime

interface PopupProvider {
    fun isApplicable(model: BeAbstractPopup): Boolean
    fun getAbstractPopup(lifetime: Lifetime, project: Project?, model: BeAbstractPopup): JBPopup
}
