/*
 * Inflates the help layout and gives its Gallery an ImageAdapter, so each listed drawable becomes
 * one page.
 */
package com.calvilix.jinianri;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

/** Help pages for JisuanjinianriActivity, one picture per page of the Gallery. */
public class helpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        Gallery gallery = (Gallery) findViewById(R.id.gallery1);
        // Array order is page order; the adapter's count is this array's length, four.
        gallery.setAdapter(new ImageAdapter(this, new int[] {
                R.drawable.help_0, R.drawable.help_1, R.drawable.help_2,
                R.drawable.help_3
        }));
    }
}
