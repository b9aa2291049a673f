/*
 * Opens or creates the app's SQLite database, makes sure its tables and later-added columns exist,
 * and seeds the World Cup history table once. It then shows a splash screen for three seconds
 * before opening Principal. onCreate runs iniciaBanco before the first Atualizar call, because
 * Atualizar reads tables and columns that iniciaBanco creates. Atualizar then repeats every 60
 * seconds through the shared static handler. On each run it raises at most one status-bar
 * notification, for an unalerted goal or a finished game, and flags that row in the database so it
 * is not reported again.
 */
package com.ralriro.guiacopadomundo2014;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import classes.AtualizarDados;
import classes.DB;
import classes.Funcoes;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity
{
    DB dbHelper;
    
    /** Shared by every Splash, so a newer Splash's alert loop replaces an older one's. */
    static Handler handler = new Handler();

    /**
     * Opened in iniciaBanco and used by Atualizar for every query and update; because it is public
     * and static, it stays set after this activity finishes.
     */
    public static SQLiteDatabase banco;
    /**
     * File name passed to openOrCreateDatabase with MODE_PRIVATE, so the file lives in the app's
     * private database directory.
     */
    public static String nomeBanco = "copadomundo2014.db";
    
    /**
     * Re-posts itself from the end of Atualizar, so a single run starts a loop that repeats every
     * 60 s, until a newer Splash's Atualizar removes it from the handler and posts its own.
     */
    final Runnable runnable = new Runnable() 
    {
        public void run() 
        {
        	 Atualizar();    
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        
        
        dbHelper = new DB(getApplicationContext(), true);
        Funcoes.ActivityAtual = getApplicationContext() ;
        Funcoes.atualizacaoManual = true;
        
        Configuration config = getApplicationContext().getResources().getConfiguration();
        // Two-letter language code of the device locale, such as "pt" or "en".
        Funcoes.lingua = config.locale.getLanguage();
        
        // Must come before runnable.run(): Atualizar queries the alertado, terminou and
        // alertado_terminou columns, which only exist once iniciaBanco has added them.
        iniciaBanco();

        
        // Runs the first alert check directly on this thread; that call posts the next run 60 s
        // later, which starts the repeating loop.
        runnable.run();
        
        
        Timer timer = new Timer();        
        // The TimerTask runs on the Timer's own background thread after 3000 ms, then finishes the
        // splash and opens Principal. Nothing here removes the handler's posted runnable, so the
        // 60 s alert loop keeps running after the splash is gone.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Splash.this.finish();
                Intent intent = new Intent();        
                intent.setClass(Splash.this, Principal.class );         
                startActivity(intent);
            }
        }, 3000);
    }
	
    /**
     * Every CREATE uses "if not exists", seeding runs only on empty tables, and each ALTER
     * swallows its own failure. As a result, running this on every launch leaves an existing
     * database's data in place.
     */
    private void iniciaBanco()
    {
        // Two handles to the same file: banco for this class and Funcoes.banco, which is held in a
        // separate static field.
        banco = openOrCreateDatabase(nomeBanco, Context.MODE_PRIVATE, null);
        Funcoes.banco = openOrCreateDatabase(nomeBanco, Context.MODE_PRIVATE, null);
           
        String Sql = "";
        
        Sql = "Create table if not exists gols ("; 
        Sql += " _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"; 
        Sql += " id_jogo INTEGER NOT NULL,"; 
        Sql += " jogador VARCHAR(255) NULL,";
        Sql += " time INTEGER NOT NULL,"; 
        Sql += " tempo INTEGER NULL);";
        
        banco.execSQL(Sql);

        
        // One row per match; idCasa and idVisitante are matched against time._id by the inner
        // joins in Atualizar.
        Sql = "Create table if not exists jogos ("; 
        Sql += " _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"; 
        Sql += " idVisitante INTEGER NOT NULL,"; 
        Sql += " idCasa INTEGER NOT NULL,"; 
        Sql += " local VARCHAR(255) NULL,";          
        Sql += " horario DATE NULL,";           
        Sql += " resultado_casa INTEGER NULL,"; 
        Sql += " resultado_visitante INTEGER NULL,"; 
        Sql += " resultado_casa_penaltis INTEGER NULL,"; 
        Sql += " resultado_visitante_penaltis INTEGER NULL,"; 
        Sql += " grupo_id INTEGER NULL);";      
        
        banco.execSQL(Sql);
        
        Sql = ""; 
        Sql = "Create table if not exists time (";
        Sql += "_id INTEGER PRIMARY KEY, ";
        Sql += "nome VARCHAR(255), ";
        Sql += "id_grupo INTEGER, ";
        Sql += "PG INTEGER, ";
        Sql += "J INTEGER, ";
        Sql += "V INTEGER, ";
        Sql += "E INTEGER, ";
        Sql += "D INTEGER, ";
        Sql += "GP INTEGER, ";
        Sql += "GC INTEGER, ";
        Sql += "SG INTEGER, ";
        Sql += "SEQ VARCHAR(10));";
        
        
        banco.execSQL(Sql);  
    	
        Sql = ""; 
        // _id holds the tournament year, such as 1930, so each year can appear only once.
        Sql = "Create table if not exists HISTORIA (";
        Sql += "_id integer PRIMARY KEY, ";
        Sql += "SEDE TEXT, ";
        Sql += "CAMPEAO TEXT, ";
        Sql += "VICE TEXT, ";
        Sql += "PLACAR TEXT, ";
        Sql += "TERCEIRO TEXT, ";
        Sql += "QUARTO TEXT, ";
        Sql += "PLACAR_TERCEIRO TEXT);";
        
        
        banco.execSQL(Sql);  
    	
        Cursor c;
        c = banco.rawQuery("Select _id FROM HISTORIA",null);
        c.moveToFirst();

        // Seeds only when the table is empty, so these rows are written once per install. Each
        // insert has its own try, so one failing row does not stop the rest.
        if (c.getCount() == 0)
        {
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1930, 'Uruguai', 'Uruguai', 'Argentina', '4 - 2', 'Estados Unidos', 'Iugoslávia', 'não houve'); ";
	        	banco.execSQL(Sql);
	        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1934, 'Itália', 'Itália', 'Tchecoslováquia', '2 - 1', 'Alemanha', 'Áustria', '3 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1938, 'França', 'Itália', 'Hungria', '4 - 2', 'Brasil', 'Suécia', '4 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1950, 'Brasil', 'Uruguai', 'Brasil', '2 - 1', 'Suécia', 'Espanha', '3 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1954, 'Suíça', 'Alemanha', 'Hungria', '3 - 2', 'Áustria', 'Uruguai', '3 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{    		
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1958, 'Suécia', 'Brasil', 'Suécia', '5 - 2', 'França', 'Alemanha', '6 - 3'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1962, 'Chile', 'Brasil', 'Tchecoslováquia', '3 - 1', 'Chile', 'Iugoslávia', '1 - 0'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1966, 'Inglaterra', 'Inglaterra', 'Alemanha', '4 - 2', 'Portugal', 'União Soviética', '2 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1970, 'México', 'Brasil', 'Itália', '4 - 1', 'Alemanha', 'Uruguai', '1 - 0'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1974, 'Alemanha', 'Alemanha', 'Holanda', '2 - 1', 'Polônia', 'Brasil', '1 - 0'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1978, 'Argentina', 'Argentina', 'Holanda', '3 - 1', 'Brasil', 'Itália', '2 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1982, 'Espanha', 'Itália', 'Alemanha', '3 - 1', 'Polônia', 'França', '3 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1986, 'México', 'Argentina', 'Alemanha', '3 - 2', 'França', 'Bélgica', '4 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1990, 'Itália', 'Alemanha', 'Argentina', '1 - 0', 'Itália', 'Inglaterra', '2 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1994, 'Estados Unidos', 'Brasil', 'Itália', '3 - 2 (pen)', 'Suécia', 'Bulgária', '4 - 0'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "1998, 'França', 'França', 'Brasil', '3 - 0', 'Croácia', 'Holanda', '2 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "2002, 'Coréia do Sul/Japão', 'Brasil', 'Alemanha', '2 - 0', 'Turquia', 'Coréia do Sul', '3 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "2006, 'Alemanha', 'Itália', 'França', '5 - 3 (pen)', 'Alemanha', 'Portugal', '3 - 1'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        	
        	try
    		{
	        	Sql = ""; 
	        	Sql = "Insert into HISTORIA (_id, SEDE, CAMPEAO, VICE, PLACAR, TERCEIRO, QUARTO, PLACAR_TERCEIRO) values (";
	        	Sql += "2010, 'África do Sul', 'Espanha', 'Holanda', '1 - 0', 'Alemanha', 'Uruguai', '3 - 2'); ";
	        	banco.execSQL(Sql);
        	}
    		catch(Exception e)
    		{
    			
    		}
        } 
        
        c.close();
        
        // Columns added in later versions; fails silently when they already exist
        try
		{
			Sql = ""; 
			Sql = " Alter table jogos add video TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table jogos add terminou TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table jogos add alertado_terminou TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table gols add nome_time TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table gols add minuto INTEGER; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table gols add tipo TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        try
		{
			Sql = ""; 
			Sql = " Alter table gols add alertado TEXT; ";
			banco.execSQL(Sql);
		}
		catch(Exception e)
		{
		}
        
        Sql = ""; 
        Sql = "Create table if not exists PARAMETROS (";
        Sql += "_id integer PRIMARY KEY, ";
        Sql += "ULT_ATUALIZACAO_JOGOS DATETIME, ";
        Sql += "ULT_ATUALIZACAO_BRASILEIRO DATETIME);";
            
        banco.execSQL(Sql);  
        
        c = banco.rawQuery("Select ULT_ATUALIZACAO_JOGOS FROM PARAMETROS",null);
        c.moveToFirst();

        // Ensures PARAMETROS has a row. When the table is empty, one row is inserted with both
        // timestamps null, and SQLite assigns its _id because the column is an INTEGER PRIMARY
        // KEY.
        if (c.getCount() == 0)
        {
    		try
    		{
                banco.execSQL("INSERT INTO PARAMETROS (ULT_ATUALIZACAO_JOGOS) VALUES(null); ");
    		}
    		catch(Exception e)
    		{
			}
        }
            
        c.close();
    }



	/**
	 * Raises at most one notification per call: a new goal, or else a pending final score, which
	 * otherwise waits for a later call. Always reschedules itself 60 s later.
	 */
	public void Atualizar() 
	{				 
		new AtualizarDados().execute(new String[] { "" });
		
	    // Grupo doubles as the "something to notify" flag: it stays empty unless one of the two
	    // queries below finds a row.
	    String Grupo = "";
	    CharSequence titulo = "";
	    CharSequence mensagem = "";
	    String tickerText = "";
	    
	    Cursor c = null;
	    try
		{
			
			
			
			// The inner joins list only goals whose game and both teams exist. Ordering by G._id
			// reports the oldest unalerted goal first, one goal per tick.
			c = banco.rawQuery("Select G._id, G.jogador, nome_time, tipo, minuto, tempo, T1.nome Time1, J.resultado_casa, J.resultado_visitante, T2.nome Time2, J.grupo_id from jogos J "
					          +" inner join gols G on J._id = G.id_jogo inner join time T1 on J.idCasa = T1._id inner join time T2 on J.idVisitante = T2._id  where G.alertado is null order by G._id",null);	
			
			c.moveToFirst();
				
			if (c.getCount()>0)
			{
				tickerText = "Gol na Copa do Mundo";	
				
				// Title example: home team A, resultado_casa 2, resultado_visitante 1 and away
				// team B give "A 2 X 1 B".
				titulo = c.getString(c.getColumnIndex("Time1")) + " " + Integer.toString(c.getInt(c.getColumnIndex("resultado_casa"))) + " X " + Integer.toString(c.getInt(c.getColumnIndex("resultado_visitante"))) + " " + c.getString(c.getColumnIndex("Time2"));	
				// Message example: minuto 23, tempo 2, jogador P and tipo T give "23' 2º P (T)".
				mensagem =  Integer.toString(c.getInt(c.getColumnIndex("minuto")))  + "' " + Integer.toString(c.getInt(c.getColumnIndex("tempo"))) + "º " + c.getString(c.getColumnIndex("jogador")) + " (" + c.getString(c.getColumnIndex("tipo")) + ")";
				
				Grupo = c.getString(c.getColumnIndex("grupo_id"));
				
				// The goal is marked as soon as it is read, so the next tick moves on to the next
				// unalerted goal row.
				banco.execSQL("update gols set alertado = 'S' where _id = " + Integer.toString(c.getInt(c.getColumnIndex("_id")))); 
				
				c.moveToNext();
			}
		}
		catch(Exception e)
		{
			// A failure here only logs. Grupo can then still be empty, which lets the final-score
			// check below run.
			Log.e("log_tag", "Erro no alerta: " + e.toString());
			
		}	
	    finally
	    {
	    	if (c != null) c.close();
	    }
	    
	    
	    // Runs even when a goal was found, but a pending final score is then left for a later
	    // tick, so that it does not overwrite the goal's alert.
	    c = null;
	    try
		{
	    	Log.i("result final", "entrando");
			
			// Lists finished games (terminou = 'S') not yet reported; only the first row returned
			// is used on a tick.
			c = banco.rawQuery("Select J._id, T1.nome Time1, J.resultado_casa, J.resultado_visitante, T2.nome Time2, J.grupo_id from jogos J "
					          +" inner join time T1 on J.idCasa = T1._id inner join time T2 on J.idVisitante = T2._id  where J.terminou = 'S' and alertado_terminou is null",null);	
			
			c.moveToFirst();
				
			if  (c.getCount()>0 && Grupo.equals(""))
			{
				Log.i("not", c.getString(c.getColumnIndex("Time1")));
			
				tickerText = "Placar final na Copa do Mundo";
				titulo = tickerText;
				
				mensagem = c.getString(c.getColumnIndex("Time1")) + " " + Integer.toString(c.getInt(c.getColumnIndex("resultado_casa"))) + " X " + Integer.toString(c.getInt(c.getColumnIndex("resultado_visitante")))  + " " + c.getString(c.getColumnIndex("Time2"));		
				// Here grupo_id is read as an int and converted to text, while the goal branch
				// reads it as a string.
				Grupo = Integer.toString(c.getInt(c.getColumnIndex("grupo_id")));
				
				// The game is flagged here so the same final score is not raised again on later
				// ticks.
				banco.execSQL("update jogos set alertado_terminou = 'S' where _id = " + Integer.toString(c.getInt(c.getColumnIndex("_id")))); 
			}
		}
		catch(Exception e)
		{
			Log.e("log_tag", "Erro no alerta: " + e.toString());
			
		}	
	    finally
	    {
	    	if (c != null) c.close();
	    }
	    

	    if (Grupo.equals(""))
	    {
	    	Log.i("not", "vazio");
	    }
	    else
	    {
	    	Log.i("not", "cheio");
	    	Log.i("not", Grupo);
	    	criarNotificacao(this, tickerText, titulo, mensagem, Principal.class, Grupo);      
	    }
	    
		// Clears every pending callback on the shared handler before re-posting, so only one tick
		// is queued however many times Atualizar has been called.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(runnable, 60000);
	}	
	
	
	
	   /**
	    * Builds and shows one notification; tapping it opens MainActivity with Grupo passed as the
	    * "Grupo" extra.
	    */
	   protected void criarNotificacao(Context context, CharSequence mensagemBarraStatus, CharSequence titulo, CharSequence mensagem, Class activity, String Grupo) 
	   {
		   NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
           
		   // ic_launcher is the status-bar icon, mensagemBarraStatus is the ticker text, and the
		   // current time is the event time.
		   Notification n = new Notification(R.drawable.ic_launcher, mensagemBarraStatus, System.currentTimeMillis()); 
		   
		   Intent i = new Intent(getApplicationContext(), MainActivity.class);
	       i.putExtra("Grupo", Grupo);
		   // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		   // extras, so a tap always carries the latest Grupo.
		   PendingIntent p = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
           
		   // The notification is removed from the status bar once the user taps it.
		   n.flags |= Notification.FLAG_AUTO_CANCEL;
           
		   n.setLatestEventInfo(this, titulo, mensagem, p);
           
		   // Vibration pattern: wait 100 ms, vibrate 250 ms, pause 100 ms, then vibrate 500 ms.
		   n.vibrate = new long[]{100, 250, 100, 500};

		   // Uses the fixed id R.string.app_name, so each new alert replaces the one already shown
		   // instead of stacking beside it.
		   nm.notify(R.string.app_name, n);    
	   }
	
}
