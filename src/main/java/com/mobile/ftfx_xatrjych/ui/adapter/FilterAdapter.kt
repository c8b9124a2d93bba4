/*
 * A ListView adapter that edits the caller's Conditions list in place. Each row builds a
 * horizontal FilterMenuAdapter from that condition's items and marks the current choice. On a
 * click it writes the choice back into the condition and then calls OnClickLister.getData. getData
 * takes no arguments, so the caller reads the updated conditions itself.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.data.bean.Conditions
import com.mobile.ftfx_xatrjych.enity.FilterMenuEntity
import com.wy.ftfx_xatrjych.R

/**
 * The filter panel: one row per condition, its choices side by side. A choice becomes the condition's
 * text (defaultTextSelect; "" for a choice without value, i.e. all) and value (type); choosing the
 * chosen sort ("other") again turns its direction. Every choice is reported through OnClickLister.
 */
class FilterAdapter(private val activity: Activity?, private val list: ArrayList<Conditions>) : BaseAdapter() {

    interface OnClickLister {
        fun getData()
    }

    private var onClickLister: OnClickLister? = null

    fun setOnClickLister(onClickLister: OnClickLister) {
        this.onClickLister = onClickLister
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, but its menu adapter and click listener are rebuilt for the
        // current condition.
        val view = convertView ?: LayoutInflater.from(activity ?: parent.context)
            .inflate(R.layout.item_filter_condition, parent, false)
        val condition = list[position]
        val choices = condition.items ?: emptyList()
        view.findViewById<TextView>(R.id.tvFilterName).text = condition.name
        val menus = choices.map {
            // With no saved choice, every item without a value is marked; otherwise the item whose
            // name matches is marked. E.g. for items X (no value), A and B, an empty
            // defaultTextSelect marks X and "B" marks B.
            FilterMenuEntity(it.name, if (condition.defaultTextSelect.isNullOrEmpty()) it.value.isNullOrEmpty()
            else it.name == condition.defaultTextSelect)
        }
        val menuAdapter = FilterMenuAdapter(R.layout.item_filter_menu)
        val rvFilterMenu = view.findViewById<RecyclerView>(R.id.rvFilterMenu)
        rvFilterMenu.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        rvFilterMenu.adapter = menuAdapter
        menuAdapter.setNewData(menus)
        menuAdapter.setOnItemChildClickListener { _, _, i ->
            val choice = choices[i]
            // The check runs before defaultTextSelect is overwritten, so it compares against the
            // previous choice.
            if (condition.filterType == "other" && condition.defaultTextSelect == choice.name) {
                condition.descOrder = !condition.descOrder
            }
            condition.defaultTextSelect = if (choice.value.isNullOrEmpty()) "" else choice.name
            condition.type = choice.value ?: ""
            // Only the tapped entry stays marked; the list is changed in place and the adapter
            // redrawn.
            menus.forEachIndexed { j, menu -> menu.isSelect = j == i }
            menuAdapter.notifyDataSetChanged()
            onClickLister?.getData()
        }
        return view
    }
}
