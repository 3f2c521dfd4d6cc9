// Stand-in for the host IDE's API.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.project.Project
import com.intellij.ui.popup.list.ListPopupImpl
import javax.swing.ListCellRenderer

interface JBPopup {
    fun setRequestFocus(requestFocus: Boolean)
    fun showInFocusCenter()
}

interface ListPopupStep<T> { val values: List<T> }

class JBPopupFactory {
    fun createListPopup(project: Project, step: ListPopupStep<Any>, renderer: (ListCellRenderer<*>) -> ListCellRenderer<*>): JBPopup =
        object : ListPopupImpl(project, step) {
            override fun getListElementRenderer() = renderer(super.getListElementRenderer())
        }

    /**
     * Makes a new factory on each call, unlike IntelliJ's single application service.
     */
    companion object { fun getInstance() = JBPopupFactory() }
}
