package com.brarotra.ferhengaronak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTest {

    @Test
    public void shareSendsTheShownEntryAsText() {
        start();
        tap(arabicList, 4);
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("سُؤَال\nالمعنى:\npirs\nمثال:\nPirsek min heye\nعندي سؤال\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webSearchAsksForTheHeadWordWithoutMarksOrVariants() {
        start();
        tap(arabicList, 0);
        shadowOf(activity).clickMenuItem(R.id.search_web);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("كتاب", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void helpOpensFromTheMenuAndShowsOneSectionAtATime() {
        start();
        shadowOf(activity).clickMenuItem(R.id.help);
        Ronak_helpActivity help = Robolectric.buildActivity(Ronak_helpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        int[] titles = {R.id.ExpTit_1, R.id.ExpTit_2, R.id.ExpTit_3, R.id.ExpTit_4};
        int[] bodies = {R.id.ExpContent_1, R.id.ExpContent_2, R.id.ExpContent_3, R.id.ExpContent_4};
        int[] texts = {R.string.ExpContentText_1, R.string.ExpContentText_2, R.string.ExpContentText_3, R.string.ExpContentText_4};
        for (int open = 0; open < 4; open++) {
            help.findViewById(titles[open]).performClick();
            for (int i = 0; i < 4; i++) {
                WebView body = help.findViewById(bodies[i]);
                TextView title = help.findViewById(titles[i]);
                assertEquals(help.getString(texts[i]), shadowOf(body).getLastLoadDataWithBaseURL().data);
                assertEquals(i == open ? View.VISIBLE : View.GONE, body.getVisibility());
                assertEquals(i == open ? R.drawable.ic_expand_less : R.drawable.ic_expand_more,
                        shadowOf(title.getCompoundDrawables()[0]).getCreatedFromResId());
            }
        }
        help.findViewById(R.id.ExpTit_4).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.ExpContent_4).getVisibility());
    }
}
