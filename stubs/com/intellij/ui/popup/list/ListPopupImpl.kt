// Stand-in for the host IDE's API.
package com.intellij.ui.popup.list

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.ListPopupStep
import com.intellij.ui.popup.WizardPopup
import javax.swing.*

open class ListPopupImpl(project: Project?, step: ListPopupStep<*>) : WizardPopup(step) {
    // Returns Swing's default renderer, unlike IntelliJ's PopupListElementRenderer.
    open fun getListElementRenderer(): ListCellRenderer<*> = DefaultListCellRenderer()

    var maxRowCount by list::visibleRowCount

    init { list.cellRenderer = getListElementRenderer() as ListCellRenderer<Any?> }
}
