/*
 * Shows news titles in a list and opens the matching link when a row is tapped. onCreate wires the
 * tap handler and starts CarregarNoticias. That task fetches a JSON array in the background, then
 * on the main thread fills a title list and the shared links list in the same order.
 */
package com.ralriro.guiacopadomundo2014;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import classes.Funcoes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News from the data server, newest first. A tap on an item opens its link.
 */
public class ActivityNoticias extends ActionBarActivity {
	ListView lv;
	/**
	 * Indexed by list position: entry i is the link for the title in row i, so it must be filled
	 * in step with titulos.
	 */
	List<String> links = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		lv = (ListView) findViewById(R.jogos.lstJogos);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				// position is the tapped row, and it matches the index into links because both
				// lists were appended in the same loop.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
			}
		});
		new CarregarNoticias().execute("");
	}

	/**
	 * Reads the news off the main thread, as AtualizarDados reads its data, then lists their titles.
	 */
	class CarregarNoticias extends AsyncTask<String, Void, JSONArray> {

		@Override
		protected JSONArray doInBackground(String... urls) {
			// Spaces become %20 so the statement can sit in the request URL.
			String sql = "SELECT titulo T, link L FROM COPA_NOTICIAS ORDER BY data DESC".replace(" ", "%20");
			return new Funcoes().ExecutarJson(Funcoes.servidor + sql);
		}

		@Override
		protected void onPostExecute(JSONArray jArray) {
			List<String> titulos = new ArrayList<String>();
			try {
				// If jArray is null, length() throws, and the catch below takes it, leaving
				// titulos empty.
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject json_data = jArray.getJSONObject(i);
					titulos.add(json_data.getString("T"));
					links.add(json_data.getString("L"));
				}
			} catch (Exception e) {
				Log.e("log_tag", "Erro ao conectar: " + e.toString());
			}
			// An empty list, whether from no rows or from a failure, shows the toast and still
			// sets an empty adapter.
			if (titulos.isEmpty())
				Toast.makeText(getApplicationContext(), "Ainda não há notícias.", Toast.LENGTH_LONG).show();
			lv.setAdapter(new ArrayAdapter<String>(ActivityNoticias.this, android.R.layout.simple_list_item_1, titulos));
		}
	}
}
