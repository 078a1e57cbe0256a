/*
 * Keeps an EditText's content shaped by a mask in which 9 takes a digit, A a letter and * either,
 * while other mask characters stay fixed. The TextWatcher callbacks turn each keystroke into an
 * insert or delete on the currentText buffer. Then afterTextChanged writes that buffer and a
 * computed cursor back to the field. The ignoreChange flag keeps that write-back from being
 * handled as user input, and while no slot is filled the field is shown empty.
 */
package co.tallato.formly.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.jakewharton.rxbinding.view.RxView

class MaskInputFormatter(private val editText : EditText, private val maskFormat: String) : TextWatcher {
    private val editablePositionList = mutableListOf<Int>()
    private var ignoreChange = false
    private var previousTextLength = -1
    private var currentText: StringBuilder = StringBuilder("")
    private var totalCharacterCount: Int = 0
    private val maskToRegexMap: MutableMap<Char, String> = mutableMapOf('9' to "\\d", 'A' to "[a-zA-Z]", '*' to "[a-zA-Z0-9]")
    private val defaultPlaceHolder = '-'
    private var cursorPosition: Int = 0

    init {
        extractEditablePositionFromFormat(maskFormat)
        // For mask "99/99" the buffer starts as "--/--" and the cursor at 0.
        currentText.append(maskFormat.replace("[9A*]".toRegex(), defaultPlaceHolder.toString()))
        cursorPosition = getNextEditablePositionFrom(0)
        setUpFocusListener()
    }

    fun setExternalValue(value: String?){
        if(value != null){
            currentText.clear()
            currentText.append(value)
            // The value replaces the buffer without being checked against the mask; its
            // alphanumeric characters count as filled slots, and the cursor stays where it was.
            totalCharacterCount = value.replace("[^A-Za-z0-9]".toRegex(), "").length
            updateEditText()
        }
    }

    private fun setUpFocusListener(){
        RxView.focusChanges(editText.rootView).filter { it }.take(1).subscribe {
            editText.post {
                updateEditText()
            }
        }
    }

    private fun extractEditablePositionFromFormat(format: String){
        format.forEachIndexed { index, char ->
            if(char.toString().matches("[9A*]".toRegex())){
                editablePositionList.add(index)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if(s != null){
            previousTextLength = s.length
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(!ignoreChange && s != null){
            if (s.length > previousTextLength) {
                insert(s[start + before], start + before)
            } else {
                // For one backspace with the cursor at p, start is p-1 and before is 1, so delete
                // receives p-1, the index of the removed character.
                delete(start + before - 1)
            }
        }
    }

    override fun afterTextChanged(finalText: Editable?) {
        if(ignoreChange){
            ignoreChange = false
            return
        }
        updateEditText()
    }

    private fun updateEditText() {
        // Set before writing so the watcher callbacks fired by setText or clear are skipped; the
        // next afterTextChanged resets it.
        ignoreChange = true
        if(totalCharacterCount != 0){
            editText.setText(currentText)
            editText.setSelection(cursorPosition)
        }else{
            editText.text.clear()
            editText.setSelection(0)
        }
    }

    private fun getNextEditablePositionFrom(position: Int): Int =
            editablePositionList.firstOrNull{ it >= position } ?: -1

    private fun getPreviousEditablePositionFrom(position: Int): Int =
            editablePositionList.lastOrNull{ it <= position } ?: -1

    private fun insert(char: Char, atPosition: Int){
        var adjacentEditablePosition = getNextEditablePositionFrom(atPosition)

        if(adjacentEditablePosition < 0){
            cursorPosition = atPosition
            return
        }

        val pattern = maskToRegexMap[maskFormat[adjacentEditablePosition]]
        // A character that fails the slot's pattern leaves buffer and cursor unchanged, so the
        // refresh drops it. With mask "99/99" and "12" entered, typing 3 at index 2 skips the
        // slash, fills index 3 and moves the cursor to 4.
        if(pattern != null && char.toString().matches(pattern.toRegex())){
            currentText[adjacentEditablePosition] = char
            totalCharacterCount++
            adjacentEditablePosition++
            cursorPosition = if(adjacentEditablePosition >= maskFormat.length) maskFormat.length else adjacentEditablePosition
        }
    }

    private fun delete(atPosition: Int){
        var adjacentEditablePosition = getPreviousEditablePositionFrom(atPosition)

        if(adjacentEditablePosition < 0){
            cursorPosition = atPosition + 1
            return
        }

        if(currentText[adjacentEditablePosition] != defaultPlaceHolder){
            currentText[adjacentEditablePosition] = defaultPlaceHolder
            totalCharacterCount--
        }
        cursorPosition = adjacentEditablePosition
    }
}
