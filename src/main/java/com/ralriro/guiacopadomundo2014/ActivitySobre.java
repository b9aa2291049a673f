package com.ralriro.guiacopadomundo2014;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * About screen: the app's name and what it is.
 */
public class ActivitySobre extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobre);
	}
}
