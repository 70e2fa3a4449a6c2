/*
 * Supplies the category grid: each cell shows titles[position] next to the drawable whose resource
 * id is icons[position].
 */
package com.fenlero.newscty.news;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.fenlero.newscty.R;

public class IconListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String[] titles;
    private final Integer[] icons;

    /**
     * The titles array also sets ArrayAdapter's count, so icons needs at least as many entries as
     * titles.
     */
    public IconListAdapter(Activity activity, String[] titles, Integer[] icons, String[] urls) {
        super(activity, R.layout.list_single, titles);
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is ignored. With a null parent
        // the attach flag has no effect, and the inflated root is returned.
        View rowView = activity.getLayoutInflater().inflate(R.layout.list_single, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        txtTitle.setText(titles[position]);

        imageView.setImageDrawable(activity.getResources().getDrawable(icons[position]));
        return rowView;
    }
}
