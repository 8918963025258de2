package com.calvilix.jinianri;

import android.app.Activity;
import android.os.Bundle;

/** Shows the app's name, version, copyright and contact lines, which the layout binds. */
public class aboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
