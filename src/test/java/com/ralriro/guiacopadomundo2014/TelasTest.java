/*
 * Checks each screen reached from the home tiles against the rows loaded in TesteApp's setup, plus
 * the English resources. Rows are built with the adapter's getView, and crests are compared by the
 * drawable resource their ImageView was created from, so no layout pass is needed. paginaDoGrupo
 * builds MainActivity directly with a Grupo extra and returns the TabGrupos page it shows. This
 * lets any group be opened without its tile.
 */
package com.ralriro.guiacopadomundo2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.TabGrupos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens, each filled from the rows that the start's update brought from the stand-in. */
public class TelasTest extends TesteApp {

	@Test
	public void splashPassaParaPrincipal() throws Exception {
		// Splash hands over on a timer, so this polls up to 100 × 100 ms, about 10 s, for it to
		// finish.
		for (int espera = 0; espera < 100 && !splash.isFinishing(); espera++)
			Thread.sleep(100);
		assertTrue(splash.isFinishing());
		assertEquals(Principal.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void blocosAbremSuasTelas() {
		// blocos[i] must open telas[i]; the arrays are paired by index, so reordering one breaks
		// the test. btnAtualizar is paired with ActivityEstadios.
		int[] blocos = { R.principal.btnGrupos, R.principal.btnFaseFinal, R.principal.btnArtilharia, R.principal.btnNoticias,
				R.principal.btnAtualizar, R.principal.btnSobre, R.principal.btnCalendario, R.principal.btnHistoria };
		Class<?>[] telas = { MainActivity.class, Finais.class, ActivityArtilharia.class, ActivityNoticias.class,
				ActivityEstadios.class, ActivitySobre.class, ActivityCalendario.class, ActivityHistoria.class };
		for (int i = 0; i < blocos.length; i++) {
			principal.findViewById(blocos[i]).performClick();
			// Each click's intent is read before the next click, so the queue of started intents
			// stays in step with i.
			Intent intent = iniciada(principal);
			assertEquals(telas[i].getName(), intent.getComponent().getClassName());
			// Only the first tile is checked for an extra, and it opens group "1".
			if (i == 0)
				assertEquals("1", intent.getStringExtra("Grupo"));
		}
	}

	private View paginaDoGrupo(String grupo, int pagina) {
		Intent intent = new Intent(principal, MainActivity.class).putExtra("Grupo", grupo);
		ViewPager pager = (ViewPager) Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.pager);
		// Lets pending fragment and pager work run before the current page is checked.
		ocioso();
		// In the calls here, group "2" opens on page 1 and group "1" on page 0.
		assertEquals(pagina, pager.getCurrentItem());
		// Reads the root field of the TabGrupos that the adapter's getItem returns for that page.
		return ((TabGrupos) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pagina)).root;
	}

	private static int escudo(View linha, int id) {
		// Gives the resource id the image was made from, so crests compare to R.drawable
		// constants.
		return shadowOf(((ImageView) linha.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void grupoMostraClassificacaoEJogos() {
		View pagina = paginaDoGrupo("2", 1);
		ListView classificacao = pagina.findViewById(R.classificacao.list);
		// Group 2 has four teams. Holanda is first after beating Espanha 5-1: 3 points, 1 win, 5
		// scored, SG 5 - 1 = 4. Espanha is last with 1 loss and SG -4.
		assertEquals(4, classificacao.getCount());
		View primeiro = linha(classificacao, 0);
		assertEquals("1º", texto(primeiro, R.id.txtPosicao));
		assertEquals(R.drawable.holanda, escudo(primeiro, R.id.escudoTabela));
		assertEquals("3", texto(primeiro, R.id.txtPontos));
		assertEquals("1", texto(primeiro, R.id.txtVitorias));
		assertEquals("5", texto(primeiro, R.id.txtGolsPro));
		assertEquals("4", texto(primeiro, R.id.txtSaldo));
		View ultimo = linha(classificacao, 3);
		assertEquals(R.drawable.espanha, escudo(ultimo, R.id.escudoTabela));
		assertEquals("1", texto(ultimo, R.id.txtDerrotas));
		assertEquals("-4", texto(ultimo, R.id.txtSaldo));

		ListView jogos = pagina.findViewById(R.jogos.lstJogosGrupo);
		// Six games, because each pair of the four teams meets once: 4 × 3 / 2 = 6.
		assertEquals(6, jogos.getCount());
		View jogo = linha(jogos, 0);
		assertEquals("Espanha", texto(jogo, R.jogos.txtTime1));
		assertEquals("Holanda", texto(jogo, R.jogos.txtTime2));
		assertEquals("1", texto(jogo, R.jogos.txtGolsTime1));
		assertEquals("5", texto(jogo, R.jogos.txtGolsTime2));
		// Weekday, date, time and city joined by " - ".
		assertEquals("Qui - 12/06/2014 - 19h00 - Belo Horizonte", texto(jogo, R.jogos.txtData));
	}

	@Test
	public void dialogoDoJogoMostraGolsEMelhoresMomentos() {
		ListView jogos = paginaDoGrupo("1", 0).findViewById(R.jogos.lstJogosGrupo);

		jogos.performItemClick(null, 0, 0);
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Brasil", ((TextView) dialogo.findViewById(R.jogos.txtTime1)).getText().toString());
		ListView gols = dialogo.findViewById(R.est_jogo.lstGols);
		// Row 0 is Brasil 3 x 1 Croácia, so its dialog lists 3 + 1 = 4 goals.
		assertEquals(4, gols.getCount());
		assertEquals("Neymar", texto(linha(gols, 1), R.gols_jogo.txtJogador));
		// Visible for row 0; the same block is checked GONE for row 2 below.
		assertEquals(View.VISIBLE, dialogo.findViewById(R.id.LinearLayout07).getVisibility());
		dialogo.findViewById(R.est_jogo.btnMelhoresMomentos).performClick();
		Intent video = iniciada(principal);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("https://www.example.com/melhores-momentos/1", video.getDataString());

		jogos.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.est_jogo.btnMelhoresMomentos).performClick();
		// For row 1 the button shows this toast instead of starting a view intent.
		assertEquals("Vídeo ainda não disponível, aguarde...", ShadowToast.getTextOfLatestToast());

		jogos.performItemClick(null, 2, 2);
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.LinearLayout07).getVisibility());
	}

	@Test
	public void faseFinalMostraMataMataComRotulos() {
		ListView lista = (ListView) abrir(R.principal.btnFaseFinal, Finais.class).findViewById(R.jogos.lstJogos);
		// 64 games minus the 8 groups × 6 group games leaves 16 knockout games, with bracket
		// labels in place of teams not known yet.
		assertEquals(16, lista.getCount());
		assertEquals("1º A", texto(linha(lista, 0), R.jogos.txtTime1));
		assertEquals("2º B", texto(linha(lista, 0), R.jogos.txtTime2));
		assertEquals("Venc. Semifinal 1", texto(linha(lista, 15), R.jogos.txtTime1));
	}

	@Test
	public void calendarioMostraTodosOsJogosEmOrdem() {
		ListView lista = (ListView) abrir(R.principal.btnCalendario, ActivityCalendario.class).findViewById(R.jogos.lstJogos);
		assertEquals(64, lista.getCount());
		assertEquals("Brasil", texto(linha(lista, 0), R.jogos.txtTime1));
		assertEquals("3", texto(linha(lista, 0), R.jogos.txtGolsTime1));
		assertEquals("Camarões", texto(linha(lista, 1), R.jogos.txtTime2));
		// All 64 games in order; later rows show combined labels such as "1º A ou 2º B" and
		// semifinal losers.
		assertEquals("1º A ou 2º B", texto(linha(lista, 56), R.jogos.txtTime1));
		assertEquals("Perd. Semifinal 2", texto(linha(lista, 62), R.jogos.txtTime2));
	}

	@Test
	public void artilhariaOrdenaPorGolsEAvisaQuandoNaoHa() {
		ListView lista = (ListView) abrir(R.principal.btnArtilharia, ActivityArtilharia.class).findViewById(R.jogos.lstJogos);
		// Five goals give four scorers: Neymar's 2 put him first, and the other three have 1 each.
		assertEquals(4, lista.getCount());
		View primeiro = linha(lista, 0);
		assertEquals("1º", texto(primeiro, R.artilheiro.txtPosicao));
		assertEquals("Neymar", texto(primeiro, R.artilheiro.txtJogador));
		assertEquals("2 gols", texto(primeiro, R.artilheiro.txtGols));
		assertEquals(R.drawable.brasil, escudo(primeiro, R.artilheiro.escudoTabela));

		// With no goals left, the screen is reopened so it reads the table again, shows no rows
		// and shows the toast.
		Splash.banco.execSQL("delete from gols");
		lista = (ListView) abrir(R.principal.btnArtilharia, ActivityArtilharia.class).findViewById(R.jogos.lstJogos);
		assertEquals(0, lista.getCount());
		assertEquals("Ainda não há artilheiro na copa.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void estadioMostraOsJogosDaCidade() {
		ViewPager pager = (ViewPager) abrir(R.principal.btnAtualizar, ActivityEstadios.class).findViewById(R.id.pager);
		// Twelve city pages; page 1 is Rio de Janeiro with 7 games, each dated with that city.
		assertEquals(12, pager.getAdapter().getCount());
		assertEquals("Rio de Janeiro", pager.getAdapter().getPageTitle(1));
		ListView lista = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.jogos.lstJogos);
		assertEquals(7, lista.getCount());
		assertEquals("México", texto(linha(lista, 0), R.jogos.txtTime1));
		assertTrue(texto(linha(lista, 6), R.jogos.txtData).endsWith(" - Rio de Janeiro"));
	}

	@Test
	public void historiaMostraAsCopasMaisRecentePrimeiro() {
		ListView lista = (ListView) abrir(R.principal.btnHistoria, ActivityHistoria.class).findViewById(R.jogos.lstJogos);
		// Nineteen editions, from 2010 at row 0 down to 1930 at row 18.
		assertEquals(19, lista.getCount());
		View primeira = linha(lista, 0);
		assertEquals("2010", texto(primeira, R.historia.txtAno));
		assertEquals("Espanha", texto(primeira, R.historia.txtCampeao));
		assertEquals("Placar da Final: 1 - 0", texto(primeira, R.historia.txtPlacar));
		assertEquals(R.drawable.holanda, escudo(primeira, R.historia.imgVice));
		assertEquals("1930", texto(linha(lista, 18), R.historia.txtAno));
	}

	@Test
	public void sobreMostraONomeDoApp() {
		View tela = abrir(R.principal.btnSobre, ActivitySobre.class).findViewById(android.R.id.content);
		// innerText gathers the text of every view under the content view.
		assertTrue(shadowOf(tela).innerText().contains("Guia Copa do Mundo 2014"));
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void emInglesNomesETitulosTraduzidos() {
		View pagina = paginaDoGrupo("1", 0);
		View jogo = linha((ListView) pagina.findViewById(R.jogos.lstJogosGrupo), 0);
		assertEquals("Brazil", texto(jogo, R.jogos.txtTime1));
		assertEquals("Croatia", texto(jogo, R.jogos.txtTime2));
		assertTrue(texto(jogo, R.jogos.txtData).startsWith("Thu - "));
		// The page's parent is the pager itself, which is used to read the title of page 0.
		ViewPager pager = (ViewPager) pagina.getParent();
		assertEquals("Group A", pager.getAdapter().getPageTitle(0));
	}
}
