/*
 * Supplies a pager with eight TabGrupos fragments, all built in the constructor with arguments "1"
 * to "8". Each page is titled "Grupo" or "Group", depending on Funcoes.lingua, followed by a
 * letter A to H.
 */
package classes;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

public class JogosFragmentPagerAdapter extends FragmentPagerAdapter {

	private Fragment[] fragments;

	/**
	 * getItem indexes the fragments array directly, so this count must not exceed the array's
	 * eight entries.
	 */
	final int TOTAL_PAGINAS = 8;


	public JogosFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		try{
			fragments = new Fragment[] {
					new TabGrupos("1"),
					new TabGrupos("2"),
					new TabGrupos("3"),
					new TabGrupos("4"),
					new TabGrupos("5"),
					new TabGrupos("6"),
					new TabGrupos("7"),
					new TabGrupos("8")
			};	
		}catch(Exception e){}

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object object = super.instantiateItem(container, position);
		// Each instantiated page position is logged under the tag "Tela".
		Log.i("Tela", String.valueOf(position));
		return object;
	}



	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return TOTAL_PAGINAS;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String s = "";
		String tit = "";

		// Any language other than "pt" gets the English title.
		if(Funcoes.lingua.equals("pt"))
			tit = "Grupo";
		else
			tit = "Group";
		
		switch (position)
		{
		case 0: s = tit +" A"; break;
		case 1: s = tit +" B"; break;
		case 2: s = tit +" C"; break;
		case 3: s = tit +" D"; break;
		case 4: s = tit +" E"; break;
		case 5: s = tit +" F"; break;
		case 6: s = tit +" G"; break;
		case 7: s = tit +" H"; break;
		// Only positions outside 0 to 7 reach this case, and getCount keeps the pager within that
		// range.
		default: s = "PG"; break;
		}
		return s;
	}


}
