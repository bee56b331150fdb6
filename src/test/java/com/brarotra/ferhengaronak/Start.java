package com.brarotra.ferhengaronak;

import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not part of the test run: opens the main screen, types -Dword=...,
 * taps its first match, writes target/start.png and prints the entry's head word and meaning.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void run() throws Exception {
        start();
        String word = System.getProperty("word", "");
        if (!word.isEmpty()) {
            ListView list = MainActivity.charCodeAt(word) < 1400 ? kurdishList : arabicList;
            boolean[] filtered = {false};
            list.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onInvalidated() {
                    filtered[0] = true;
                }
            });
            MainActivity.edittext.setText(word);
            waitUntil(() -> filtered[0]);
            if (list.getAdapter().getCount() == 0) System.out.println("No word matches " + word);
            else tap(list, 0);
        }
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        View entry = activity.keyValueListView.getChildAt(0);
        if (entry != null) {
            System.out.println("Entry: " + ((TextView) entry.findViewById(R.id.tvPeyv)).getText()
                    + " = " + ((TextView) entry.findViewById(R.id.tvWate)).getText());
        }
    }
}
