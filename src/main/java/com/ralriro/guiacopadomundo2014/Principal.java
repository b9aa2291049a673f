/*
 * Home screen with a grid of LinearLayout tiles, each starting another activity through an
 * explicit Intent. onCreate first stores the application context in Funcoes.ActivityAtual, which
 * the update toasts of every screen here use. It then reopens the static banco handle, forces the
 * overflow button, builds a DB helper and finally attaches the tile listeners. The options menu
 * starts the same manual AtualizarDados update as the other screens, with the shared Funcoes flag
 * set first.
 */
package com.ralriro.guiacopadomundo2014;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Toast;

import classes.AtualizarDados;
import classes.DB;
import classes.Funcoes;

import java.lang.reflect.Field;


public class Principal extends ActionBarActivity {

	
	private DB dbHelper;

	LinearLayout btnGrupos;
	LinearLayout btnFinais;
	LinearLayout btnArtilharia;
	LinearLayout btnNoticias;
	LinearLayout btnCalendario;
	LinearLayout btnAtualizar;
	LinearLayout btnSobre;
    LinearLayout btnClubes;
    LinearLayout btnEstatisticas;
    LinearLayout btnHistoria;

	/**
	 * Static and separate from the banco fields of the other activities, though all of them open
	 * the file named copadomundo2014.db.
	 */
	public static SQLiteDatabase banco;
    public static String nomeBanco="copadomundo2014.db";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		
	// Everything, including the tile listeners, is inside this try. An early exception leaves the
	// later tiles without click handlers; the error is logged and shown.
	try {
	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.principal);

        // Set first so Funcoes.ActivityAtual is ready before any screen's update menu shows a
        // toast. It holds the application context, not this activity.
        Funcoes.ActivityAtual = this.getApplicationContext();

        // This iniciaBanco has no catch of its own. A failed open jumps to the outer catch before
        // any tile gets a listener.
        iniciaBanco();

        getOverflowMenu();

        dbHelper = new DB(this.getApplicationContext(), true);

        // findViewById returns null for an id that is not in the principal layout. The matching
        // setOnClickListener call would then throw into the outer catch.
        btnGrupos = (LinearLayout) findViewById(R.principal.btnGrupos);
        btnFinais = (LinearLayout) findViewById(R.principal.btnFaseFinal);
        btnArtilharia = (LinearLayout) findViewById(R.principal.btnArtilharia);
        btnNoticias = (LinearLayout) findViewById(R.principal.btnNoticias);
        btnAtualizar = (LinearLayout) findViewById(R.principal.btnAtualizar);
        btnSobre = (LinearLayout) findViewById(R.principal.btnSobre);
        btnCalendario = (LinearLayout) findViewById(R.principal.btnCalendario);
        btnHistoria = (LinearLayout) findViewById(R.principal.btnHistoria);


        btnGrupos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Grupo "1" makes MainActivity open on its first page.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.putExtra("Grupo", "1");
                startActivity(i);

            }
        });

        btnFinais.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Finais.class);
                startActivity(i);

            }
        });

        btnArtilharia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivityArtilharia.class);
                startActivity(i);

            }
        });

        btnNoticias.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivityNoticias.class);
                startActivity(i);

            }
        });

        btnAtualizar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tile held in btnAtualizar opens ActivityEstadios, not an update. It adds no
                // Grupo extra, so that screen stays on page 0.
                Intent i = new Intent(getApplicationContext(), ActivityEstadios.class);
                startActivity(i);

            }
        });

        btnSobre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivitySobre.class);
                startActivity(i);

            }
        });

        btnCalendario.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivityCalendario.class);
                startActivity(i);

            }
        });

        btnHistoria.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ActivityHistoria.class);
                startActivity(i);

            }
        });

        }catch (Exception ex){
            Log.e("Principal", ex.toString());
            showToast(ex.toString());
        }
		
	}

    // Forces the overflow menu button to show even on devices with a hardware menu key
    private void getOverflowMenu() {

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

	/**
	 * Opens the new handle before closing the old one, so banco never holds a closed database.
	 * Unlike the other screens, an exception here is not caught locally.
	 */
	private void iniciaBanco(){
		SQLiteDatabase anterior = banco;
		banco = this.openOrCreateDatabase(nomeBanco, MODE_PRIVATE, null);
		if (anterior != null)
			anterior.close();
	}

	public void showToast(String mensagem){
    	Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated main menu visible.
        this.getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_atualizar:
                // "pt" in Funcoes.lingua selects Portuguese text, and any other value selects
                // English. The context is the application context stored in Funcoes.ActivityAtual
                // above.
                if (Funcoes.lingua.equals("pt"))
                    Toast.makeText(Funcoes.ActivityAtual, "Verificando atualizações...", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Funcoes.ActivityAtual, "Checking for updates...", Toast.LENGTH_SHORT).show();

                // The task replaces all goal rows through Splash.banco once the new ones have
                // arrived; Splash.banco must already be open.
                // Set before execute() so the task sees the manual flag.
                Funcoes.atualizacaoManual = true;
                AtualizarDados atual = new AtualizarDados();
                atual.limparGols = true;
                atual.execute("");
                // Consumes the click so nothing else handles it.
                return true;
            default:
                // Items other than menu_atualizar get the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
   


}
