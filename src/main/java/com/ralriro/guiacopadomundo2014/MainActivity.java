/*
 * Shows swipeable pages from JogosFragmentPagerAdapter and opens on the page picked by the Grupo
 * string extra. Principal's groups tile sends "1". onCreate forces the overflow button and reopens
 * the static banco handle on copadomundo2014.db before attaching the adapter. The options menu
 * sets the shared Funcoes.atualizacaoManual flag and starts an AtualizarDados task that clears and
 * reloads goals.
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
import classes.Funcoes;
import classes.JogosFragmentPagerAdapter;

import java.lang.reflect.Field;


public class MainActivity extends ActionBarActivity{

	
	private DB dbHelper;
	ViewPager viewPager;
	JogosFragmentPagerAdapter adapter;

	/**
	 * Static, so it survives this instance. iniciaBanco swaps it on every onCreate and closes the
	 * handle it replaces.
	 */
	public static SQLiteDatabase banco;

	ListView listView;
	ListView lstMenu;
	public static String nomeBanco="copadomundo2014.db";


	@Override
	protected void onCreate(Bundle savedInstanceState) {

        // The catch at the end is empty, so an exception, such as a missing extra, skips the
        // remaining steps without logging.
        try {
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.dbHelper = new DB(this.getApplicationContext(), true);
        getOverflowMenu();
        this.viewPager = (ViewPager) findViewById(R.id.pager);

        FragmentManager fm = getSupportFragmentManager();

        iniciaBanco();

        adapter = new JogosFragmentPagerAdapter(fm);
        viewPager.setAdapter(adapter);

        // getExtras() is null when no extras were put on the Intent, and the call then throws into
        // the empty catch. The adapter is already set by then, so the pager shows page 0.
        String Grupo = getIntent().getExtras().getString("Grupo");
        Log.i("main", Grupo);

        // Grupo "n" maps to page n-1; for example, "1" gives page 0 and "8" gives page 7.
        // Unmatched strings keep the default page 0.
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
	 * Opening before closing means banco never holds a closed handle. If openOrCreateDatabase
	 * throws, the old handle stays in use and the message is logged.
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
                // The toast language follows Funcoes.lingua: "pt" gets Portuguese and anything
                // else gets English. It uses the application context that Principal stores in
                // Funcoes.ActivityAtual.
                if (Funcoes.lingua.equals("pt"))
                    Toast.makeText(Funcoes.ActivityAtual, "Verificando atualizações...", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Funcoes.ActivityAtual, "Checking for updates...", Toast.LENGTH_SHORT).show();

                // The task empties gols via Splash.banco, which must be open already, once the
                // update has reloaded the goals.
                // Must be set before execute() so AtualizarDados treats this as a user-requested
                // update.
                Funcoes.atualizacaoManual = true;
                AtualizarDados atual = new AtualizarDados();
                atual.limparGols = true;
                atual.execute("");
                // Marks the item handled; other ids fall through to super.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
   


}
