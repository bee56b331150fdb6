/*
 * Shows the shared MainActivity.favoriteArrayList in a list, returns a tapped entry to the caller,
 * and deletes one favorite or all of them after confirmation in a RonakDialogWithAction. One
 * dialog serves both deletes: its Message string records which delete was asked for, and
 * applyAction reads it back to choose between removing one entry and clearing the list. After a
 * delete, the list is saved as JSON in SharedPreferences, and the screen closes once the list is
 * empty.
 */
package com.brarotra.ferhengaronak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Ronak_FavoriteActivity extends AppCompatActivity implements RonakDialogWithAction.RonakDialogListener {
    FavoriteListArrayAdapter favoriteAdapter;
    ListView favoriteListView;
    /**
     * One dialog instance serves both delete actions, and Message is set just before each show so
     * that applyAction can tell them apart.
     */
    RonakDialogWithAction ronakDialog;
    /**
     * Holds the button last tapped through clickMe. Its text names the entry to remove, so it must
     * be set before a single-entry delete is confirmed.
     */
    Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ronak__favorite);

        // requireNonNull throws if the theme supplies no action bar.
        Objects.requireNonNull(this.getSupportActionBar()).setTitle(getString(R.string.title_favoriteactivity));
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        setFavoriteAdapter();
        ronakDialog = new RonakDialogWithAction();
        ronakDialog.Title = getString(R.string.ronakDialog_title);
        ronakDialog.okBtnText = getString(R.string.ronakDialog_okBtnText);
        ronakDialog.noBtnText = getString(R.string.ronakDialog_noBtnText);
        favoriteListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        Object listItem = parent.getAdapter().getItem(pos);

                        // The caller gets the tapped item's text under the "result" extra.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", listItem.toString());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.delete_all_favorite:
                ronakDialog.Message = getString(R.string.FavAllDeleteText);
                ronakDialog.show(getSupportFragmentManager(), "minka dialog");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This row-button click handler remembers the button and asks the user to confirm deleting
     * that single entry.
     */
    public void clickMe(View v) {
        bt = (Button) v;
        ronakDialog.Message = getString(R.string.FavEntryDeleteText);
        ronakDialog.show(getSupportFragmentManager(), "minka dialog");
    }

    private void setFavoriteAdapter() {
        // The adapter wraps the static list itself, so changes made in applyAction appear after
        // notifyDataSetChanged.
        favoriteAdapter = new FavoriteListArrayAdapter(this, R.layout.favorite_list_item, R.id.fav_list_text, MainActivity.favoriteArrayList);
        favoriteListView = findViewById(R.id.listviewfavorite_id);
        favoriteListView.setAdapter(favoriteAdapter);
    }

    @Override
    public void applyAction() {
        Toast.makeText(Ronak_FavoriteActivity.this, getString(R.string.deleteDone), Toast.LENGTH_LONG).show();
        // The list is copied first because the shared list is cleared and then refilled from this
        // snapshot.
        List<String> oldArr = new ArrayList<>(MainActivity.favoriteArrayList);

        MainActivity.favoriteArrayList.clear();

        // A single-entry delete keeps every item whose text differs from the button's, so all
        // duplicates go: for example, [a, b, a] with button "a" leaves [b]. For delete-all,
        // nothing is re-added and the list stays empty.
        if (ronakDialog.Message.equals(getString(R.string.FavEntryDeleteText))) {
            for (int i = 0; i < oldArr.size(); i++) {
                if (!oldArr.get(i).equals(bt.getText().toString()))
                    MainActivity.favoriteArrayList.add(oldArr.get(i));
            }
        }

        //save to SharedPreferences
        SharedPreferences favoriteSharedPref = getSharedPreferences("FAVORITE_LIST", MODE_PRIVATE);
        SharedPreferences.Editor editor = favoriteSharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(MainActivity.favoriteArrayList);
        // The whole list is stored as one JSON string under FAV_DATA_LIST. apply writes
        // asynchronously, so this method does not wait for the disk.
        editor.putString("FAV_DATA_LIST", json);
        editor.apply();

        favoriteAdapter.notifyDataSetChanged();
        setFavoriteAdapter();
        // With nothing left to show, the screen closes.
        if (MainActivity.favoriteArrayList.size() == 0)
            finish();
    }
}
