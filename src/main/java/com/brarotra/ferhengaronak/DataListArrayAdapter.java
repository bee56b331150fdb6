/*
 * Supplies a list adapter of strings whose filter narrows the shown rows to entries containing the
 * typed text. getFilter builds one DataFilter on first use, which copies the full list; each later
 * query runs performFiltering on a worker thread against that copy, and publishResults then
 * refills the adapter with the matches on the UI thread.
 */
package com.brarotra.ferhengaronak;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DataListArrayAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> objects;

    public DataListArrayAdapter(Context context, int resource , List<String> objects) {
        super(context, resource, objects);

        this.context = context;
        this.objects = objects;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created once and reused, so the copy of the full list is taken at the first getFilter
        // call; entries added to the list after that never appear in later filter results.
        if(filter == null) {
            filter = new DataFilter<String>(objects);
        }
        return filter;
    }

    private Filter filter;

    /**
     * A filtering class with only work on lists of the same type.
     */
    private class DataFilter<T> extends Filter
    {
        /**
         * Holds every entry separately from the adapter's own list, because publishResults clears
         * and refills the adapter; without this copy, each filter would only search the previous
         * filter's matches.
         */
        private ArrayList<T> sourceObjects = new ArrayList<T>();

        public DataFilter(List<T> objects)
        {
            synchronized(this) {
                sourceObjects.addAll(objects);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence chars)
        {
            FilterResults result = new FilterResults();
            // Query and entry go through the same trim, lower-casing and
            // MainActivity.simplifyArabicHamza, so matching ignores case and edge spaces. For
            // example, the query " Ab " becomes "ab", and the entry "Kabab" is kept because
            // "kabab" contains "ab".
            String filterSeq = MainActivity.simplifyArabicHamza(chars.toString().trim().toLowerCase());

            if(filterSeq != null && filterSeq.length() > 0)
            {
                ArrayList<T> filter = new ArrayList<T>();

                for(T object : sourceObjects)
                {
                    String simplified = MainActivity.simplifyArabicHamza(object.toString().trim().toLowerCase());
                    // the filtering itself:
                    if(simplified.contains(filterSeq)) {
                        filter.add(object);
                    } else {
                        String[] words = simplified.split(" ");
                        for (String word : words) {
                            if(word.contains(filterSeq)) {
                                filter.add(object);
                                break;
                            }
                        }
                    }
                }
                result.count = filter.size();
                result.values = filter;
            }
            else
            {
                // add all objects
                synchronized(this) {
                    // With an empty query the result is the source copy itself, so the adapter
                    // gets every entry back.
                    result.values = sourceObjects;
                    result.count = sourceObjects.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence chars, FilterResults result)
        {
            // NOTE: this function is *always* called from the UI thread.
            ArrayList<T> filteredObjects = (ArrayList<T>)result.values;
            notifyDataSetChanged();
            // The adapter is emptied and rebuilt one entry at a time from the result list, so the
            // displayed order follows the source order.
            clear();
            for(int i = 0, l = filteredObjects.size(); i < l; i++)
                add((String)filteredObjects.get(i));
            notifyDataSetInvalidated();
        }
    }

}
