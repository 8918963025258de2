/*
 * Inflates the help2 layout and gives its Gallery an ImageAdapter, so each listed drawable becomes
 * one page.
 */
package com.calvilix.jinianri;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

/** Help pages for anjinianrichaActivity, one picture per page of the Gallery. */
public class help2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help2);
        Gallery gallery = (Gallery) findViewById(R.id.gallery2);
        // Array order is page order; the adapter's count is this array's length, five.
        gallery.setAdapter(new ImageAdapter(this, new int[] {
                R.drawable.help2_0, R.drawable.help2_1, R.drawable.help2_2,
                R.drawable.help2_3, R.drawable.help2_4
        }));
    }
}
