/*
 * Drives the app's update, alert and news paths against the server at Servidor.ENDERECO, changing
 * its rows through servidor.sh. The tests check the local database, toasts, notifications and
 * intents. Each test starts after TesteApp's setup, where Splash and Principal have already run
 * one update. The @After reset then restores the server rows so one test never sees another's
 * changes. Time moves by idling the paused main looper, so delayed work runs without real waiting.
 */
package com.ralriro.guiacopadomundo2014;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import classes.Funcoes;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Updates, alerts and news against the data server's stand-in, whose data each test restores. */
public class ServidorTest extends TesteApp {

	@After
	public void restaurar() throws Exception {
		// Runs after every test, even a failing one, so the next test starts from the original
		// server rows.
		Servidor.executar("reset");
	}

	/** Changes the stand-in's data a second on, so that its Update_time changes too. */
	private static void mudarNoServidor(String sql) throws Exception {
		Thread.sleep(1100);
		// servidor.sh exiting non-zero throws IllegalStateException, failing the test before any
		// check.
		Servidor.executar("sql", sql);
	}

	/** The next minute, when Splash updates and alerts again. */
	private static void minuto() {
		// Advances the main looper's clock by 60 s and runs every task due by then, including
		// delayed posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
	}

	private static String consultar(String sql, String... valores) {
		// Returns the first column of the first row as text; a query with no rows throws instead
		// of returning null.
		return DatabaseUtils.stringForQuery(Splash.banco, sql, valores);
	}

	@Test
	public void atualizacaoTrazTimesJogosEGols() {
		// These counts are the server's starting rows, already copied by the update run in setup.
		assertEquals("32", consultar("select count(*) from time"));
		assertEquals("64", consultar("select count(*) from jogos"));
		assertEquals("5", consultar("select count(*) from gols"));
		assertEquals("3 X 1 S https://www.example.com/melhores-momentos/1",
				consultar("select resultado_casa || ' X ' || resultado_visitante || ' ' || terminou || ' ' || video from jogos where _id = ?", "1"));
		assertEquals("Camarões 0 0 1", consultar("select nome || ' ' || PG || ' ' || V || ' ' || D from time where _id = ?", "4"));
	}

	@Test
	public void resultadosNovosRecalculamAClassificacao() throws Exception {
		mudarNoServidor("UPDATE COPA_JOGOS SET resultado_casa = 2, resultado_visitante = 1 WHERE _id = 9;"
				+ "UPDATE COPA_JOGOS SET resultado_casa = 1, resultado_visitante = 1 WHERE _id = 10;"
				+ "UPDATE COPA_JOGOS SET resultado_casa = 0, resultado_visitante = 2 WHERE _id = 25");
		minuto();
		String sql = "select PG || ' ' || J || ' ' || V || ' ' || E || ' ' || D || ' ' || GP || ' ' || GC || ' ' || SG || ' ' || SEQ from time where nome = ?";
		// Suíça's row sums games 9 (2-1 at home) and 25 (0-2 at home): 1 win and 1 loss, so 3
		// points. Goals are 2 for and 3 against, so SG = 2 - 3 = -1, and SEQ lists V then D.
		assertEquals("3 2 1 0 1 2 3 -1 V-D-", consultar(sql, "Suíça"));
		assertEquals("0 1 0 0 1 1 2 -1 D-", consultar(sql, "Equador"));
		// França gets 1-1 in game 10 and 2-0 in game 25: 4 points, 3 for, 1 against, SG 2.
		assertEquals("4 2 1 1 0 3 1 2 E-V-", consultar(sql, "França"));
		assertEquals("1 1 0 1 0 1 1 0 E-", consultar(sql, "Honduras"));
	}

	@Test
	public void chegamSoGolsMaisNovosQueOUltimo() throws Exception {
		// Deleting goal 2 locally keeps goal 5 as the newest, so the next update fetches only goal
		// 6 and goal 2 stays gone.
		Splash.banco.execSQL("delete from gols where _id = ?", new Object[] { 2 });
		mudarNoServidor("INSERT INTO COPA_GOLS VALUES (6, 9, 'Xhaka', 'Suíça', 10, 1, 'Normal')");
		minuto();
		assertEquals("1,3,4,5,6", consultar("select group_concat(_id) from (select _id from gols order by _id)"));
	}

	@Test
	public void atualizacaoManualAvisa() {
		Splash.banco.execSQL("delete from gols where _id = ?", new Object[] { 2 });
		shadowOf(principal).clickMenuItem(R.id.menu_atualizar);
		ocioso();
		// The toast is checked together with the count: goal 2, deleted above, is back at 5 rows
		// after the tapped update.
		assertEquals("Seus dados já estão atualizados.", ShadowToast.getTextOfLatestToast());
		assertEquals("5", consultar("select count(*) from gols"));
	}

	@Test
	public void atualizacaoManualSemServidorAvisaEGuardaOsGols() {
		// Nothing listens on port 1, so the update cannot reach the server.
		Funcoes.servidor = Servidor.ENDERECO.replace(":8089/", ":1/");
		shadowOf(principal).clickMenuItem(R.id.menu_atualizar);
		ocioso();
		// With the server unreachable, the failure toast shows and the 5 goals already stored
		// stay.
		assertEquals("Não foi possível atualizar os dados.", ShadowToast.getTextOfLatestToast());
		assertEquals("5", consultar("select count(*) from gols"));
	}

	@Test
	public void alertaGolEPlacarFinalUmaVezCada() throws Exception {
		// Marks every goal and every finished game as alerted except game 1, so the alerts below
		// come only from game 1 and the changes sent next.
		Splash.banco.execSQL("update gols set alertado = ?", new Object[] { "S" });
		Splash.banco.execSQL("update jogos set alertado_terminou = ? where terminou = ?", new Object[] { "S", "S" });
		Splash.banco.execSQL("update jogos set alertado_terminou = null where _id = ?", new Object[] { 1 });
		NotificationManager notificacoes = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);

		mudarNoServidor("UPDATE COPA_JOGOS SET resultado_casa = 1, resultado_visitante = 0, terminou = 'S' WHERE _id = 9;"
				+ "INSERT INTO COPA_GOLS VALUES (6, 9, 'Xhaka', 'Suíça', 10, 1, 'Normal')");
		// Clears earlier notifications so the lookup by id sees only what this minute posts.
		notificacoes.cancelAll();
		minuto();
		Notification alerta = shadowOf(notificacoes).getNotification(R.string.app_name);
		assertEquals("Suíça 1 X 0 Equador", shadowOf(alerta).getContentTitle());
		assertEquals("10' 1º Xhaka (Normal)", shadowOf(alerta).getContentText());
		Intent toque = shadowOf(alerta.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), toque.getComponent().getClassName());
		// Tapping the alert opens MainActivity on group "5", the group of game 9.
		assertEquals("5", toque.getStringExtra("Grupo"));

		notificacoes.cancelAll();
		minuto();
		alerta = shadowOf(notificacoes).getNotification(R.string.app_name);
		assertEquals("Placar final na Copa do Mundo", shadowOf(alerta).getContentTitle());
		assertEquals("Brasil 3 X 1 Croácia", shadowOf(alerta).getContentText());
		// The final-score alert for game 1 opens group "1".
		assertEquals("1", shadowOf(alerta.contentIntent).getSavedIntent().getStringExtra("Grupo"));

		notificacoes.cancelAll();
		minuto();
		alerta = shadowOf(notificacoes).getNotification(R.string.app_name);
		assertEquals("Suíça 1 X 0 Equador", shadowOf(alerta).getContentText());

		notificacoes.cancelAll();
		minuto();
		// A fourth minute posts nothing: the goal and both final scores were each alerted once.
		assertEquals(0, shadowOf(notificacoes).size());
	}

	@Test
	public void noticiasMaisNovasPrimeiroETocarAbreOLink() {
		ActivityNoticias noticias = abrir(R.principal.btnNoticias, ActivityNoticias.class);
		ListView lista = (ListView) noticias.findViewById(R.jogos.lstJogos);
		assertEquals(3, lista.getCount());
		assertEquals("Holanda goleia a Espanha em Belo Horizonte", lista.getItemAtPosition(0));
		// A null view still calls the tap listener, with position 2, the oldest of the three news
		// rows.
		lista.performItemClick(null, 2, 2);
		Intent link = iniciada(noticias);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://www.example.com/noticias/1", link.getDataString());
	}

	@Test
	public void semNoticiasAvisa() throws Exception {
		// No wait is needed here: the news screen reads the server when it opens, not through the
		// timed update.
		Servidor.executar("sql", "DELETE FROM COPA_NOTICIAS");
		ListView lista = (ListView) abrir(R.principal.btnNoticias, ActivityNoticias.class).findViewById(R.jogos.lstJogos);
		assertEquals(0, lista.getCount());
		assertEquals("Ainda não há notícias.", ShadowToast.getTextOfLatestToast());
	}
}
