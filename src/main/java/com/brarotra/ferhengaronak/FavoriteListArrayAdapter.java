/*
 * Shows a list of strings, filling the text view and the button of each row with the same entry
 * from desc. A row view is inflated only when none is offered for reuse, and its two child views
 * are kept in a ViewHolder stored as the view's tag.
 */
package com.brarotra.ferhengaronak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class FavoriteListArrayAdapter extends ArrayAdapter<String> {

    String[] item_list;
    Context context;
    int resource;
    ArrayList<String> desc;

    public FavoriteListArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> desc) {
        super(context, resource, textViewResourceId, desc);

        this.context = context;
        this.resource = resource;
        this.desc = desc;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The layout given as resource must contain fav_list_text and fav_list_btn, or the
        // holder's views are null and setText fails.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.textview = convertView.findViewById(R.id.fav_list_text);
            holder.button = convertView.findViewById(R.id.fav_list_btn);

            convertView.setTag(holder);
        }

        // A recycled view already carries its holder from when it was first inflated, so both
        // paths reach this line with a tag set.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.textview.setText(desc.get(position));
        holder.button.setText(desc.get(position));

        return convertView;
    }


    static class ViewHolder {
        public Button button;
        public TextView textview;
    }

}
