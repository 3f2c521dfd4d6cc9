/*
 * Turns a wizard popup from the protocol model into an IntelliJ list popup. It wraps the step
 * content in a DefaultLineStep and draws each row with an RdCellRenderer. It also sets up previews
 * for BeIntentionPopupLine items. When the popup is a WizardPopup, row selection and the model's
 * key bindings are sent back through the popupContent signals: selectedValueChanged carries the
 * selected index, and invokeAction carries the action name. The row limit and the focus request
 * come from the model after the popup is built.
 */
package com.jetbrains.rd.ui.bindable.popup

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.ui.popup.ListPopupStep
import com.intellij.ui.popup.WizardPopup
import com.intellij.ui.popup.list.ListPopupImpl
import com.jetbrains.ide.model.uiautomation.BeAlignment
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BeAbstractPopupActionInvocation
import com.jetbrains.rd.ide.model.BeIntentionPopupLine
import com.jetbrains.rd.ide.model.WizardPopupContent
import com.jetbrains.rd.ui.bindable.popup.preview.Utility
import com.jetbrains.rd.ui.bindable.views.listControl.renderers.RdCellRenderer
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.event.ActionEvent
import javax.swing.AbstractAction
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

class WizardPopupProvider : PopupProvider {
    /**
     * getAbstractPopup casts the content to WizardPopupContent without checking, so it relies on
     * this test passing first.
     */
    override fun isApplicable(model: BeAbstractPopup) = model.content is WizardPopupContent

    /**
     * Backspace is kept out of the forwarded model bindings below.
     */
    private val BACK_SPACE = KeyStroke.getKeyStroke("BACK_SPACE")

    override fun getAbstractPopup(lifetime: Lifetime, project: Project?, model: BeAbstractPopup): JBPopup {
        val popupContent = model.content as WizardPopupContent
        val stepContent = popupContent.step
        val step = DefaultLineStep(lifetime, stepContent, model)
        // Each call builds a new renderer, so the factory and the override each get their own
        // instance.
        val rendererProvider = { RdCellRenderer(listOf(BeAlignment.Stretch), false) }

        @Suppress("UNCHECKED_CAST")
        val listPopup = if (project != null)
            // When there is a project, the popup factory builds the popup and takes the renderer
            // from the lambda.
            JBPopupFactory.getInstance()
                .createListPopup(project, step as ListPopupStep<Any>) { rendererProvider() }
        else
            // Without a project, the popup is built directly with the custom renderer
            object : ListPopupImpl(project, step) {
                override fun getListElementRenderer(): ListCellRenderer<*> = rendererProvider()
            }

        // When a preview is requested for a BeIntentionPopupLine item, its previewItem call is
        // started.
        Utility.installPreview(project, listPopup, BeIntentionPopupLine::class.java) {
            it.previewItem.startSuspending(Unit)
        }

        if (listPopup is WizardPopup) {

            listPopup.addListSelectionListener {
                // The JList index is sent as it is, so it can be -1 when no row is selected.
                popupContent.selectedValueChanged.fire(listPopup.list.selectedIndex)
            }

            // If the popup already binds a key stroke itself, that binding wins and the model's
            // binding for it is skipped.
            val localKeyStrokes = listPopup.ownInputMap.allKeys().toSet()

            popupContent.inputMap.asSequence()
                .map { KeyStroke.getKeyStroke(it.keyCode, it.modifier) to it.actionName }
                .filterNot { localKeyStrokes.contains(it.first) }
                .filter { it.first != BACK_SPACE }
                .forEach { pair ->
                    listPopup.registerAction(pair.second, pair.first, object : AbstractAction() {
                        override fun actionPerformed(e: ActionEvent) {
                            // The invocation also records whether speed search was active when the
                            // key was pressed.
                            val invocation =
                                BeAbstractPopupActionInvocation(pair.second, listPopup.speedSearch.isActive)
                            popupContent.invokeAction.fire(invocation)
                        }
                    })
                }
        }
        (listPopup as? ListPopupImpl)?.maxRowCount = stepContent.visibleRowsCount.value

        // A focus request is set only when focusable has a value, otherwise the popup keeps its
        // default.
        model.focusable.valueOrNull?.let {
            listPopup.setRequestFocus(it)
        }
        return listPopup
    }
}
