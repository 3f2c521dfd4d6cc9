/*
 * Renders popup lines as their text through Swing's default list renderer and passes other values
 * through unchanged. The focus border is drawn only when paintFocusBorder is set.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.renderers

import com.jetbrains.ide.model.uiautomation.BeAlignment
import com.jetbrains.rd.ide.model.BePopupLine
import javax.swing.DefaultListCellRenderer
import javax.swing.JList

class RdCellRenderer(alignments: List<BeAlignment>, private val paintFocusBorder: Boolean) : DefaultListCellRenderer() {
    override fun getListCellRendererComponent(list: JList<*>?, value: Any?, index: Int, selected: Boolean, focused: Boolean) =
        super.getListCellRendererComponent(list, (value as? BePopupLine)?.text ?: value, index, selected, focused && paintFocusBorder)
}
