package com.brarotra.ferhengaronak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    private View shownEntry() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.keyValueListView.getChildAt(0);
    }

    private String text(View entry, int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }

    @Test
    public void startFillsBothWordListsFromTheDictionaryInFileOrder() {
        start();
        assertEquals(8, kurdishList.getAdapter().getCount());
        assertEquals("av", kurdishList.getAdapter().getItem(0));
        assertEquals(9, arabicList.getAdapter().getCount());
        assertEquals("كِتَاب ، كُتُب;سِفْر", arabicList.getAdapter().getItem(0));
    }

    @Test
    public void typingFiltersBothListsAndClearingRestoresThem() {
        start();
        search("kitêb", kurdishList, "pirtûk ، kitêb");
        waitUntil(() -> arabicList.getAdapter().getCount() == 0);
        MainActivity.edittext.setText("");
        waitUntil(() -> kurdishList.getAdapter().getCount() == 8 && arabicList.getAdapter().getCount() == 9);
    }

    @Test
    public void filterMatchesSynonymsAnyCaseAndIgnoresDiacriticsAndHamzaForms() {
        start();
        search("XANÎ", kurdishList, "mal;xanî");
        // each hamza form in a word (إ آ ؤ ئ) matches its plain letter in the query
        search("انسان", arabicList, "إِنْسَان;بَشَر");
        search("اخر", arabicList, "آخِر");
        search("سوال", arabicList, "سُؤَال");
        search("بير", arabicList, "بِئْر");
        // and marks and hamza in the query are dropped too
        search("أَب", arabicList, "كِتَاب ، كُتُب;سِفْر", "أَب;وَالِد");
    }

    @Test
    public void tappingAKurdishWordShowsItsEntryLeftToRight() {
        start();
        tap(kurdishList, 3);
        View entry = shownEntry();
        assertEquals("mal", text(entry, R.id.tvPeyv));
        assertEquals("بيت : منزل", text(entry, R.id.tvWate));
        assertEquals("xanî", text(entry, R.id.tvHemwate));
        assertEquals("Mal mezin e", text(entry, R.id.tvMinakLeft1));
        assertEquals("البيتُ كبيرٌ", text(entry, R.id.tvMinakRight1));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.minakLinearlayout2).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.minakLinearlayout3).getVisibility());
        assertEquals(View.TEXT_DIRECTION_LTR, entry.findViewById(R.id.tvPeyv).getTextDirection());
    }

    @Test
    public void tappingAnArabicWordShowsItsEntryRightToLeftWithEmptyPartsHidden() {
        start();
        tap(arabicList, 3);
        View entry = shownEntry();
        assertEquals("آخِر", text(entry, R.id.tvPeyv));
        assertEquals("dawî : paşîn", text(entry, R.id.tvWate));
        assertEquals(View.TEXT_DIRECTION_RTL, entry.findViewById(R.id.tvPeyv).getTextDirection());
        assertEquals(View.GONE, entry.findViewById(R.id.tvHemwate).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.tvMinakTitle).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.minakLinearlayout1).getVisibility());
    }

    @Test
    public void tappingTheEntryTakesFocusOffTheSearchFieldAndClosesTheKeyboard() {
        start();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        MainActivity.edittext.requestFocus();
        imm.showSoftInput(MainActivity.edittext, 0);
        tap(kurdishList, 0);
        shownEntry().performClick();
        assertFalse(MainActivity.edittext.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void kurdishKeyGivesSynonymsHomonymNumberExamplesAndShareOrder() {
        MainActivity.shareList.clear();
        keyValue entry = new keyValue("mal;xanî;malbat 2", "بيت;منزل<a||b><c&&d>");
        assertEquals("mal2", entry.peyv);
        assertEquals("xanî : malbat", entry.hemwate);
        assertArrayEquals(new String[] {"b", "d", "", ""}, entry.minakLeft);
        assertArrayEquals(new String[] {"a", "c", "", ""}, entry.minakRight);
        assertEquals("mal2", MainActivity.textToAddToFavorite);
        assertEquals(Arrays.asList("mal2", "Wate:", "بيت : منزل", "Hemwate:", "xanî : malbat",
                "Mînak:", "b", "a", "d", "c", "\n"), MainActivity.shareList);
        // a ";" with no synonym after it leaves the synonyms empty
        assertEquals("", new keyValue("roj; 2", "يوم").hemwate);
    }

    @Test
    public void arabicKeyKeepsExampleSidesAndTakesArabicTitles() {
        MainActivity.shareList.clear();
        keyValue entry = new keyValue("بِئْر", "bîr<x||y>");
        assertEquals("x", entry.minakLeft[0]);
        assertEquals("y", entry.minakRight[0]);
        assertEquals("", entry.hemwate);
        assertEquals(Arrays.asList("بِئْر", "المعنى:", "bîr",
                "مثال:", "x", "y", "\n"), MainActivity.shareList);
    }
}
