package com.ralriro.guiacopadomundo2014;

import java.io.File;

import classes.Funcoes;

/**
 * Points the app at the data server's stand-in (stubs/servidor.sh, on 127.0.0.1) and changes its
 * data for the tests.
 */
public class Servidor {
	public static final String ENDERECO = "http://127.0.0.1:8089/guiabrasileirao/dados.php?select=";

	public static void apontar() {
		Funcoes.servidor = ENDERECO;
	}

	/** Runs servidor.sh with these arguments: "sql", a statement; or "reset". */
	public static void executar(String... argumentos) throws Exception {
		String[] comando = new String[argumentos.length + 1];
		comando[0] = new File("stubs/servidor.sh").getAbsolutePath();
		System.arraycopy(argumentos, 0, comando, 1, argumentos.length);
		if (new ProcessBuilder(comando).inheritIO().start().waitFor() != 0)
			throw new IllegalStateException("servidor.sh " + String.join(" ", argumentos));
	}
}
