/*
 * Tests the popup that WizardPopupProvider builds on the stub popup classes, and the mapping from
 * model preview types to the IDE preview types. JUnit 4 makes a new instance for each test method,
 * so sent, asked and content start fresh every time. Selections and actions are observed through
 * the content's signals, and preview calls are counted in asked.
 */
import com.intellij.codeInsight.intention.impl.preview.*
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewDiffResult.*
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo.*
import com.intellij.openapi.fileTypes.PlainTextFileType
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.text.HtmlChunk
import com.intellij.ui.popup.list.ListPopupImpl
import com.jetbrains.ide.model.popups.*
import com.jetbrains.rd.ide.model.*
import com.jetbrains.rd.ui.bindable.popup.WizardPopupProvider
import com.jetbrains.rd.ui.bindable.popup.preview.toInfo
import com.jetbrains.rd.ui.bindable.views.listControl.renderers.RdCellRenderer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.*
import java.awt.event.ActionEvent
import java.awt.event.KeyEvent.*
import org.junit.Assert.*
import org.junit.Test

class WizardPopupProviderTest {
    var asked = 0
    val lines = listOf(BeIntentionPopupLine("a", RdCall { asked++; RdHtmlPreviewInfo("p") }), BePopupLine("b"))
    val content = WizardPopupContent(WizardPopupStep(lines, Property(5)), listOf(VK_F1, VK_BACK_SPACE, VK_UP).map { BeKeyBinding(it, 0, "$it") })
    val sent = mutableListOf<Any>()
    fun open(project: Project? = null) = WizardPopupProvider().getAbstractPopup(Lifetime(), project, BeAbstractPopup(content, OptProperty(false))) as ListPopupImpl

    @Test fun popupAndPreview() {
        content.selectedValueChanged.advise { sent += it }
        // Content that is a list rather than a WizardPopupContent is rejected.
        assertFalse(WizardPopupProvider().isApplicable(BeAbstractPopup(lines)))
        // The same checks run once with a project and once with null.
        for (p in listOf(open(object : Project {}), open())) {
            assertTrue(p.list.cellRenderer is RdCellRenderer)
            // The row count comes from Property(5) and the focus flag from OptProperty(false).
            assertEquals(5 to false, p.maxRowCount to p.requestsFocus)
            // Selecting b, a, b: only a is an intention line, so only a shows a preview. The
            // preview can be read at once because the call never suspends.
            assertEquals(listOf("", "p", ""), listOf(1, 0, 1).map { p.list.selectedIndex = it; p.preview.text })
        }
        // Each of the two popups reports its three selected indexes.
        assertEquals(listOf(1, 0, 1, 1, 0, 1), sent)
        // Line a was selected once in each popup, so its preview was computed twice.
        assertEquals(2, asked)
    }

    @Test fun keys() {
        content.invokeAction.advise { sent += it }
        val p = open()
        p.speedSearch.isActive = true
        // Of the three bindings, only F1 ends up in the popup's own input map.
        assertEquals(VK_F1, p.ownInputMap.keys().single().keyCode)
        // Running the F1 action reports its name and the fact that speed search was active.
        p.list.actionMap["$VK_F1"].actionPerformed(ActionEvent(p, 0, null))
        assertEquals(listOf(BeAbstractPopupActionInvocation("$VK_F1", true)), sent)
    }

    @Test fun toInfo() {
        val type = PlainTextFileType
        val custom = RdCustomDiffPreviewInfo("f", "a", "b", true)
        val customDiff = CustomDiff(type, "f", "a", "b", true)
        // Each model preview maps to the matching IDE type, with the given file type added to
        // diffs; null and an unknown subclass both map to null.
        assertEquals(listOf(IntentionPreviewDiffResult(listOf(DiffInfo(type, "x", 1, 2, HighlightingType.entries.map { Fragment(it, 3, 4) })), "n"),
            Html(HtmlChunk.raw("h")), customDiff, MultiFileDiff(listOf(customDiff)), null, null),
            listOf(RdIntentionPreviewDiffResult(listOf(RdDiffInfo("x", 1, 2, RdHighlightingType.entries.map { RdFragment(it, 3, 4) })), "n"),
            RdHtmlPreviewInfo("h"), custom, RdMultiFileDiffPreviewInfo(listOf(custom)), null, object : RdIntentionPreviewInfo() {}).map { it.toInfo(type) })
    }
}
