package com.brarotra.ferhengaronak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class FavoritesTest extends AppTest {

    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps the latest dialog's OK button, whose click the dialog hands on through the main looper. */
    private static void confirm() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String savedJson(Context context) {
        return context.getSharedPreferences("FAVORITE_LIST", Context.MODE_PRIVATE).getString("FAV_DATA_LIST", null);
    }

    private Intent favoritesIntent;
    private ActivityController<Ronak_FavoriteActivity> favoritesController;

    /** Adds roj and kar1 from the main screen's menu, then opens the favorites screen from it. */
    private Ronak_FavoriteActivity openFavorites() {
        start();
        for (int position : new int[] {6, 4}) {
            tap(kurdishList, position);
            shadowOf(activity).clickMenuItem(R.id.add_favorite);
        }
        shadowOf(activity).clickMenuItem(R.id.favorites);
        favoritesIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        favoritesController = Robolectric.buildActivity(Ronak_FavoriteActivity.class, favoritesIntent).setup();
        return favoritesController.get();
    }

    @Test
    public void addingTheShownWordKeepsItAcrossRestarts() {
        start();
        tap(kurdishList, 4);
        shadowOf(activity).clickMenuItem(R.id.add_favorite);
        assertEquals(activity.getString(R.string.favoriteAdded), ShadowToast.getTextOfLatestToast());
        MainActivity.favoriteArrayList.clear();
        start();
        assertEquals(Collections.singletonList("kar1"), MainActivity.favoriteArrayList);
    }

    @Test
    public void addingWithNoWordShownAsksToChooseOneFirst() {
        start();
        shadowOf(activity).clickMenuItem(R.id.add_favorite);
        assertEquals(activity.getString(R.string.chooseWordFirst), shadowOf(latestDialog()).getMessage());
        assertTrue(MainActivity.favoriteArrayList.isEmpty());
    }

    @Test
    public void tappingAFavoriteSearchesItOnTheMainScreen() {
        Ronak_FavoriteActivity favorites = openFavorites();
        tap(favorites.findViewById(R.id.listviewfavorite_id), 1);
        assertTrue(favorites.isFinishing());
        shadowOf(activity).receiveResult(favoritesIntent, shadowOf(favorites).getResultCode(), shadowOf(favorites).getResultIntent());
        assertEquals("kar1", MainActivity.edittext.getText().toString());
        search("kar1", kurdishList, "kar1");
    }

    @Test
    public void deletingOneThenAllAfterConfirmingSavesTheListAndClosesTheScreen() {
        Ronak_FavoriteActivity favorites = openFavorites();
        ListView list = favorites.findViewById(R.id.listviewfavorite_id);
        list.getAdapter().getView(0, null, list).findViewById(R.id.fav_list_btn).performClick();
        // turning the device while the dialog is open still deletes only that entry
        Configuration landscape = new Configuration(favorites.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        favoritesController.configurationChange(landscape);
        confirm();
        assertEquals(Arrays.asList("kar1"), MainActivity.favoriteArrayList);
        assertEquals("[\"kar1\"]", savedJson(favorites));
        assertEquals(favorites.getString(R.string.deleteDone), ShadowToast.getTextOfLatestToast());

        shadowOf(favorites).clickMenuItem(R.id.delete_all_favorite);
        confirm();
        assertEquals("[]", savedJson(favorites));
        assertTrue(favorites.isFinishing());
    }
}
