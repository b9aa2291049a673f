/*
 * Shows a list of GolsJogo items in a list view, one lista_gols_jogos row each. A row is inflated
 * only when no recycled view is offered, and its five child views are cached in a ViewHolder
 * stored as the row's tag. getView then fills the team image and four texts from the item at that
 * position.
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

public class GolsJogoAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<GolsJogo> listGolsJogo;
	/**
	 * Reassigned on every getView call, so it holds only the holder of the row drawn last.
	 */
	private ViewHolder holder;

	public GolsJogoAdapter(Context context, List<GolsJogo> lista) {
		// Cache the LayoutInflater to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		// The list is kept by reference, so getCount and getItem read its size and items as they
		// are at call time.
		listGolsJogo = lista;
	}

	public int getCount() {
		// Retorna a quantidade de itens
		return listGolsJogo.size();
	}

	public Object getItem(int index) {
		return listGolsJogo.get(index);
	}

	public long getItemId(int index) {
		return index;
	}
	
	static class ViewHolder {
		private ImageView imgTime;
		private TextView  txtMin;
		private TextView  txtTempo;
		private TextView txtJogador;
		private TextView txtForma;
	}

	public View getView(int posicao, View convertView, ViewGroup parent) {
		
		try {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lista_gols_jogos, null);
			
				holder = new ViewHolder();
				holder.imgTime = (ImageView) convertView.findViewById(R.gols_jogo.imgTime);
				holder.txtMin  = (TextView)  convertView.findViewById(R.gols_jogo.txtMin);
				holder.txtTempo  = (TextView)  convertView.findViewById(R.gols_jogo.txtTempo);
				holder.txtJogador = (TextView) convertView.findViewById(R.gols_jogo.txtJogador);
				holder.txtForma  = (TextView)  convertView.findViewById(R.gols_jogo.txtForma);
				
	            convertView.setTag(holder);
	        } else {
	            // A recycled view carries the holder set by setTag above, so only rows inflated by
	            // this adapter may be passed back in.
	            holder = (ViewHolder) convertView.getTag();
	        }		
			
			GolsJogo p = listGolsJogo.get(posicao);
			
			holder.imgTime.setImageResource(p.getimgTime());
			holder.txtMin.setText(p.getMin());
			holder.txtTempo.setText(p.getTempo());
			holder.txtJogador.setText(p.getJogador());
			holder.txtForma.setText(p.getForma());			
			
		} catch (Exception e){
			
		}
		
		return convertView;
	}
}
