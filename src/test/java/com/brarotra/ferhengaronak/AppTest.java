package com.brarotra.ferhengaronak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the main screen and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;
    ListView kurdishList, arabicList;

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        kurdishList = activity.findViewById(R.id.listviewKurdish_id);
        arabicList = activity.findViewById(R.id.listviewArabic_id);
    }

    /** Types into the search field and waits until the filter has left just these words in the list. */
    void search(String text, ListView list, String... words) {
        MainActivity.edittext.setText(text);
        waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) shown.add((String) list.getAdapter().getItem(i));
            return shown.equals(Arrays.asList(words));
        });
    }

    void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Idles the main looper until the condition holds: a Filter publishes from its own thread. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
