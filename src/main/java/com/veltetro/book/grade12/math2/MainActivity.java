/*
 * Shows a plain list of chapter names and, on a tap, starts the activity whose class name is built
 * from the tapped position, so row n opens the class ending in Chapter followed by n.
 */
package com.veltetro.book.grade12.math2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: lists Chapter0 to Chapter26 and opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Row count; positions run 0 to 26, and each position maps to one Chapter class name.
     */
    static final int CHAPTERS = 27;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[CHAPTERS];
        for (int i = 0; i < CHAPTERS; i++) names[i] = getString(R.string.chapter, i);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent().setClassName(this, getPackageName() + ".chapter.Chapter" + position)));
        setContentView(list);
    }
}
