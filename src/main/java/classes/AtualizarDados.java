/*
 * Syncs the local SQLite tables with a remote server on a background thread. Each request is the
 * server prefix Funcoes.servidor plus an SQL text with spaces turned into %20, and
 * Funcoes.ExecutarJson returns the answer as a JSON array. The steps run in a fixed order. Teams
 * are reloaded unless exactly 32 are stored, and matches unless exactly 64 are stored. Results are
 * rewritten only when the server's table time differs from the one saved in PARAMETROS, and then
 * goals are fetched and inserted. All writes go through Splash.banco, and onPostExecute reports
 * the outcome only for a manual update.
 */
package classes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralriro.guiacopadomundo2014.Splash;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AtualizarDados extends AsyncTask<String, Void, String> {

	String nomeBanco = "copadomundo2014.db";
	SQLiteDatabase banco;
	/**
	 * Cursor shared by every step; each step reassigns it and closes it before the next one opens.
	 */
	Cursor c;
	/** Set by the menus' update: all goals are fetched again, and replace the stored ones. */
	public boolean limparGols;

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onProgressUpdate(Void... values) {
	}

	@Override
	protected String doInBackground(String... urls) {
		// The last error that stopped a step of the update, or null when all of it ran.
		String erro = null;

		// The team, match and goal steps each catch their own errors, so a failure there only sets
		// erro and the next step runs. An error in the time check or the results update lands in
		// the outer catch and skips the goal step.
		try {
			String sql = "";
			int i;
			JSONObject json_data;
			JSONArray jArray;
			try {
				// CARREGA OS TIMES

				c = Splash.banco.rawQuery("Select nome From time", null);
				c.moveToFirst();
				// The team table is dropped and downloaded again only when its row count is not
				// exactly 32, so a complete table costs no request.
				if (c.getCount() != 32) {
					Splash.banco.execSQL("Delete from time");
					
					// The aliases C, T and G keep the JSON keys short and must match the getString
					// keys in the loop. Only spaces are encoded for the URL; other characters pass
					// as typed.
					sql = ("SELECT "
							+ "COD_TIME C, "
							+ "TIME T, "
							+ "GRUPO G "
							+ "FROM COPA2014 ")
							.replace(" ", "%20");
					sql = Funcoes.servidor
							+ sql;

					jArray = new Funcoes().ExecutarJson(sql);

					for (i = 0; i < jArray.length(); i++) {
						json_data = jArray.getJSONObject(i);
						// A row that fails is logged and skipped; the remaining rows are still
						// inserted, and erro is not set for it.
						try {
							sql = "insert into time (_id, nome, id_grupo, PG, J, V, E, D, GP, GC, SG) values (";
							sql += "?, ";
							sql += "?, ";
							sql += "?, ";
							// The eight statistics columns start at zero for every team inserted
							// here.
							sql += "0, 0, 0, 0, 0, 0, 0, 0)";
							Splash.banco.execSQL(sql, new Object[] {
									json_data.getString("C"),
									json_data.getString("T"),
									json_data.getString("G") });
						} catch (Exception e) {
							Log.e("log_tag", "Erro ao inserir: " + e.toString());
						}
					}
				}
			} catch (Exception e) {
				Log.e("log_tag", "Erro ao inserir: " + e.toString());
				erro = e.toString();
			} finally {
				c.close();
			}

			// CARREGA OS JOGOS
			try {

				c = Splash.banco.rawQuery(
						"Select count(_id) Total From jogos", null);
				c.moveToFirst();
				// count() always yields one row, so the value can be read even on an empty table,
				// where 0 is not 64 and triggers the reload.
				if (c.getInt(c.getColumnIndex("Total")) != 64) {
					Splash.banco.execSQL("Delete from jogos");
					
					// T2 holds the visitor and T1 the home team; the insert below writes them back
					// into idVisitante and idCasa.
					sql = ("SELECT "
							+ "_id J, "
							+ "idVisitante T2, "
							+ "idCasa T1, "
							+ "local L, "
							+ "horario H, "
							+ "grupo_id G "
							+ "from COPA_JOGOS  ")
							.replace(" ", "%20");
					sql = Funcoes.servidor
							+ sql;

					jArray = new Funcoes().ExecutarJson(sql);

					for (i = 0; i < jArray.length(); i++) {
						json_data = jArray.getJSONObject(i);
						try {
							sql = "insert into jogos (_id, idVisitante, idCasa, local, horario, grupo_id) values (";
							sql += "?, ";
							sql += "?, ";
							sql += "?, ";
							sql += "?, ";
							sql += "?, ";
							sql += "?) ";
							Log.i("JOGOS", sql);
							Splash.banco.execSQL(sql, new Object[] {
									json_data.getString("J"),
									json_data.getString("T2"),
									json_data.getString("T1"),
									json_data.getString("L"),
									json_data.getString("H"),
									json_data.getString("G") });
						} catch (Exception e) {
							Log.e("log_tag", "Erro ao inserir: " + e.toString());
						}

					}
				}
			} catch (Exception e) {
				Log.e("log_tag", "Erro ao inserir: " + e.toString());
				erro = e.toString();
			} finally {
				c.close();
			}

			String dataNet = null;
			String dataLocal = "";

			// RECUPERAÇÃO DA ULTIMA ATUALIZAÇÃO DA INTERNET
			sql = "SHOW TABLE STATUS LIKE !COPA_JOGOS!"
					.replace(" ", "%20");
			sql = Funcoes.servidor
					+ sql;

			jArray = new Funcoes().ExecutarJson(sql);
			// Only the first row of the status answer is used. An empty array makes getJSONObject
			// throw, which the outer catch records, skipping the results and goals steps.
			json_data = jArray.getJSONObject(0);

			dataNet = json_data.getString("Update_time");

			// RECUPERAÇÃO DA ULTIMA ALTUALIZACAO DO BANCO
			c = Splash.banco.rawQuery(
					"Select ULT_ATUALIZACAO_JOGOS from PARAMETROS", null);
			c.moveToFirst();
			// With no PARAMETROS row, dataLocal stays "". The later Update then changes no row, so
			// the times differ again on every run.
			if (c.getCount() != 0)
				dataLocal = c.getString(c
						.getColumnIndex("ULT_ATUALIZACAO_JOGOS"));
			c.close();

			Log.i("ATUALIZACAO", dataNet + " - " + dataLocal);

			String TempDataNet = "";
			String TempDataLocal = "";
			// If the stored time is NULL, the second trim throws after TempDataNet is set.
			// TempDataLocal then stays "", and the comparison still runs.
			try {
				TempDataNet = dataNet.trim();
				TempDataLocal = dataLocal.trim();

			} catch (Exception e) {
				Log.e("log_tag", "Erro ao inserir: " + e.toString());
			}
			// VERIFICA SE FOI UMA ULTIMA ATUALIZAÇÃO NA TABELA
			if (!TempDataNet.equals(TempDataLocal)) {
				Log.i("ATUALIZACAO", "INICIANDO");

				sql = ("SELECT "
						+ "_id J, "
						+ "idCasa T1, "
						+ "idVisitante T2, "
						+ "resultado_casa G1, "
						+ "resultado_visitante G2, "
						+ "resultado_casa_penaltis P1, "
						+ "resultado_visitante_penaltis P2, "
						+ "Video V, "
						+ "terminou T "
						+ "FROM COPA_JOGOS  ")
						.replace(" ", "%20");
				sql = Funcoes.servidor
						+ sql;

				jArray = new Funcoes().ExecutarJson(sql);
				Log.i("atualização", Integer.toString(jArray.length()));

				for (i = 0; i < jArray.length(); i++) {
					json_data = jArray.getJSONObject(i);
					try {
						sql = "update jogos set ";
						sql += " idCasa = ?, ";
						sql += " idVisitante = ?, ";
						sql += " resultado_casa = ?, ";
						sql += " resultado_visitante = ?, ";
						sql += " resultado_casa_penaltis = ?, ";
						sql += " resultado_visitante_penaltis = ?, ";
						sql += " video = ?, ";
						sql += " terminou = ? ";
						// Rows are matched by _id; a server row whose id has no local match
						// updates nothing.
						sql += " WHERE _id = ?";

						// Empty scores and penalty counts become null, so an unplayed match keeps
						// SQL NULL: G1 "" is stored as null, while "2" is stored as "2". Team ids,
						// video and the finished flag are stored as received.
						Object[] args = new Object[] {
								json_data.getString("T1"),
								json_data.getString("T2"),
								json_data.getString("G1").equals("") ? null
										: json_data.getString("G1"),
								json_data.getString("G2").equals("") ? null
										: json_data.getString("G2"),
								json_data.getString("P1").equals("") ? null
										: json_data.getString("P1"),
								json_data.getString("P2").equals("") ? null
										: json_data.getString("P2"),
								json_data.getString("V"),
								json_data.getString("T"),
								json_data.getString("J") };

						Log.i("sql", sql);
						Splash.banco.execSQL(sql, args);
					} catch (Exception e) {
						Log.e("log_tag", "Erro ao inserir: " + e.toString());
					}
				}
				// Grava a data de atualização lida da internet
				Splash.banco.execSQL("Update PARAMETROS SET ULT_ATUALIZACAO_JOGOS = ?",
						new Object[] { dataNet });

				// Standings are recomputed only on this branch, after every result row has been
				// written.
				new Funcoes().AtualizarClassificacaoGeral();

			} else {
				Log.i("ATUALIZACAO", "igual");
			}

			///ATUALIZAÇÕES DOS GOLS
			try {
				int UltGol = 0;
				c = Splash.banco.rawQuery(
						"Select MAX(_id) ULTIMO from gols", null);
				c.moveToFirst();
				// MAX always yields one row, so getCount is never 0 here. When limparGols is set,
				// UltGol stays 0 instead of taking the highest stored goal id.
				if (c.getCount() != 0 && !limparGols)
					UltGol = c.getInt(c.getColumnIndex("ULTIMO"));
				c.close();
				
				Log.i("ATUALIZACAO", "INICIANDO");
				
				sql = "SELECT "
						+ "_id C, "
						+ "id_jogo J, "
						+ "jogador JO, "
						+ "nome_time T, "
						+ "minutos M, "
						+ "tempo TE, "
						+ "forma TP "
						+ "FROM COPA_GOLS "
						+ "WHERE _id - " + UltGol;
				// The spaces are encoded only after UltGol is appended, so the number goes into
				// the URL with the rest of the query.
				sql = sql
						.replace(" ", "%20");
				sql = Funcoes.servidor
						+ sql;

				jArray = new Funcoes().ExecutarJson(sql);
				Log.i("atualização", Integer.toString(jArray.length()));
				// Only once the goals have arrived are the stored ones dropped.
				if (limparGols)
					Splash.banco.execSQL("Delete from gols;");

				// Unlike the team and match loops, a failing insert here is not caught per row: it
				// ends the loop and sets erro, and the goals already inserted stay.
				for (i = 0; i < jArray.length(); i++) {
					json_data = jArray.getJSONObject(i);
					sql = "INSERT INTO gols (_id, id_jogo, jogador, nome_time, minuto, tempo, tipo, time) values (";
					sql += "?,";
					sql += "?,";
					sql += "?,";
					sql += "?,";
					sql += "?,";
					sql += "?,";
					// The time column is set to the constant 1 for every goal inserted here.
					sql += "?, 1)";

					Log.i("sql", sql);
					Splash.banco.execSQL(sql, new Object[] {
							json_data.getString("C"),
							json_data.getString("J"),
							json_data.getString("JO").trim(),
							json_data.getString("T"),
							json_data.getString("M"),
							json_data.getString("TE"),
							json_data.getString("TP") });
				}
			} catch (Exception e) {
				Log.e("log_tag", "Erro ao conectar: " + e.toString());
				erro = e.toString();
			}

		} catch (Exception e) {
			Log.e("log_tag", "Erro ao conectar: " + e.toString());
			erro = e.toString();
		}
		// Null means no step failed as a whole; per-row insert failures in the team and match
		// loops are logged only.
		return erro;

	}

	@Override
	protected void onPostExecute(String result) {
		Log.i("ATUALIZADO", "ATUALIZADO");

		// Only a manual update shows a toast. A non-null result shows the failure text; otherwise
		// Portuguese shows the up-to-date text and other languages show "Data Updated.".
		if (Funcoes.atualizacaoManual) {
			if (result != null)
				Toast.makeText(Funcoes.ActivityAtual, Funcoes.lingua.equals("pt")
						? "Não foi possível atualizar os dados." : "Data could not be updated.",
						Toast.LENGTH_LONG).show();
			else if (Funcoes.lingua.equals("pt"))
				Toast.makeText(Funcoes.ActivityAtual,
						"Seus dados já estão atualizados.", Toast.LENGTH_LONG)
						.show();
			else
				Toast.makeText(Funcoes.ActivityAtual, "Data Updated.",
						Toast.LENGTH_LONG).show();
		}

		// Cleared here so the next run stays silent unless a caller sets the flag again.
		Funcoes.atualizacaoManual = false;

	}

	/**
	 * Parses the text with the pattern and formats it back with the same pattern, which pads
	 * single-digit fields to two digits. hh is the 1–12 hour field, so hours above 12 are not kept
	 * as written.
	 */
	protected String converteData(String dtData) throws ParseException {
		SimpleDateFormat formatBra = new SimpleDateFormat(
				"dd/MM/yyyy hh:mm:ss");
		String dataAtu = "Erro na conversão da data";

		try {
			Date newData = formatBra.parse(dtData);
			dataAtu = formatBra.format(newData);
		} catch (android.net.ParseException ex) {
		}

		return dataAtu;
	}

}
