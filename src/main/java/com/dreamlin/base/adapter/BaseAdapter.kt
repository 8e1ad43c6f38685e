/*
 * Displays a list in a RecyclerView with a single row layout. Callers hand over the list with init
 * or setData, then register a bind block and a tap handler. For each row, onBindViewHolder looks
 * up the item at that position, attaches the tap handler and runs the bind block. The nested
 * holder offers lookups by id and a text setter, and both do nothing when the id is missing.
 */
package com.dreamlin.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over the very list handed to [init] or [setData], one [layoutId] row per
 * item. The bind block fills each row; [onItemClick] handles a row tap unless the bind block sets
 * its own listener on the row.
 */
class BaseAdapter<T>(private val layoutId: Int) : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {

    /**
     * Replaced as a whole on each init. It starts empty, so getItemCount is 0 until data arrives.
     */
    private var data: List<T> = emptyList()
    private var bind: ((ViewHolder, T) -> Unit)? = null
    private var itemClick: ((View, Int, T) -> Unit)? = null

    fun init(list: List<T>) {
        data = list
        // Every row is redrawn, because the adapter keeps no old list to compare against.
        notifyDataSetChanged()
    }

    fun setData(list: List<T>) = init(list)

    fun addOnBindViewHolder(block: (holder: ViewHolder, item: T) -> Unit) {
        bind = block
    }

    fun onBind(block: (holder: ViewHolder, item: T) -> Unit) = addOnBindViewHolder(block)

    fun onItemClick(block: (view: View, position: Int, item: T) -> Unit) {
        itemClick = block
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Set before the bind block runs, so that block can replace it. The position is read at
        // tap time, while the item is the one captured when the row was bound.
        itemClick?.let { click -> holder.itemView.setOnClickListener { click(it, holder.layoutPosition, item) } }
        bind?.invoke(holder, item)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Returns null when the row has no view with that id. Asking for the wrong view type
         * throws a ClassCastException where the result is used.
         */
        fun <V : View> getView(id: Int): V? = itemView.findViewById(id)

        fun setText(id: Int, text: CharSequence?) {
            getView<TextView>(id)?.text = text
        }
    }
}
