/*
 * Pages through twelve stadium tabs, one TabEstadios per host city, all created in the constructor
 * in a fixed order. getItem returns the fragment at a position, and getPageTitle maps the same
 * positions to city names. The page count is the fixed TOTAL_PAGINAS, not read from the array.
 */
package classes;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

public class EstadiosFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private Fragment[] fragments;
	/**
	 * Must equal the number of fragments built in the constructor; if it is larger, getItem
	 * indexes past the end of the array.
	 */
	final int TOTAL_PAGINAS = 12;
	
	public EstadiosFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		// The order of this array fixes each tab's position and must match the case numbers in
		// getPageTitle.
		try {
			// MONTA UMA TAB PARA CADA ESTADIO
			
			fragments = new Fragment[] {
					new TabEstadios("São Paulo"),
					new TabEstadios("Rio de Janeiro"),
					new TabEstadios("Belo Horizonte"),
					new TabEstadios("Curitiba"),
					new TabEstadios("Porto Alegre"),
					new TabEstadios("Fortaleza"),
					new TabEstadios("Salvador"), 
					new TabEstadios("Manaus"),
					new TabEstadios("Brasília"),
					new TabEstadios("Recife"), 
					new TabEstadios("Cuiabá"),
					new TabEstadios("Natal")
		    };
			
		} catch (Exception ex) {
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass finds or creates the fragment; this override only logs the position being
		// shown.
		Object obj = super.instantiateItem(container, position);
		
		Log.i("Tela", String.valueOf(position));
		
		return obj;
	}

	@Override
	public Fragment getItem(int position) {
		// The same fragment instance is returned for a given position every time.
		return fragments[position];
	}

	@Override
	public int getCount() {
		return TOTAL_PAGINAS;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		
		// Kept only for a position outside 0 to 11, since every valid position is set by a case
		// below.
		String title = "PG";
		
		// Both language branches give the same names, so the value of Funcoes.lingua does not
		// change the titles.
		if (Funcoes.lingua.equals("pt")) {
			
			switch (position) {
			case 0:
				title = "São Paulo";
				break;
			case 1:
				title = "Rio de Janeiro";
				break;
			case 2:
				title = "Belo Horizonte";
				break;
			case 3:
				title = "Curitiba";
				break;
			case 4:
				title = "Porto Alegre";
				break;
			case 5:
				title = "Fortaleza";
				break;
			case 6:
				title = "Salvador";
				break;
			case 7:
				title = "Manaus";
				break;
			case 8:
				title = "Brasília";
				break;
			case 9:
				title = "Recife";
				break;
			case 10:
				title = "Cuiabá";
				break;
			case 11:
				title = "Natal";
				break;
				
			}
		} else {
			
			switch (position) {
			case 0:
				title = "São Paulo";
				break;
			case 1:
				title = "Rio de Janeiro";
				break;
			case 2:
				title = "Belo Horizonte";
				break;
			case 3:
				title = "Curitiba";
				break;
			case 4:
				title = "Porto Alegre";
				break;
			case 5:
				title = "Fortaleza";
				break;
			case 6:
				title = "Salvador";
				break;
			case 7:
				title = "Manaus";
				break;
			case 8:
				title = "Brasília";
				break;
			case 9:
				title = "Recife";
				break;
			case 10:
				title = "Cuiabá";
				break;
			case 11:
				title = "Natal";
				break;
			}
			
		}
		
		return title;
	}
	
}
