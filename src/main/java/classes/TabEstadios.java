package classes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralriro.guiacopadomundo2014.ActivityCalendario;
import com.ralriro.guiacopadomundo2014.R;

/**
 * Fragment for one host city: the matches played there, in the calendar's rows. The city comes
 * only through the constructor, as TabGrupos' group does.
 */
@SuppressLint("ValidFragment")
public class TabEstadios extends Fragment {
	String Cidade;

	public TabEstadios(String cidade) {
		Cidade = cidade;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.lista, container, false);
		ActivityCalendario.CarregarJogos((ListView) root.findViewById(R.jogos.lstJogos), "where J.local = ?", new String[] { Cidade });
		return root;
	}
}
