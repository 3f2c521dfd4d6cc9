// Example playing the host IDE's part.
import com.jetbrains.ide.model.popups.RdHtmlPreviewInfo
import com.jetbrains.rd.ide.model.*
import com.jetbrains.rd.ui.bindable.popup.*
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.*
import java.awt.event.KeyEvent.VK_F1

fun main() {
    // Two intention lines, each with a preview call that returns bold HTML naming the line; the
    // Settings line added below is plain and has no preview.
    val lines = listOf("Add import", "Rename").map { BeIntentionPopupLine(it, RdCall { _ -> RdHtmlPreviewInfo("<html><b>$it") }) }
    // Property(3) sets the visible row count, and F1 with no modifier is bound to the action named
    // Help, which is reported through invokeAction.
    val content = WizardPopupContent(WizardPopupStep(lines + BePopupLine("Settings"), Property(3)), listOf(BeKeyBinding(VK_F1, 0, "Help")))
    content.selectedValueChanged.advise { println("selected $it") }
    content.invokeAction.advise(::println)
    val model = BeAbstractPopup(content)
    // Takes the first provider that accepts the model and shows its popup with no project.
    listOf<PopupProvider>(WizardPopupProvider()).first { it.isApplicable(model) }.getAbstractPopup(Lifetime(), null, model).showInFocusCenter()
}
