/*
 * Help screen with four collapsible sections, each made of a title TextView above a WebView that
 * renders HTML from a string resource. All sections start collapsed, with an expand-more icon on
 * their titles. The four toggle methods work as an accordion: opening one section hides the other
 * three and resets their icons, while tapping an open section closes it. As a result, at most one
 * section is open at a time. The Up button closes the screen.
 */
package com.brarotra.ferhengaronak;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class Ronak_helpActivity extends AppCompatActivity {
    /**
     * These are the section titles. Each one's left compound drawable shows whether the section
     * below it is open.
     */
    TextView ExpTit_1, ExpTit_2, ExpTit_3, ExpTit_4;
    /**
     * These are the section bodies, each filled with its own HTML string in onCreate.
     */
    WebView ExpContent_1, ExpContent_2, ExpContent_3, ExpContent_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ronak_help);

        Objects.requireNonNull(this.getSupportActionBar()).setTitle(getString(R.string.title_helpactivity));
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        ExpTit_1 = findViewById(R.id.ExpTit_1);
        ExpContent_1 = findViewById(R.id.ExpContent_1);
        // The string is declared as UTF-8 HTML. With a null base URL, relative links in the markup
        // have no page to resolve against.
        ExpContent_1.loadDataWithBaseURL(null, getString(R.string.ExpContentText_1), "text/html; charset=utf-8", "utf-8", null);

        ExpTit_2 = findViewById(R.id.ExpTit_2);
        ExpContent_2 = findViewById(R.id.ExpContent_2);
        ExpContent_2.loadDataWithBaseURL(null, getString(R.string.ExpContentText_2), "text/html; charset=utf-8", "utf-8", null);

        ExpTit_3 = findViewById(R.id.ExpTit_3);
        ExpContent_3 = findViewById(R.id.ExpContent_3);
        ExpContent_3.loadDataWithBaseURL(null, getString(R.string.ExpContentText_3), "text/html; charset=utf-8", "utf-8", null);

        ExpTit_4 = findViewById(R.id.ExpTit_4);
        ExpContent_4 = findViewById(R.id.ExpContent_4);
        ExpContent_4.loadDataWithBaseURL(null, getString(R.string.ExpContentText_4), "text/html; charset=utf-8", "utf-8", null);

        // Start state is collapsed: every body is GONE, so it takes no space, and every title
        // shows the expand-more icon, which matches what the toggle methods check for.
        ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        ExpContent_1.setVisibility(View.GONE);

        ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        ExpContent_2.setVisibility(View.GONE);

        ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        ExpContent_3.setVisibility(View.GONE);

        ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        ExpContent_4.setVisibility(View.GONE);
    }

    //region toggle events
    public void toggle_contents_1(View v) {
        // isShown is true only when the view and all its ancestors are visible, so a body counts
        // as open only while it is actually displayed. This handler serves section 1, and the
        // other three repeat the pattern with their own index.
        if (ExpContent_1.isShown()) {
            ExpContent_1.setVisibility(View.GONE);
            ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        } else {
            // Opening this section also closes the other three, which keeps at most one open.
            ExpContent_1.setVisibility(View.VISIBLE);
            ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0);

            ExpContent_2.setVisibility(View.GONE);
            ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_3.setVisibility(View.GONE);
            ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_4.setVisibility(View.GONE);
            ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        }
    }

    public void toggle_contents_2(View v) {
        // Same accordion step for section 2: close it if it is open, otherwise open it and close
        // sections 1, 3 and 4.
        if (ExpContent_2.isShown()) {
            ExpContent_2.setVisibility(View.GONE);
            ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        } else {
            ExpContent_2.setVisibility(View.VISIBLE);
            ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0);

            ExpContent_1.setVisibility(View.GONE);
            ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_3.setVisibility(View.GONE);
            ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_4.setVisibility(View.GONE);
            ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        }
    }

    public void toggle_contents_3(View v) {
        // Section 3 toggle. Opening it closes sections 1, 2 and 4.
        if (ExpContent_3.isShown()) {
            ExpContent_3.setVisibility(View.GONE);
            ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        } else {
            ExpContent_3.setVisibility(View.VISIBLE);
            ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0);

            ExpContent_1.setVisibility(View.GONE);
            ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_2.setVisibility(View.GONE);
            ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_4.setVisibility(View.GONE);
            ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        }
    }

    public void toggle_contents_4(View v) {
        // Section 4 toggle. Opening it closes sections 1, 2 and 3.
        if (ExpContent_4.isShown()) {
            ExpContent_4.setVisibility(View.GONE);
            ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        } else {
            ExpContent_4.setVisibility(View.VISIBLE);
            ExpTit_4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less, 0, 0, 0);

            ExpContent_1.setVisibility(View.GONE);
            ExpTit_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_2.setVisibility(View.GONE);
            ExpTit_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            ExpContent_3.setVisibility(View.GONE);
            ExpTit_3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);
        }
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action-bar Up button just finishes the activity. Other items fall through to the
        // default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
