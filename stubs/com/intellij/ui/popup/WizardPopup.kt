// Stand-in for the host IDE's API.
package com.intellij.ui.popup

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.ui.popup.*
import java.awt.BorderLayout
import javax.swing.*
import javax.swing.event.ListSelectionListener

abstract class WizardPopup(step: ListPopupStep<*>) : JBPopup {
    val list = JList(step.values.toTypedArray())
    val ownInputMap = list.getInputMap(JComponent.WHEN_FOCUSED)
    val speedSearch = SpeedSearch()
    val preview = JLabel()
    var requestsFocus = true

    class SpeedSearch { var isActive = false }

    fun addListSelectionListener(listener: ListSelectionListener) =
        list.addListSelectionListener { if (!it.valueIsAdjusting) listener.valueChanged(it) }

    fun registerAction(name: String, keyStroke: KeyStroke, action: Action) {
        ownInputMap.put(keyStroke, name)
        list.actionMap.put(name, action)
    }

    fun showPreview(info: IntentionPreviewInfo?) {
        preview.text = (info as? IntentionPreviewInfo.Html)?.content?.text ?: info?.toString() ?: ""
        SwingUtilities.getWindowAncestor(preview)?.pack()
    }

    override fun setRequestFocus(requestFocus: Boolean) { requestsFocus = requestFocus }

    /**
     * Opens a new JFrame centred on the screen, unlike IntelliJ, which shows the popup over the
     * active window.
     */
    override fun showInFocusCenter() = JFrame().run {
        add(JScrollPane(list))
        add(preview, BorderLayout.SOUTH)
        focusableWindowState = requestsFocus
        pack()
        setLocationRelativeTo(null)
        isVisible = true
    }
}
