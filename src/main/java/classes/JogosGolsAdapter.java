/*
 * Binds a list of Jogos_Gols to rows of the lista_artilheiro layout, one player per row. Each row
 * shows a ranking position, a club crest, a player name and a goal count. It uses the same holder
 * pattern as JogosAdapter. A new row is inflated once, its views are looked up and cached in a
 * ViewHolder set as the tag, and recycled rows read that holder back.
 */
package classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralriro.guiacopadomundo2014.R;

import java.util.List;

public class JogosGolsAdapter extends BaseAdapter {
	static class ViewHolder {
		private TextView txtPos;
		private ImageView imgTime;
		private TextView txtJogador;
		private TextView txtGols;
	}

	private LayoutInflater mInflater;
	private List<Jogos_Gols> listJogos_Gols;
	/**
	 * Overwritten on every getView call, so it refers only to the row being bound.
	 */
	private ViewHolder holder;

	public JogosGolsAdapter(Context context, List<Jogos_Gols> lista) {
		mInflater = LayoutInflater.from(context);
		listJogos_Gols = lista;
	}

	@Override
	public int getCount() {
		return listJogos_Gols.size();
	}

	@Override
	public Object getItem(int index) {
		return listJogos_Gols.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The item id is the list position.
		return index;
	}

	@Override
	public View getView(int posic, View view, ViewGroup arg2) {

		try{

			// No recycled view is available here, so one is inflated and its view references are
			// cached for later reuse.
			if (view == null) {

				view = mInflater.inflate(R.layout.lista_artilheiro, null);

				holder = new ViewHolder();
				holder.txtPos = (TextView) view.findViewById(R.artilheiro.txtPosicao);
				holder.imgTime = (ImageView) view.findViewById(R.artilheiro.escudoTabela);
				holder.txtJogador = (TextView) view.findViewById(R.artilheiro.txtJogador);
				holder.txtGols = (TextView) view.findViewById(R.artilheiro.txtGols);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Obter o artilheiro desta posição no ArrayList
			Jogos_Gols p = listJogos_Gols.get(posic);

			// The numeric position gets an ordinal sign, e.g. 3 shows as "3º".
			holder.txtPos.setText(Integer.toString(p.getPosicao()) + "º");
			// The item supplies the crest as an image resource id.
			holder.imgTime.setImageResource(p.getimgClube());
			holder.txtJogador.setText(p.getJogador());
			// A goal total of 5 shows as "5 gols".
			holder.txtGols.setText(Integer.toString(p.getGols()) + " gols");

		}catch(Exception e){}

		// An exception while binding is caught above, so the row is still returned, possibly only
		// partly filled.
		return view;
	}


}
