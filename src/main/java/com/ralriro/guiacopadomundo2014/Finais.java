package com.ralriro.guiacopadomundo2014;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

/**
 * Knockout stage: the matches after the group stage (grupo_id 1 to 8), in kickoff order and with
 * the bracket labels for teams not known yet, as the calendar shows them.
 */
public class Finais extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		ActivityCalendario.CarregarJogos((ListView) findViewById(R.jogos.lstJogos), "where J.grupo_id > ?", new String[] { "8" });
	}
}
