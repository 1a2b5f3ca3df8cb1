/*
 * Tests TextFieldSelectionChangeHandler and TextFieldPasteHandler against a LegacyTextFieldState
 * built by hand. The file-level suppression lets the test reach Compose foundation internals such
 * as LegacyTextFieldState, TextDelegate and HandleState. Every value a handler sends passes
 * through the state's value-change callback into sent. Each test therefore checks both what was
 * sent and, by the size of sent, what was refused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import android.app.Application
import android.content.Context
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain runner, not AppRunner, so no content providers, Koin reset or server are involved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own start is not needed here
class TextFieldHandlersTest {
    /**
     * Every TextFieldValue the callback receives, in order. JUnit makes a new instance for each
     * test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<TextFieldValue>()

    /** A field state as CoreTextField sets it up, whose edits land in [sent]. */
    private fun fieldState(text: String): LegacyTextFieldState {
        val density = Density(1f)
        val fonts = createFontFamilyResolver(ApplicationProvider.getApplicationContext<Context>())
        val string = AnnotatedString(text)
        val locales = LocaleList.current
        // The scope's invalidate does nothing, since no composition runs here.
        val state = LegacyTextFieldState(
            TextDelegate(string, TextStyle.Default, density = density, fontFamilyResolver = fonts, defaultLocaleList = locales),
            object : RecomposeScope { override fun invalidate() {} },
            null
        )
        // A focus manager that never clears or moves focus.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // The lambda passed here becomes the state's value-change callback, so every edit the
        // state sends is recorded in sent.
        state.update(string, string, TextStyle.Default, true, density, fonts, locales, { sent += it },
            KeyboardActions.Default, focus, Color.Unspecified)
        return state
    }

    @Test
    fun selectionsAreMappedBackToTheOriginalTextAndChecked() {
        val state = fieldState("hello")
        // The manager needs the state and a toolbar requester; both toolbar calls do nothing here.
        val manager = TextFieldSelectionManager().apply {
            this.state = state
            toolbarRequester = object : ToolbarRequester() {
                override fun show() {}
                override fun hide() {}
            }
        }
        // the shown text has a two-character prefix
        val prefix = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + 2
            override fun transformedToOriginal(offset: Int) = offset - 2
        }
        val value = TextFieldValue("hello", TextRange(0))
        val select = TextFieldSelectionChangeHandler(prefix, true, value, manager, state)

        // Worked example: shown offsets 3 and 5 map back through the prefix to 1 and 3. The value
        // sent is "hello" with TextRange(1, 3), and the handles show as Selection.
        assertTrue(select(3, 5, false))
        assertEquals(TextFieldValue("hello", TextRange(1, 3)), sent.last())
        assertEquals(HandleState.Selection, state.handleState)

        // A collapsed range gives a caret, and the handles go back to None.
        assertTrue(select(4, 4, true))
        assertEquals(TextRange(4), sent.last().selection)
        assertEquals(HandleState.None, state.handleState)

        assertFalse(select(0, 0, true)) // unchanged
        assertFalse(select(2, 9, true)) // past the end
        // With false as the second argument, the handler refuses even a valid selection.
        assertFalse(TextFieldSelectionChangeHandler(prefix, false, value, manager, state)(1, 2, true))
        // Only the two accepted selections were sent.
        assertEquals(2, sent.size)
    }

    @Test
    fun pasteReplacesTheSelectionUnlessTheFieldIsLocked() {
        val state = fieldState("hello")
        // The selection 1 to 3 covers "el".
        val value = TextFieldValue("hello", TextRange(1, 3))

        // Worked example: "XY" replaces "el" in "hello", giving "hXYlo" with the caret after the
        // pasted text at 3.
        assertTrue(TextFieldPasteHandler(false, true, state, value)(AnnotatedString("XY")))
        assertEquals(TextFieldValue("hXYlo", TextRange(3)), sent.single())

        // With the first flag true, or the second flag false, the paste is refused and nothing
        // more is sent.
        assertFalse(TextFieldPasteHandler(true, true, state, value)(AnnotatedString("XY")))
        assertFalse(TextFieldPasteHandler(false, false, state, value)(AnnotatedString("XY")))
        assertEquals(1, sent.size)
    }
}
