package classes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralriro.guiacopadomundo2014.Splash;

/**
 * Helper on the app's database file. Its tables are created and migrated by Splash, so onCreate and
 * onUpgrade have nothing to do; with abrir the file is opened, and created, at once.
 */
public class DB extends SQLiteOpenHelper {

	public DB(Context context, boolean abrir) {
		super(context, Splash.nomeBanco, null, 1);
		if (abrir)
			getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
