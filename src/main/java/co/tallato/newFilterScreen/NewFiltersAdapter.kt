package co.tallato.newFilterScreen

import android.content.res.ColorStateList
import android.support.design.chip.Chip
import android.support.design.chip.ChipGroup
import android.support.v4.util.Pair
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import co.tallato.R
import co.tallato.domain.model.store.filter.Result
import co.tallato.domain.model.store.filter.Value
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.CustomSpinnerSelection
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout

import com.bumptech.glide.Glide

class NewFiltersAdapter(
  private val confHelper: ConfHelper,
  private val filterResultList: List<Result>,
  private val filterClickListener: (Result, AppliedFilter?, hasNext: Boolean) -> Unit,
  private val clearFilterListener: () -> Unit
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Ordered (filter uuid, value uuid) selections made through drop-downs; each filter uuid appears
   * at most once, and a filter's position records the order in which filters were first chosen.
   */
  private val pairs: ArrayList<Pair<String, String>> = ArrayList()

  /**
   * Any view type other than listView, appliedFilter or dropDownView is inflated as a chip row, so
   * getItemViewType decides the layout entirely.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == listView) {
      val itemView = LayoutInflater.from(parent.context)
        .inflate(R.layout.fragment_new_store_filter, parent, false)
      FiltersResultListViewHolder(itemView)
    } else if (viewType == appliedFilter) {
      val itemView = LayoutInflater.from(parent.context)
        .inflate(R.layout.appliedfilter_row_item, parent, false)
      AppliedFilterViewHolder(itemView)
    } else if (viewType == dropDownView) {
      val itemView = LayoutInflater.from(parent.context)
        .inflate(R.layout.store_filter_drop_down, parent, false)
      FiltersResultDropDownViewHolder(itemView)
    } else {
      val itemView =
        LayoutInflater.from(parent.context).inflate(R.layout.store_filter_chip_item, parent, false)
      ChipsViewHolder(itemView)
    }
  }

  /**
   * Dispatches on the holder class rather than the view type; every holder binds the same Result
   * at this position.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is FiltersResultListViewHolder -> holder.bind(filterResultList[position])
      is FiltersResultDropDownViewHolder -> holder.bind(filterResultList[position])
      is AppliedFilterViewHolder -> holder.bind(filterResultList[position])
      is ChipsViewHolder -> holder.bind(filterResultList[position])
    }
  }

  inner class FiltersResultListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Builds a fresh ChildAdapter on every bind, so a recycled row never keeps the previous
     * Result's values.
     */
    fun bind(result: Result) {
      itemView.findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
      val filtervaluesList = result.values
      val childAdapter =
        ChildAdapter(filtervaluesList) {
          // A tapped value becomes an AppliedFilter for this Result, and the value's isHasNext
          // flag is passed through as the listener's third argument.
          filterClickListener(
            result,
            AppliedFilter(
              uuid = result.uuid, value = it.uuid, name = result.displayName,
              filterType = result.type, parentName = result.name
            ), it.isHasNext
          )
        }

      // Two columns; a ValuesViewHolder can stretch a cell across both by marking it full span.
      val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
      itemView.findViewById<LinearRecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
      itemView.findViewById<LinearRecyclerView>(R.id.recyclerView).adapter = childAdapter
      childAdapter.notifyDataSetChanged()
    }
  }

  inner class AppliedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(result: Result) {
      // This row type is only chosen when appliedFilters holds at least one entry, so [0] is
      // there.
      itemView.findViewById<TextView>(R.id.tvFilterName).text = result.appliedFilters!![0].value

      // getValue looks up the Value whose uuid matches the first applied filter, and may return
      // null when no value matches; INVISIBLE keeps the text's space in the layout.
      if (TextUtils.isEmpty(getValue(result)?.shortDescription)) {
        itemView.findViewById<TextView>(R.id.tvShortDescription).visibility = View.INVISIBLE
      } else {
        itemView.findViewById<TextView>(R.id.tvShortDescription).text =
          getValue(result)?.shortDescription
        itemView.findViewById<TextView>(R.id.tvShortDescription).visibility = View.VISIBLE
      }

      if (TextUtils.isEmpty(getValue(result)?.imageUrl)) {
        itemView.findViewById<ImageView>(R.id.filterLogo).visibility = View.INVISIBLE
      } else {
        Glide.with(itemView.context).load(getValue(result)?.imageUrl).animate(android.R.anim.fade_in)
          .into(itemView.findViewById(R.id.filterLogo))
        itemView.findViewById<ImageView>(R.id.filterLogo).visibility = View.VISIBLE
      }
      // Tapping anywhere on this row asks the owner to clear the filter; no AppliedFilter is built
      // here.
      itemView.setOnClickListener {
        clearFilterListener()
      }
    }
  }

  inner class ChipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(result: Result) {
      // The holder may be recycled from another Result, so any chips already in the group are
      // removed before new ones are added.
      itemView.findViewById<ChipGroup>(R.id.chipGroupView).invalidate()
      itemView.findViewById<ChipGroup>(R.id.chipGroupView).removeAllViews()
      itemView.findViewById<ChipGroup>(R.id.chipGroupView).removeAllViewsInLayout()
      itemView.findViewById<TextView>(R.id.titleTv).text = result.displayName.toUpperCase()
      itemView.findViewById<TextView>(R.id.titleTv)
        .setTextColor(confHelper.backgroundThemePrimaryTextColor)

      for (value in result.values) {
        // Chip styling is done in code, from the theme colours in ConfHelper.
        val chip = Chip(itemView.findViewById<ChipGroup>(R.id.chipGroupView).context)
        chip.text = value.value
        chip.isCheckable = true
        // Setting checkedIcon to null means a checked chip is shown only by its colours.
        chip.checkedIcon = null
        chip.chipStrokeColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        chip.chipBackgroundColor = ColorStateList.valueOf(itemView.resources.getColor(R.color.white))
        chip.setTextColor(ColorStateList.valueOf(confHelper.backgroundThemeAccentColor))
        chip.chipStrokeWidth = 3f
        // The value uuid is kept on the chip and read back in its click handler to build the
        // AppliedFilter.
        chip.tag = value.uuid

        itemView.findViewById<ChipGroup>(R.id.chipGroupView).addView(chip)

        // The tapped chip is recoloured at once, and the listener always gets false for hasNext,
        // unlike list rows.
        chip.setOnClickListener {
          chip.chipBackgroundColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
          chip.setTextColor(ColorStateList.valueOf(itemView.resources.getColor(R.color.white)))
          filterClickListener(
            result,
            AppliedFilter(
              uuid = result.uuid, value = chip.tag as String, name = result.displayName,
              filterType = result.type, parentName = result.name
            ), false
          )
        }
        // Only the first applied filter is matched, so at most one chip starts checked and filled
        // with the accent colour.
        if (result.appliedFilters != null && result.appliedFilters!!.size > 0) {
          if (value.uuid == result.appliedFilters!![0].uuid) {
            chip.isChecked = true
            chip.chipBackgroundColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
            chip.setTextColor(ColorStateList.valueOf(itemView.resources.getColor(R.color.white)))
          }
        }
      }

      // On a check change, chips are reset to white with accent text except the one at index i -
      // 1; for example, i = 3 leaves the third chip, index 2, coloured.
      itemView.findViewById<ChipGroup>(R.id.chipGroupView)
        .setOnCheckedChangeListener { chp, i ->

          for (index in 0 until chp.childCount) {
            val chip = chp.getChildAt(index) as Chip

            if (index != i - 1) { // reset every chip except the one at the checked position
              chip.chipBackgroundColor =
                ColorStateList.valueOf(itemView.resources.getColor(R.color.white))
              chip.setTextColor(ColorStateList.valueOf(confHelper.backgroundThemeAccentColor))
            }
          }
        }
    }
  }

  inner class FiltersResultDropDownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(result: Result) {
      itemView.findViewById<TextView>(R.id.title).text = result.displayName.toUpperCase()
      itemView.findViewById<TextView>(R.id.title)
        .setTextColor(confHelper.backgroundThemePrimaryTextColor)

      // Null value strings are skipped, so this list can be shorter than result.values.
      var valuesList: MutableList<String?> = mutableListOf()
      val valuesMutableList = result.values

      for (value in valuesMutableList) {
        value.value?.let { valuesList.add(it) }
      }

      // One extra entry is appended after the real values, either the placeholder text or the
      // display name; getCount below hides it from the drop-down.
      if (result.placeholderText != null) {
        valuesList.add(result.placeholderText!!)
      } else if (result.displayName != null) {
        valuesList.add(result.displayName!!)
      }

      val adapter = object : ArrayAdapter<String?>(
        itemView.context, R.layout.simple_spinner_item, valuesList
      ) {
        // Recolours the closed spinner's text view, which must have the id tv_spinner in
        // simple_spinner_item.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
          return super.getView(position, convertView, parent).apply {
            ButterKnife.findById<TextView>(this, R.id.tv_spinner)
              .setTextColor(confHelper.backgroundThemePrimaryTextColor)
          }
        }

        // Recolours each open drop-down row, which must contain a CheckedTextView with the id
        // ctv_spinner.
        override fun getDropDownView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
          return super.getDropDownView(position, convertView, parent).apply {
            ButterKnife.findById<CheckedTextView>(this, R.id.ctv_spinner).run {
              setTextColor(confHelper.backgroundThemePrimaryTextColor)
              setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
            }
          }
        }

        // The count excludes the appended last entry. With three values plus a placeholder the
        // list holds 4 items, getCount returns 3, and setSelection(3) shows the placeholder
        // without listing it.
        override fun getCount(): Int = super.getCount() - 1
      }
      adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

      itemView.findViewById<CustomSpinnerSelection>(R.id.spinner).adapter = adapter
      itemView.findViewById<CustomSpinnerSelection>(R.id.spinner).backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor)
      // The listener is cleared first, so the listener left from the holder's previous bind, tied
      // to another Result, is not attached while the selection below is set.
      itemView.findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener = null

      if (result.appliedFilters != null) {
        val appliedFilters = result.appliedFilters
        if (!appliedFilters!!.isEmpty()) {
          val appliedFilter = appliedFilters[0]
          // The index of the value matching the first applied filter's uuid is selected without
          // animation.
          for (i: Int in 0 until result.values.size) {
            if (result.values[i].uuid == appliedFilter.uuid) {
              itemView.findViewById<CustomSpinnerSelection>(R.id.spinner).setSelection(i, false)
            }
          }
        } else {
          // With no applied filter, selecting index adapter.count shows the hidden placeholder
          // entry.
          itemView.findViewById<CustomSpinnerSelection>(R.id.spinner)
            .setSelection(adapter.count, false)
        }
      } else {
        itemView.findViewById<CustomSpinnerSelection>(R.id.spinner)
          .setSelection(adapter.count, false)
      }
      itemView.findViewById<CustomSpinnerSelection>(R.id.spinner).onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
          ) {
            // Selections arrive here as list positions and are resolved back to a Value by their
            // text in publishOnItemSelected.
            publishOnItemSelected(parent, position, result)
          }

          override fun onNothingSelected(parent: AdapterView<*>) {}
        }
      // The clear icon is always hidden on drop-down rows.
      itemView.findViewById<ImageView>(R.id.clear).visibility = View.GONE
    }
  }

  /**
   * Callers must ensure appliedFilters is non-null and non-empty. The result is the first value
   * whose uuid equals the first applied filter's uuid, or null when none matches.
   */
  private fun getValue(result: Result): Value? {

    for (value in result.values) {
      if (value.uuid == result.appliedFilters!![0].uuid) {
        return value
      }
    }
    return null
  }

  private fun publishOnItemSelected(parent: AdapterView<*>, position: Int, result: Result) {
    // The adapter holds Strings, so the selected item is the value's display text.
    val selectedItem = parent.getItemAtPosition(position) as String

    for (value in result.values) {
      // Values are matched to the text ignoring case; each matching value is handled in turn.
      if (value.value.equals(selectedItem, true)) {
        val parentUuid = result.uuid
        val childUuid = value.uuid

        // Reselecting a pair already recorded fires no listener call.
        if (pairs.contains(Pair.create(parentUuid, childUuid))) {
          // The filter is already applied
        } else {
          var valueChanged: Boolean = false
          for (i in pairs.indices) {
            val parentChildPair: Pair<String, String> = pairs[i]
            // When this filter already has a pair, its value is replaced in place and every pair
            // after it is dropped. For example, [(A,a1),(B,b1),(C,c1)] becomes [(A,a1),(B,b2)]
            // when B gets b2.
            if (parentChildPair.first == parentUuid) {
              pairs.remove(parentChildPair)
              pairs.add(i, Pair.create(parentUuid, childUuid))
              val size = pairs.size
              pairs.subList(i + 1, size).clear()
              valueChanged = true
              break
            }
          }
          // A filter seen for the first time is appended at the end.
          if (!valueChanged) pairs.add(Pair.create(parentUuid, childUuid))

          // The AppliedFilter uses the selected text as its name, where other rows use the
          // filter's display name.
          filterClickListener(
            result,
            AppliedFilter(
              uuid = result.uuid, value = value.uuid, name = selectedItem,
              filterType = result.type, parentName = result.name
            ),
            false
          )
        }
      }
    }
  }

  override fun getItemCount(): Int {
    return filterResultList.size
  }

  /**
   * Type "category" with filterType "list" shows the applied-filter row only when appliedFilters
   * is non-empty and more than one row exists; otherwise it shows the value grid. Any filterType
   * other than "list" or "dropdown" falls through to chips.
   */
  override fun getItemViewType(position: Int): Int {
    // For rows whose type is not "category", the filterType chooses drop-down or chips only, so
    // "list" becomes chips there. For example, type "brand" with filterType "list" is shown as
    // chips.
    return if (filterResultList[position].type == "category") {
      if (filterResultList[position].filterType == "list") {
        // A lone category row never collapses into the applied-filter row, even when a filter is
        // applied.
        if (filterResultList[position].appliedFilters?.isNotEmpty() == true && filterResultList.size > 1) {
          appliedFilter
        } else {
          listView
        }
      } else if (filterResultList[position].filterType == "dropdown") dropDownView
      else chips
    } else {
      if (filterResultList[position].filterType == "dropdown") dropDownView else chips
    }
  }

  /**
   * View types of the filter rows.
   */
  companion object {
    const val listView = 0 // item type for a list of values
    const val dropDownView = 1 // item type for a drop-down
    const val appliedFilter = 2 // item type for an applied filter row
    const val chips = 3 // item type for a chip group
  }

  /**
   * Adapter for the value grid inside a list row; it only reports taps and keeps no selection
   * state.
   */
  class ChildAdapter(
    private val filtervaluesList: List<Value>,
    private val filterValueClickListener: (Value) -> Unit
  ) :
    RecyclerView.Adapter<ChildAdapter.ValuesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValuesViewHolder {
      val itemView = LayoutInflater.from(parent.context)
        .inflate(R.layout.new_filters_adapter_item, parent, false)
      return ValuesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
      return filtervaluesList.size
    }

    override fun onBindViewHolder(holder: ValuesViewHolder, position: Int) {

      holder.bind(filtervaluesList[position])
    }

    inner class ValuesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      fun bind(value: Value) {

        // A width of "wide", in any letter case, takes both grid columns; any other non-empty
        // width takes one. An empty width leaves the span set by the recycled view's previous
        // bind. The cast requires the parent to use StaggeredGridLayoutManager, which
        // FiltersResultListViewHolder sets.
        if (!value.width.isNullOrEmpty()) {
          itemView.layoutParams.let {
            (it as StaggeredGridLayoutManager.LayoutParams).isFullSpan =
              value.width.equals("wide", true)
          }
        }

        // GONE removes the description's space, unlike the INVISIBLE used in
        // AppliedFilterViewHolder.
        if (TextUtils.isEmpty(value.shortDescription)) {
          itemView.findViewById<TextView>(R.id.tvShortDescription).visibility = View.GONE
        } else {
          itemView.findViewById<TextView>(R.id.tvShortDescription).text = value.shortDescription
          itemView.findViewById<TextView>(R.id.tvShortDescription).visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(value.value)) {
          itemView.findViewById<TextView>(R.id.tvFilterName).visibility = View.GONE
        } else {
          itemView.findViewById<TextView>(R.id.tvFilterName).visibility = View.VISIBLE
          itemView.findViewById<TextView>(R.id.tvFilterName).text = value.value
        }

        // The divider line1 is shown and hidden together with the logo.
        if (TextUtils.isEmpty(value.imageUrl)) {
          itemView.findViewById<ImageView>(R.id.filterLogo).visibility = View.GONE
          itemView.findViewById<View>(R.id.line1).visibility = View.GONE
        } else {
          itemView.findViewById<View>(R.id.line1).visibility = View.VISIBLE
          Glide.with(itemView.context).load(value.imageUrl).animate(android.R.anim.fade_in)
            .into(itemView.findViewById(R.id.filterLogo))
          itemView.findViewById<ImageView>(R.id.filterLogo).visibility = View.VISIBLE
        }
        // The whole cell is clickable and passes its Value to the callback given by
        // FiltersResultListViewHolder.
        itemView.setOnClickListener { filterValueClickListener(value) }
      }
    }
  }
}
