/*
 * Shows the list of Kurdish entries taken from MainActivity.myKADataList, through a
 * DataListArrayAdapter, in the list view listviewKurdish_id. Touching the list takes focus away
 * from MainActivity.edittext, and tapping a row sends its text to MainActivity.itemClick. The host
 * calls filterValue with the search text to narrow the list.
 */
package com.brarotra.ferhengaronak;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class ListViewFragment extends Fragment {

    ListView theListView;
    DataListArrayAdapter theAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_list_view, container, false);

        ListViewFragmentcontext = container.getContext();

        // The adapter is handed the shared MainActivity list itself, so filtering changes the
        // contents of that list.
        theAdapter = new DataListArrayAdapter(ListViewFragmentcontext, R.layout.simple_list_item_custom, MainActivity.myKADataList);

        //===================For Kurdish Word List======================//
        theListView = rootView.findViewById(R.id.listviewKurdish_id);
        theListView.setAdapter(theAdapter);

        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after focus is cleared.
        theListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MainActivity.edittext.clearFocus();
                return false;
            }
        });

        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the list's current adapter, so the position matches the
                // filtered row that was tapped.
                Object itemObject = parent.getAdapter().getItem(position);
                ((MainActivity) Objects.requireNonNull(getActivity())).itemClick(itemObject.toString());
            }
        });

        return rootView;
    }

    /**
     * Valid only after onCreateView has run, since theAdapter is null before then; the filtering
     * itself runs asynchronously.
     */
    public void filterValue(Editable s){
        theAdapter.getFilter().filter(s);
    }

    Context ListViewFragmentcontext;
}
