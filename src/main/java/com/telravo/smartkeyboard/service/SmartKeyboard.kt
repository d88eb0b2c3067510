/*
 * Input method with a letters-and-space keyboard that refreshes predicted word completions after
 * every edit. Key presses, left swipes and picked suggestions all go through replace. replace
 * edits the text, ranks from up to 20 characters before the cursor and writes the results to
 * candidateView, so the candidates view must be created first.
 */
package com.telravo.smartkeyboard.service

import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.inputmethod.EditorInfo

import com.telravo.machinelearning.nlp.NGrams
import com.telravo.machinelearning.nlp.RankingModel
import com.telravo.smartkeyboard.R

import org.koin.android.ext.android.inject

private const val MODEL_ORDER = 5

private const val N_PREDICTIONS = 6

private const val MAX_WORD_LENGTH = 20

class SmartKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener {

    private val nGrams: NGrams by inject()
    private val rankingModel: RankingModel by inject()
    private lateinit var candidateView: CandidateView

    override fun onCreateInputView() = KeyboardView(this, null).also {
        it.keyboard = Keyboard(this, R.xml.keys, "qwertyuiopasdfghjklzxcvbnm ", 10, 0)
        it.setOnKeyboardActionListener(this)
    }

    override fun onCreateCandidatesView() = CandidateView(this).also {
        it.setService(this)
        candidateView = it
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) = setCandidatesViewShown(true)

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) = replace(0, "${primaryCode.toChar()}")

    override fun swipeLeft() = replace(1, "")

    /**
     * Deletes the letters of the word being typed, then commits the chosen word with a trailing
     * space.
     */
    fun pickSuggestion(word: String) = replace(textBeforeCursor().takeLastWhile { it.isLetter() }.length, "$word ")

    private fun textBeforeCursor() = currentInputConnection.getTextBeforeCursor(MAX_WORD_LENGTH, 0).toString()

    /**
     * Only the last four characters, MODEL_ORDER minus one, reach the model as context.
     */
    private fun rank(text: String) = rankingModel.rank(text.takeLast(MODEL_ORDER - 1), nGrams)

    // Each suggestion goes on with the best next letters.
    private fun replace(before: Int, text: String) {
        currentInputConnection.deleteSurroundingText(before, 0)
        currentInputConnection.commitText(text, 1)
        val context = textBeforeCursor()
        val word = context.takeLastWhile { it.isLetter() }
        // Each of the six best first characters is extended by repeatedly appending the top-ranked
        // character for the text so far, stopping at a non-letter or after 20 steps, and is then
        // prefixed with the partly typed word. For example, with word "hel" and first 'l', the
        // steps "l", "lo", "lo " keep "lo" and give "hello". A non-letter first character leaves
        // just the typed word. Duplicates and empty results are dropped.
        candidateView.setSuggestions(rank(context).take(N_PREDICTIONS).map { first ->
            word + (generateSequence("$first") { it + rank(context + it)[0] }
                .take(MAX_WORD_LENGTH).takeWhile { it.last().isLetter() }.lastOrNull() ?: "")
        }.distinct() - "")
    }

    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}
}
