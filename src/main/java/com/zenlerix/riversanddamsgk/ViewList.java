/*
 * Fills the listview with one simple_list_item_1 row per entry of the string-array that rows()
 * names. A subclass such as Pracset lists another array on the same layout just by overriding
 * rows().
 */
package com.zenlerix.riversanddamsgk;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists major dams, each with its river.
 */
public class ViewList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ListView listView = findViewById(R.id.listview);
        // rows() is called here, inside onCreate, so an override must return its resource id
        // without relying on state set up later.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(rows())));
    }

    /** The string-array that this screen lists. */
    protected int rows() { return R.array.dams; }
}
