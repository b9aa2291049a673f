/*
 * Fragment that keeps a round value from its constructor and inflates the jogos layout into root;
 * unlike TabGrupos, it sets no adapters on resume.
 */
package classes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralriro.guiacopadomundo2014.R;

@SuppressLint("ValidFragment")	
	public class TabJogos extends Fragment {
	  public View root;
	  String Rodada = "1";
	  
	  public TabJogos(String rodada) {
	    Rodada = rodada;
	  }
	  
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Inflate the layout for this fragment
	    if (container == null) {
	      return null;
	    }
	    else{
	    try {
	    	root = inflater.inflate(R.layout.jogos, container, false);
	    } catch (Exception ex) {
	    }    
	    return root;
	    }
	  }

	  public void onResume() {
	    super.onResume();
	  }	  	
	}
