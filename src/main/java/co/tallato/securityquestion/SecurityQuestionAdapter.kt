/*
 * Shows a fixed number of rows, each pairing a question spinner with an answer field, and keeps
 * the user's picks in maps keyed by row index. Binding a row builds that row's spinner from its
 * current pick plus every question not already taken by any row. Every spinner change re-filters
 * and rebinds all rows. isValid switches on a validation pass in which the rebinds gather each
 * row's errors and announce them together. getFinalSecurityQuestionList then publishes the
 * completed question/answer list through finalQuestionAnswerSetLiveData.
 */
package co.tallato.securityquestion

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import co.tallato.R
import co.tallato.add_card.helpers.TextWatcherHelper
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.hide
import co.tallato.sdk.show
import co.tallato.widgets.util.addPrefix
import co.tallato.widgets.util.addSuffix
import co.tallato.widgets.util.announce
import kotlinx.android.synthetic.main.item_security_question.view.*

class SecurityQuestionAdapter(val confHelper: ConfHelper, private val questionLimit: Int, userSelectedQuestions: List<SecurityQuestionInfo>, private var allQuestions: List<SecurityQuestionInfo>)
    : RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder>() {
    // While true, row binds record their error texts in poistionErrorMap instead of announcing
    // them one by one; the bind that fills the map for every row switches it back off.
    var validationMode: Boolean = false
    // Questions not picked in any row, recomputed by filterQuestions; each spinner shows these
    // after its own current pick.
    var availableQuestionList: List<SecurityQuestionInfo> = mutableListOf()
    // Row index to picked question; a row only gets a key once it is preselected or its spinner is
    // changed.
    val questionMap: MutableMap<Int, SecurityQuestionInfo?> = mutableMapOf()
    val answerMap: MutableMap<Int, String> = mutableMapOf()
    val finalQuestionAnswerSetLiveData = MutableLiveData<ArrayList<SecurityQuestionInfo>>()
    // Row index to that row's error text during a validation pass. A row with both errors gets the
    // question text followed directly by the answer text, with no separator.
    var poistionErrorMap: MutableMap<Int, String> = mutableMapOf()
    // Per row: first means the question has been validated, second means the answer has. Rebinds
    // use these flags to show the errors again.
    var validationMap: MutableMap<Int, Pair<Boolean, Boolean>> = mutableMapOf()
    var firstTime: Boolean = true
    // The constructor seeds up to questionLimit preselected questions with empty answers. With a
    // limit of 3 and 5 user questions, only the first 3 fill rows 0 to 2.
    init {
        userSelectedQuestions.take(questionLimit).forEachIndexed { index, securityQuestionInfo ->
            questionMap[index] = securityQuestionInfo
            answerMap[index] = ""
        }
        (0 until questionLimit).forEach {
            validationMap[it] = Pair(false, false)
        }
        filterQuestions()
    }

    // Removes every question equal to one that is already picked. For example, with all = [A, B,
    // C, D], row 0 = A and row 1 = C, the result is [B, D]. It then rebinds all rows so every
    // spinner drops the taken questions.
    fun filterQuestions() {
        availableQuestionList = allQuestions.minus(questionMap.values.filterNotNull())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_security_question, parent, false)
        return ViewHolder(view)
    }

    // The row count is always questionLimit, whatever the number of questions.
    override fun getItemCount(): Int {
        return questionLimit
    }

    // Rebuilds every listener and the spinner contents on each bind. All the closures below
    // capture this holder and this bind's spinnerSet.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Local to this bind. Only a touch or an accessibility click sets it, so the selection
        // callbacks from setSelection and the first layout are ignored.
        var spinnerEnabled = false // Preventing the Spinner callback to initialize on page load.
        // Keeps the holder from being reused for another position, so the listeners added here
        // stay bound to one row.
        holder.setIsRecyclable(false)

        // Marks the question as checked. Index 0 of the spinner is the "Select" entry, so that
        // position means no question was chosen.
        val validateQuestion = { index: Int ->
            if (holder.adapterPosition > -1) {
                validationMap[index] = validationMap[index]!!.copy(first = true)
                // Spinner
                if (holder.itemView.spinner.selectedItemPosition == 0) {
                    holder.itemView.selectionDownRequiredLabel.text = String.format(holder.itemView.context.getString(R.string.sign_up_security_question_required), index + 1)
                    if (validationMode) {
                        poistionErrorMap[index] = String.format(holder.itemView.context.getString(R.string.sign_up_security_question_required), index + 1)
                    } else {
                        holder.itemView.announceForAccessibility(String.format(holder.itemView.context.getString(R.string.sign_up_security_question_required), index + 1))
                    }
                    holder.itemView.selectionDownRequiredLabel.show()
                } else {
                    holder.itemView.selectionDownRequiredLabel.hide()
                }
            }
        }

        // Marks the answer as checked and sets the field's error to the required message when the
        // trimmed text is empty, or clears it otherwise.
        val validateAnswer = { index: Int ->
            if (holder.adapterPosition > -1) {
                validationMap[index] = validationMap[index]!!.copy(second = true)
                // Text - Answer
                val answerText: String = holder.itemView.editText.text.toString()
                holder.itemView.textInputLayout.error = when {
                    TextUtils.isEmpty(answerText.trim()) -> {
                        if (validationMode) {
                            poistionErrorMap[index] = (poistionErrorMap[index] ?: "") +
                                    String.format(holder.itemView.context.getString(R.string.sign_up_answer_required), index + 1)
                        } else {
                            holder.itemView.announceForAccessibility(String.format(holder.itemView.context.getString(R.string.sign_up_answer_required), index + 1))
                        }
                        String.format(holder.itemView.context.getString(R.string.sign_up_answer_required), index + 1)
                    }
                    else -> null
                }
            }
        }

        // Switches whether the spinner, answer field and required label are exposed to
        // accessibility services.
        val enableAccessibility = { enable: Boolean ->
            if (enable) {
                holder.itemView.spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                holder.itemView.editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                holder.itemView.selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                holder.itemView.spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.itemView.editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.itemView.selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

        }

        // This will be disabled once all the items get rendered in the UI on first page load.
        if (firstTime)
            enableAccessibility(false)

        // Label Security Questions:
        holder.itemView.labelSecurityQuestion.text = holder.itemView.context.getString(R.string.sign_up_security_question)
                .addPrefix("${holder.adapterPosition + 1}. ").addSuffix("*")
        // The label reads as "position + 1." in front of the question title, followed by "*".
        holder.itemView.labelSecurityQuestion.setTextColor(confHelper.getBackgroundThemeAccentColor())

        //region Text Input
        holder.itemView.editText.addTextChangedListener(object : TextWatcherHelper() {
            // Stores and checks the text only outside a validation pass, and only while the field
            // is focused or its answer was already validated. That skips the setText call further
            // down while the row is still untouched.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                /**
                 * Validating Answers on the onTextChange()
                 * If a user has entered some answer and if we don't lose focus from the Edit Text, keep removing the error.
                 * */
                if (!validationMode && (holder.itemView.editText.hasFocus() || validationMap[holder.adapterPosition]!!.second)) {
                    answerMap[holder.adapterPosition] = charSequence.toString()
                    validateAnswer(holder.adapterPosition)
                }
            }
        })

        holder.itemView.editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Losing focus validates the answer unless a validation pass is running. Gaining
                // focus adds "*" to the hint once.
                if (!hasFocus && !validationMode) {
                    validateAnswer(holder.adapterPosition)
                } else if (hasFocus) {
                    /**
                     * Adding "*" suffix to the hint once user has clicked inside the input field.
                     * */
                    holder.itemView.textInputLayout.hint?.let {
                        if (!it.endsWith("*")) {
                            holder.itemView.textInputLayout.hint = holder.itemView.textInputLayout.hint.toString().addSuffix("*")
                        }
                    }
                }
            }
        }
        // Restores the row's saved answer after the listeners are attached.
        holder.itemView.editText.setText(answerMap[holder.adapterPosition])

        //endregion Text Input

        //region Spinner
        // Getting the previously added item back on the scrolls.
        val spinnerSet = mutableListOf<SecurityQuestionInfo>()
        /** Adding the "Select" Item to the Top of the List by overriding the ID, so that we know about the ID of the new item added.*/
        spinnerSet.add(SecurityQuestionInfo(id = -1, question = holder.itemView.context.getString(R.string.select)))
        // Position 1 is selected when the row already has a question with a positive id. For
        // example, row 0 holding A gives [Select, A, B, D] with index 1 selected; an empty row
        // selects "Select".
        var forcedSelectionIndex = 0
        if ((questionMap[holder.adapterPosition]?.id ?: -1) > 0) {
            spinnerSet.add(questionMap[holder.adapterPosition]!!)
            forcedSelectionIndex = 1
        }
        /** All the other new Items */
        spinnerSet.addAll(availableQuestionList)

        holder.itemView.spinner.adapter = object : ArrayAdapter<String>(holder.itemView.context, android.R.layout.simple_list_item_1, android.R.id.text1, spinnerSet.map { securityQuestionInfo -> securityQuestionInfo.question }) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Let drop-down entries wrap onto multiple lines
                val view = super.getDropDownView(position, convertView, parent)
                // The single-line setting is changed after the view is laid out, so long questions
                // can wrap in the drop-down.
                view.post {
                    (view.findViewById<View>(android.R.id.text1) as TextView).isSingleLine = false
                }
                return view
            }
        }
        holder.itemView.spinner.setSelection(forcedSelectionIndex)

        holder.itemView.spinner.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            // An accessibility click counts as user intent, the same as a touch.
            override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    /**
                     * Preventing the Spinner from firing when we have scrolled past through it.
                     * */
                    spinnerEnabled = true
                }
                super.sendAccessibilityEvent(host, eventType)
            }
        })

        holder.itemView.spinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                spinnerEnabled = true
                // Returning false leaves the spinner's own touch handling in place.
                return false
            }
        })

        holder.itemView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                spinnerEnabled = false
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The flag is reset right away, so each user gesture stores only one selection.
                if (spinnerEnabled) {
                    spinnerEnabled = false
                    questionMap[holder.adapterPosition] = spinnerSet[position]
                    validateQuestion(holder.adapterPosition)
                    // Rebinds every row so the other spinners stop offering the question just
                    // picked.
                    filterQuestions()
                }
            }
        }
        //endregion Spinner

        if (validationMap[holder.adapterPosition]!!.first) {
            validateQuestion(holder.adapterPosition)
            holder.itemView.textInputLayout.hint?.let {
                if (!it.endsWith("*")) {
                    holder.itemView.textInputLayout.hint = holder.itemView.textInputLayout.hint.toString().addSuffix("*")
                }
            }
        }

        if (validationMap[holder.adapterPosition]!!.second) {
            validateAnswer(holder.adapterPosition)
        }

        // Accessibility is off while errors are gathered. A row with no error still adds an empty
        // entry, so the map size counts bound rows.
        if (validationMode) {
            enableAccessibility(false)
            if (!poistionErrorMap.containsKey(holder.adapterPosition)) {
                poistionErrorMap.put(holder.adapterPosition, "")
            }

            // When every row has reported, the entries are sorted by row index, the non-empty ones
            // are announced as a single message, and the pass ends.
            if (poistionErrorMap.size == itemCount) {
                validationMode = false
                holder.itemView.spinner.clearFocus()
                poistionErrorMap = poistionErrorMap.toSortedMap()
                val errroCollection = poistionErrorMap.values.filter { it.isNotEmpty() }
                if (errroCollection.isNotEmpty()) {
                    holder.itemView.context.announce(errroCollection.joinToString("\n"))
                }
                poistionErrorMap.clear()
            }

            // Accessibility comes back 200 ms later, after the rebinding.
            Handler().postDelayed({ enableAccessibility(true) }, 200)

        }

        // Binding the last position ends the first-load phase, after which binds no longer switch
        // accessibility off on entry.
        if (firstTime) {
            if (position == itemCount - 1)
                firstTime = false

            Handler().postDelayed({ enableAccessibility(true) }, 200)
        }

    }

    // Starts a validation pass by marking both checks done on every row and rebinding all rows.
    // Valid means every answer is non-blank, no question has a negative id, and both maps hold an
    // entry for every row.
    fun isValid(): Boolean {
        validationMode = true
        poistionErrorMap.clear()
        (0 until questionLimit).forEach {
            validationMap[it] = Pair(true, true)
        }
        notifyDataSetChanged()
        return answerMap.values.all { it.trim().isNotEmpty() }
                && questionMap.values.all { (it?.id ?: -1) > -1 }
                && questionMap.size == questionLimit
                && answerMap.size == questionLimit
    }

    // When the data is valid, fills each picked question with its answer in row order and posts
    // the list to finalQuestionAnswerSetLiveData; that LiveData is how observers receive the
    // result.
    fun getFinalSecurityQuestionList(): ArrayList<SecurityQuestionInfo> {
        if (isValid()) {
            val finalSet = arrayListOf<SecurityQuestionInfo>()
            (0 until questionLimit).forEach {
                // Safe to force-unwrap here because isValid required both maps to hold an entry
                // for every row.
                with(questionMap[it]!!) {
                    answer = answerMap[it]!!
                    finalSet.add(this)
                }
            }
            finalQuestionAnswerSetLiveData.value = finalSet
        }
        return arrayListOf()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
