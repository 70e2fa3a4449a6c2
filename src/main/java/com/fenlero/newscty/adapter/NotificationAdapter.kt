package com.fenlero.newscty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.fenlero.newscty.R
import com.fenlero.newscty.model.NotiResponce

/**
 * Each item carries the whole list of notifications; row i shows entry i of its item.
 */
class NotificationAdapter(context: Context, private val layout: Int, list: List<NotiResponce>) :
    ArrayAdapter<NotiResponce>(context, layout, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates only when no recycled row is given.
        val row = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        // Row position reads entry position of item position, so item i needs at least i+1 entries
        // or this throws.
        row.findViewById<TextView>(R.id.tv_notification).text = getItem(position)!!.notificationlists!![position]
        return row
    }
}
