/*
 * Lists past tournaments from the HISTORIA table of copadomundo2014.db, in descending _id order.
 * onCreate must reopen the static banco handle before CarregarHistoria runs its query.
 * CarregarHistoria reads every row into a Historia object with translated names and drawable ids
 * for the top four teams. It then gives the list to a HistoriaAdapter on the lstJogos list view.
 */
package com.ralriro.guiacopadomundo2014;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ListView;

import classes.Funcoes;
import classes.Historia;
import classes.HistoriaAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


public class ActivityHistoria extends ActionBarActivity {

	public static SQLiteDatabase banco;

	public static String nomeBanco="copadomundo2014.db";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        // This catch is empty, so a layout failure ends onCreate without a log line. iniciaBanco
        // and CarregarHistoria log their own errors.
        try {
				
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
	
		iniciaBanco();
		
		CarregarHistoria();
        
        }catch (Exception ex){}
		
	}


	private void CarregarHistoria(){
        try {
		
		ListView lstJogos = (ListView) findViewById(R.jogos.lstJogos);
		
		List<Historia> lstHistoria = new ArrayList<Historia>();
		Resources r = getResources();
		
				
			// The adapter shows rows in the order read, so descending _id is the order on screen.
			String sql = "Select * from HISTORIA order by _id desc";
			
			Cursor c = banco.rawQuery(sql, null);
			
			c.moveToFirst();
			
			// i counts from 1 to getCount() while the cursor moves in step. An empty table skips
			// the loop, and the adapter gets an empty list.
			int i = 1;
			int resIdCampeao = 0;
			int resIdVice = 0;
			int resIdTerc = 0;
			int resIdQuar = 0;

			while (i <= c.getCount()) {
			
				// getIdentifier returns 0 when no drawable has the name built by NomeEscudo, and
				// that 0 is stored as the image id.
				resIdCampeao = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("CAMPEAO"))) , "drawable", "com.ralriro.guiacopadomundo2014");
				resIdVice = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("VICE"))), "drawable", "com.ralriro.guiacopadomundo2014");
				resIdTerc = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("TERCEIRO"))), "drawable", "com.ralriro.guiacopadomundo2014");
				resIdQuar = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("QUARTO"))), "drawable", "com.ralriro.guiacopadomundo2014");

                Historia historia = new Historia();
				
				// The year is the first four decimal digits of _id; for example, _id 19501 gives
				// "19501".substring(0, 4) = 1950. An _id under four digits throws, the catch logs
				// it, and the list gets no adapter.
				historia.setAno(Integer.parseInt(Integer.toString(c.getInt(c.getColumnIndex("_id"))).substring(0, 4)));
				historia.setCampeao(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("CAMPEAO"))));
				historia.setVice(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("VICE"))));
                historia.setSede(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("SEDE"))));
                // This label is fixed Portuguese text, not chosen by Funcoes.lingua.
                historia.setPlacar("Placar da Final: " + c.getString(c.getColumnIndex("PLACAR")));

				historia.setimgCampeao(resIdCampeao);
				historia.setimgVice(resIdVice);
                historia.setimgTerceiro(resIdTerc);
                historia.setimgQuarto(resIdQuar);

                historia.setTerceiro(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("TERCEIRO"))));
                historia.setQuarto(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("QUARTO"))));

				lstHistoria.add(historia);
				
				i++;
				c.moveToNext();
			}
				c.close();
				
			HistoriaAdapter adapter = new HistoriaAdapter(getApplicationContext(), lstHistoria);
			lstJogos.setAdapter(adapter);

        }catch (Exception ex){
            Log.e("log_tag", "Erro ao carregar a história: " + ex.toString());
        }
		
	}

	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	/**
	 * Opens the new handle before closing the previous one. On failure, banco keeps the old handle
	 * and only the message is logged.
	 */
	private void iniciaBanco(){
		try  {
			SQLiteDatabase anterior = banco;
			banco = this.openOrCreateDatabase(nomeBanco, MODE_PRIVATE, null);
			if (anterior != null)
				anterior.close();
		} catch (Exception ex) {
			Log.e("Banco", ex.getMessage()) ;
		}
	}

    // Forces the overflow menu button to show even on devices with a hardware menu key
    private void getOverflowMenu(){
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
