/*
 * Shows swipeable pages from EstadiosFragmentPagerAdapter and opens on the page chosen by the
 * Grupo string extra. onCreate inflates the layout, forces the overflow button and reopens the
 * static banco handle. Only then does it attach the adapter and read the extra. The options menu
 * starts a manual AtualizarDados update after setting the shared Funcoes flag.
 */
package com.ralriro.guiacopadomundo2014;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.Toast;

import classes.AtualizarDados;
import classes.DB;
import classes.EstadiosFragmentPagerAdapter;
import classes.Funcoes;

import java.lang.reflect.Field;


public class ActivityEstadios extends ActionBarActivity {

	private DB dbHelper;
	ViewPager viewPager;
	EstadiosFragmentPagerAdapter adapter;
	/**
	 * Static, so the handle outlives this instance. Each onCreate replaces it through iniciaBanco,
	 * which also closes the handle it replaces.
	 */
	public static SQLiteDatabase banco;
	ListView listView;
	ListView lstMenu;

	public static String nomeBanco="copadomundo2014.db";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The catch below is empty, so any exception ends onCreate quietly and keeps whatever
        // steps already ran.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            this.dbHelper = new DB(this.getApplicationContext(), true);
            getOverflowMenu();
            this.viewPager = (ViewPager) findViewById(R.id.pager);

            FragmentManager fm = getSupportFragmentManager();

            iniciaBanco();

            adapter = new EstadiosFragmentPagerAdapter(fm);
            viewPager.setAdapter(adapter);

            // getExtras() is null when the Intent carried no extras, as when Principal's
            // btnAtualizar tile starts this screen. The exception is then thrown after the adapter
            // is set, so the pager stays on page 0.
            String Grupo = getIntent().getExtras().getString("Grupo");
            Log.i("main", Grupo);

            // Grupo "n" selects page n-1; for example, "3" gives setCurrentItem(2). Any string
            // outside "1" to "8" leaves the pager on page 0.
            if (Grupo.equals("1"))
                viewPager.setCurrentItem(0);
            else if (Grupo.equals("2"))
                viewPager.setCurrentItem(1);
            else if (Grupo.equals("3"))
                viewPager.setCurrentItem(2);
            else if (Grupo.equals("4"))
                viewPager.setCurrentItem(3);
            else if (Grupo.equals("5"))
                viewPager.setCurrentItem(4);
            else if (Grupo.equals("6"))
                viewPager.setCurrentItem(5);
            else if (Grupo.equals("7"))
                viewPager.setCurrentItem(6);
            else if (Grupo.equals("8"))
                viewPager.setCurrentItem(7);

        }catch (Exception ex){}

	}

	@Override
	public void onResume(){
		super.onResume();
	}

	/**
	 * The new handle is opened before the old one is closed, so banco never refers to a closed
	 * database. If the open throws, banco keeps its old handle and only the message is logged.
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

    public void showToast(String mensagem){
    	Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_atualizar:
                // The text follows Funcoes.lingua: "pt" gets Portuguese and any other value gets
                // English. The context comes from Funcoes.ActivityAtual, which Principal.onCreate
                // sets.
                if (Funcoes.lingua.equals("pt"))
                    Toast.makeText(Funcoes.ActivityAtual, "Verificando atualizações...", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Funcoes.ActivityAtual, "Checking for updates...", Toast.LENGTH_SHORT).show();

                // The task clears every row of gols through Splash.banco once the new goals
                // have arrived. Splash.banco must already be open.
                // Set before execute() so the task sees this run as a manual update.
                Funcoes.atualizacaoManual = true;
                AtualizarDados atual = new AtualizarDados();
                atual.limparGols = true;
                atual.execute("");
                // Returning true consumes the click; any other item id goes to super.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
