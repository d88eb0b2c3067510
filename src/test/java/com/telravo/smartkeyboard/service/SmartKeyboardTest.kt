/*
 * Drives the keyboard service under Robolectric against a real EditText, typing keys, reading the
 * suggestion row, picking one and undoing with a swipe.
 */
package com.telravo.smartkeyboard.service

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.widget.EditText
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartKeyboardTest {

    @Test
    fun typesSuggestsPicksAndDeletes() {
        val service = Robolectric.setupService(SmartKeyboard::class.java)
        val editor = EditText(service)
        // Binding the editor's input connection lets key presses commit text into it.
        service.onCreateInputMethodInterface().bindInput(InputBinding(editor.onCreateInputConnection(EditorInfo()), null, 0, 0))
        val keys = service.onCreateInputView().keyboard.keys
        val row = service.onCreateCandidatesView().getChildAt(0) as ViewGroup

        // Each key code is found by matching a key's label to the character.
        for (c in "bo") service.onKey(keys.first { it.label == "$c" }.codes[0], null)
        row.layout(0, 0, 1000, 100)
        assertEquals(listOf("board", "bout", "bord", "bof", "bone", "bot"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text })
        row.getChildAt(1).performClick()
        // Picking a suggestion commits it with a trailing space.
        assertEquals("bout ", "${editor.text}")
        service.swipeLeft()
        // Swiping left removes one character, here the trailing space.
        assertEquals("bout", "${editor.text}")
    }
}
