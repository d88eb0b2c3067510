/*
 * Horizontal strip of suggestion words shown above the keyboard. SmartKeyboard pushes each new
 * list through setSuggestions, which hands it to the inner adapter. The adapter replaces its whole
 * list and redraws every row. A tap on a row sends that row's displayed text back to the service's
 * pickSuggestion, so setService must run before taps have any effect.
 */
package com.telravo.smartkeyboard.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telravo.smartkeyboard.R

/**
 * A view that displays candidates.
 */
class CandidateView(context: Context) : LinearLayout(context) {

    private var service: SmartKeyboard? = null
    private var suggestions: List<String>? = null

    private val adapter = MyAdapter(suggestions)

    init {
        View.inflate(context, R.layout.layout_candidate, this)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * Until this is set, taps on suggestions do nothing, because the click handler reaches the
     * service through a null-safe call.
     */
    fun setService(listener: SmartKeyboard) {
        service = listener
    }

    fun setSuggestions(suggestions: List<String>) {
        clear()
        updatePredictions(suggestions)
        invalidate()
        requestLayout()
    }

    private fun clear() {
        suggestions = emptyList()
        invalidate()
    }

    private fun updatePredictions(prediction: List<String>) {
        adapter.updatePrediction(prediction)
    }

    inner class MyAdapter(prediction: List<String>?) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        private var prediction: List<String>? = null

        init {
            this.prediction = prediction
        }

        fun getPrediction(): List<String>? {
            return prediction
        }

        fun setPrediction(prediction: List<String>?) {
            this.prediction = prediction
        }

        /**
         * Replaces the list wholesale and signals a full data change, so every row is rebound
         * rather than compared.
         */
        fun updatePrediction(prediction: List<String>) {
            this.prediction = prediction
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false))
        }

        override fun getItemCount(): Int {
            // A null list counts as empty, so no rows are drawn before the first update.
            return prediction?.size ?: 0
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            holder.textView.text = prediction?.get(position)

            // The listener reads the word from the tapped view rather than from the position, so
            // it sends whatever text the row currently shows.
            holder.textView.setOnClickListener { view ->
                service?.let {
                    it.pickSuggestion((view as TextView).text.toString())
                }
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val textView = itemView.findViewById<TextView>(R.id.text_suggest)
        }
    }

}
