package com.ralriro.guiacopadomundo2014;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as it starts itself, Splash then Principal, against the data server's stand-in.
 * Background tasks run at once, so each update has ended when the call that starts it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteApp {
	Splash splash;
	Principal principal;

	@Before
	public void iniciar() {
		Servidor.apontar();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		ocioso();
		principal = Robolectric.buildActivity(Principal.class).setup().get();
	}

	static void ocioso() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The next activity started, passing over Principal: each Splash's timer starts it 3 s on,
	 * maybe in a later test.
	 */
	static Intent iniciada(Activity activity) {
		Intent intent;
		do
			intent = shadowOf(activity).getNextStartedActivity();
		while (intent != null && Principal.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
		assertNotNull(intent);
		return intent;
	}

	/** Taps a home tile and opens the screen that it starts. */
	<T extends Activity> T abrir(int bloco, Class<T> classe) {
		principal.findViewById(bloco).performClick();
		T tela = Robolectric.buildActivity(classe, iniciada(principal)).setup().get();
		ocioso();
		return tela;
	}

	static View linha(ListView lista, int posicao) {
		return lista.getAdapter().getView(posicao, null, lista);
	}

	static String texto(View linha, int id) {
		return ((TextView) linha.findViewById(id)).getText().toString();
	}
}
