/*
 * Binds parsed feed entries to list rows, showing each entry's title and description in two text
 * views. Row views are recycled through a ViewHolder stored as the view's tag. The list is kept by
 * reference, so the adapter sees the same list object that the caller passed in.
 */
package com.fenlero.newscty.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.fenlero.newscty.R;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    public List<FeedEntry> items;

    public NewsListAdapter(Context context, List<FeedEntry> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and searched for views; a recycled row gets its holder back
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview, null);
            holder = new ViewHolder();

            ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.name = (TextView) convertView.findViewById(R.id.app_name);
            holder.size = (TextView) convertView.findViewById(R.id.app_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedEntry entry = (FeedEntry) getItem(position);

        // A null entry leaves a recycled row showing its previous text.
        if (entry != null) {
            holder.name.setText(entry.getTitle());
            holder.size.setText(entry.getDescription());
        }

        return convertView;
    }

    /**
     * Caches the two text views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView name;
        TextView size;
    }

}
