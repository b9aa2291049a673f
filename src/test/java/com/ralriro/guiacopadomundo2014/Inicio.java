package com.ralriro.guiacopadomundo2014;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's launcher activity,
 * then the one it hands over to, and prints what the home screen shows. The README's start command
 * runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

	@Test
	public void iniciar() throws Exception {
		Servidor.apontar();
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		iniciar(intent);
		for (int espera = 0; espera < 100 && (intent = shadowOf(app).getNextStartedActivity()) == null; espera++)
			Thread.sleep(100);
		Activity tela = iniciar(intent);
		System.out.println("\n" + tela.getTitle() + " (" + tela.getLocalClassName() + ")");
		imprimir(tela.getWindow().getDecorView());
	}

	private static Activity iniciar(Intent intent) throws Exception {
		Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	private static void imprimir(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println("  [" + ((TextView) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				imprimir(((ViewGroup) view).getChildAt(i));
	}
}
