/*
 * Puts the string from the starting intent's "getdata" extra into the textcontent view once, in
 * onCreate. The home and menu cards start it with their text. A missing extra gives null, which
 * TextView shows as empty text.
 */
package com.zenlerix.riversanddamsgk;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the text handed to it under the "getdata" extra.
 */
public class Requestpass2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestpass2);
        TextView textContent = findViewById(R.id.textcontent);
        textContent.setText(getIntent().getStringExtra("getdata"));
    }
}
