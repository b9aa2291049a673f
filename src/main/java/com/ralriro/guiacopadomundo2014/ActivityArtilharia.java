/*
 * Screen listing the tournament's goal scorers ranked by goal count. onCreate inflates the lista
 * layout, opens its own database handle into the static banco field, and then fills the list from
 * the gols table through that handle, so the open must come first.
 */
package com.ralriro.guiacopadomundo2014;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.Toast;

import classes.Funcoes;
import classes.JogosGolsAdapter;
import classes.Jogos_Gols;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityArtilharia extends ActionBarActivity {
	/**
	 * Static, so every instance shares one handle; iniciaBanco replaces it and CarregarArtilharia
	 * reads it.
	 */
	public static SQLiteDatabase banco;
	public static String nomeBanco =  "copadomundo2014.db";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		iniciaBanco();
		CarregarArtilharia();		
		} catch (Exception ex) {
		}    

	}
	
	private void CarregarArtilharia () { 
		try{	 			        
		        ListView lv = (ListView) findViewById(R.jogos.lstJogos);
		        List<Jogos_Gols> lstArtilheiros = new ArrayList<Jogos_Gols>();
		        Resources r = getResources();
		        // Each row is one player of one team with the number of goal rows recorded for
		        // that pair; rows with equal counts are then ordered by team name.
		        String sql_string = "Select Count(id_jogo) count, jogador, nome_time from gols group by jogador, nome_time order by count desc, nome_time";
		    	Cursor c = banco.rawQuery(sql_string, null);
					c.moveToFirst();
					// An empty table only shows a toast; the loop then runs zero times and an
					// empty adapter is set.
					if (c.getCount() == 0) {
						Toast.makeText(getApplicationContext(), "Ainda não há artilheiro na copa.", Toast.LENGTH_LONG).show();						
					}

					for (int i = 1; i <= c.getCount(); i++) {
						int resId1 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("nome_time"))), "drawable", "com.ralriro.guiacopadomundo2014");   		
			    		Jogos_Gols artilheiro = new Jogos_Gols();
			    		// Position is the row index, so two players with the same count still get
			    		// different positions, e.g. 1 and 2.
			    		artilheiro.setPosicao(i);
			    		artilheiro.setClube(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("nome_time"))));
			    		artilheiro.setimgClube(resId1);
			    		artilheiro.setJogador(c.getString(c.getColumnIndex("jogador")));
			    		artilheiro.setGols(c.getInt(c.getColumnIndex("count")));
			    		lstArtilheiros.add(artilheiro);
						c.moveToNext();
					}
					c.close();
			       	JogosGolsAdapter adapter = new JogosGolsAdapter(getApplicationContext(), lstArtilheiros);
			       	lv.setAdapter(adapter);		
			       	
		
		} catch (Exception ex) {
		}		
	}
	
	
	public void onResume() {
	    super.onResume();
	  }
	
	private void iniciaBanco(){
		try {
			SQLiteDatabase anterior = banco;
			// The new handle is stored before the old one is closed, so banco is replaced rather
			// than left pointing at a closed database; if opening throws, the previous handle is
			// kept.
			banco = openOrCreateDatabase(nomeBanco, Context.MODE_PRIVATE, null);
			if (anterior != null)
				anterior.close();
		} catch (Exception Ex) {
			Log.e("Banco", Ex.getMessage());
		}
	}
	
	private void getOverflowMenu() {
	     try {
	        ViewConfiguration config = ViewConfiguration.get(this);
	        // Sets the private sHasPermanentMenuKey flag of this context's ViewConfiguration to
	        // false through reflection; if the field cannot be found, the exception is only
	        // printed.
	        Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");        
	        if (menuKeyField != null) {
	            menuKeyField.setAccessible(true);
	            menuKeyField.setBoolean(config, false);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
}
