/*
 * Screen listing every match in kickoff order, built by the static CarregarJogos, which other code
 * can call with its own list and filter. onCreate inflates lista, opens a database into this
 * class's static banco and loads all matches, while the match query itself runs on
 * Principal.banco. Matches whose teams are not yet known are given placeholder labels chosen by
 * match id.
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

import classes.Funcoes;
import classes.Jogos;
import classes.JogosAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityCalendario extends ActionBarActivity {
	public static SQLiteDatabase banco;
	public static String nomeBanco =  "copadomundo2014.db";
	String VideoMelhoresMomentos = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		iniciaBanco();
		CarregarJogos((ListView) findViewById(R.jogos.lstJogos), "", null);		
		} catch (Exception ex) {
		}    

	}
	
	/**
	 * Fills lv with the matches that filtro, a where clause with its args, keeps; "" keeps them all.
	 */
	public static void CarregarJogos(ListView lv, String filtro, String[] args) {
		try{	 			        
		        List<Jogos> lstJogos = new ArrayList<Jogos>();
		        // Resources and, below, the context are taken from lv, so the method needs no
		        // activity instance and can fill a list on any screen.
		        Resources r = lv.getResources();
		        // filtro sits between the joins and the order by, so it must be empty or a full
		        // where clause, and args fill its ? placeholders; left joins keep matches whose
		        // team ids have no row in time, which is how undecided games still appear.
		        String sql_string = "Select J._id, J.idCasa, T1.nome Time1, T2.nome Time2, J.local, J.horario, J.resultado_casa, J.resultado_visitante, J.resultado_casa_penaltis, J.resultado_visitante_penaltis, J.video from jogos J left join time T1 on J.idCasa = T1._id left join time T2 on J.idVisitante = T2._id " + filtro + " order by J.horario";
		    	Cursor c = Principal.banco.rawQuery(sql_string, args);
					c.moveToFirst();
					for (int i = 1; i <= c.getCount(); i++) {
						String data = c.getString(c.getColumnIndex("horario"));
			    		// horario is read by fixed positions, so YYYY-MM-DD hh:mm... becomes
			    		// DD/MM/YYYY here and hhhmm just below; a shorter string throws and stops
			    		// the list.
			    		data = data.substring(8,10) + "/" + data.substring(5,7) + "/" + data.substring(0,4);
			    		String hora = c.getString(c.getColumnIndex("horario"));
			    		hora = hora.substring(11,16);
			    		hora = hora.replace(":", "h"); 
			    		String Time1;
			    		String Time2;
			    		int resId1;
			    		int resId2;
			    		// Knockout games whose teams are not defined yet show the bracket placeholders
			    		if (c.getInt(c.getColumnIndex("idCasa")) == 0) {
			    			// Resource id 0 leaves both sides without an image.
			    			resId1 = 0;
			    			resId2 = 0;
			    			// Labels are fixed per _id, e.g. _id 50 shows "1º C" against "2º D"
			    			// and _id 64 shows "Venc. Semifinal 1" against "Venc. Semifinal 2".
			    			if (c.getInt(c.getColumnIndex("_id")) == 49) {
			    				Time1 = "1º A";
			    				Time2 = "2º B";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 50) {
			    				Time1 = "1º C";
			    				Time2 = "2º D";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 51) {
			    				Time1 = "1º B";
			    				Time2 = "2º A";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 52) {
			    				Time1 = "1º D";
			    				Time2 = "2º C";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 53) {
			    				Time1 = "1º E";
			    				Time2 = "2º F";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 54) {
			    				Time1 = "1º G";
			    				Time2 = "2º H";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 55) {
			    				Time1 = "1º F";
			    				Time2 = "2º E";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 56) {
			    				Time1 = "1º H";
			    				Time2 = "2º G";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 57) {
			    				Time1 = "1º A ou 2º B";
			    				Time2 = "1º C ou 2º D";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 58) {
			    				Time1 = "1º E ou 2º F";
			    				Time2 = "1º G ou 2º H";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 59) {
			    				Time1 = "1º B ou 2º A";
			    				Time2 = "1º D ou 2º C";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 60) {
			    				Time1 = "1º F ou 2º E";
			    				Time2 = "1º H ou 2º G";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 61) {
			    				Time1 = "Venc. Quartas 1";
			    				Time2 = "Venc. Quartas 3";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 62) {
			    				Time1 = "Venc. Quartas 2";
			    				Time2 = "Venc. Quartas 4";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 63) {
			    				Time1 = "Perd. Semifinal 1";
			    				Time2 = "Perd. Semifinal 2";
			    			} else if (c.getInt(c.getColumnIndex("_id")) == 64) {
			    				Time1 = "Venc. Semifinal 1";
			    				Time2 = "Venc. Semifinal 2";
			    			} else {
			    				// Any other match with idCasa 0 falls back to the labels A and B.
			    				Time1 = "A";
			    				Time2 = "B";
			    			}
			    		} else {
							// Known teams get image ids from getIdentifier, which yields 0 when
							// the name from NomeEscudo matches no drawable, and display names from
							// TraduzirNome.
							resId1 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("Time1"))), "drawable", "com.ralriro.guiacopadomundo2014");
				    		resId2 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("Time2"))), "drawable", "com.ralriro.guiacopadomundo2014");
				    		Time1 = new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("Time1")));
				    		Time2 = new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("Time2")));
			    		}
			    		Jogos jogos = new Jogos();
			    		jogos.setCodJogo(c.getInt(c.getColumnIndex("_id")));
			    		jogos.setRodada("");
			    		jogos.setTime1(Time1);
			    		jogos.setTime2(Time2);
			    		jogos.setimgTime1(resId1);
			    		jogos.setimgTime2(resId2);
			    		jogos.setGolTime1(c.getString(c.getColumnIndex("resultado_casa")));
			    		jogos.setGolTime2(c.getString(c.getColumnIndex("resultado_visitante")));
			    		jogos.setData(data);
			    		jogos.setHora(hora);
			    		jogos.setEstadio(c.getString(c.getColumnIndex("local")));
			    		jogos.setVideo(c.getString(c.getColumnIndex("video")));
			    		lstJogos.add(jogos);
						c.moveToNext();
					}
					c.close();
			       	// The adapter gets the application context reached through lv instead of an
			       	// activity.
			       	JogosAdapter adapter = new JogosAdapter(lv.getContext().getApplicationContext(), lstJogos);
			       	lv.setAdapter(adapter);
					
			}
			catch(Exception ex)
			{
				// A malformed filter, a short horario or any other failure stops the whole list
				// and is only logged, so lv keeps the adapter it had before.
				Log.e("log_tag", "Erro ao carregar os jogos: " + ex.toString());
			}
	}
	
	public void onResume() {
	    super.onResume();
	  }
	
	private void iniciaBanco(){
		try {
			SQLiteDatabase anterior = banco;
			// The new handle is stored before the previous one is closed, and a failed open keeps
			// the previous handle; CarregarJogos reads Principal.banco, not this field.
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
	        // false through reflection; any exception is only printed.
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
