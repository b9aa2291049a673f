/*
 * Binds a list of Historia items to lista_historia rows for a list view. A row is inflated only
 * when the list offers no recycled view. Its seven text views and four image views are looked up
 * once and kept in a ViewHolder set as the row's tag. Every call then copies the item's texts, its
 * Ano as decimal text and its four image ids into those views.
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

public class HistoriaAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<Historia> listHistoria;
	/**
	 * Overwritten on every getView call, so it refers only to the holder of the most recently
	 * drawn row.
	 */
	private ViewHolder holder;

	public HistoriaAdapter(Context context, List<Historia> lista) {
		// Cache the LayoutInflater to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		// Kept by reference, so getCount and getItem read the list as it is at call time.
		listHistoria = lista;
	}

	public int getCount() {
		// Retorna a quantidade de itens
		return listHistoria.size();
	}

	public Object getItem(int index) {
		return listHistoria.get(index);
	}

	public long getItemId(int index) {
		return index;
	}
	
	static class ViewHolder {
		private TextView  txtAno;
		private TextView  txtCampeao;
		private TextView  txtVice;
		private TextView  txtSede;
		private TextView  txtPlacar;
		private ImageView imgCampeao;
		private ImageView imgVice;
		private TextView  txtTerceiro;
		private TextView  txtQuarto;
		private ImageView imgTerceiro;
		private ImageView imgQuarto;
	}

	public View getView(int posicao, View convertView, ViewGroup parent) {
		
		try {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lista_historia, null);
			
				holder = new ViewHolder();
				holder.txtAno     = (TextView)  convertView.findViewById(R.historia.txtAno);
				holder.txtCampeao = (TextView)  convertView.findViewById(R.historia.txtCampeao);
				holder.txtVice    = (TextView)  convertView.findViewById(R.historia.txtVice);
				holder.txtSede    = (TextView)  convertView.findViewById(R.historia.txtSede);
				holder.txtPlacar  = (TextView)  convertView.findViewById(R.historia.txtPlacar);
				holder.imgCampeao = (ImageView) convertView.findViewById(R.historia.imgCampeao);
				holder.imgVice    = (ImageView) convertView.findViewById(R.historia.imgVice);
				
				holder.txtTerceiro     = (TextView)  convertView.findViewById(R.historia.txtTerceiro);
				holder.txtQuarto       = (TextView)  convertView.findViewById(R.historia.txtQuarto);
				holder.imgTerceiro     = (ImageView) convertView.findViewById(R.historia.imgTerceiro);
				holder.imgQuarto       = (ImageView) convertView.findViewById(R.historia.imgQuarto);
				
	            convertView.setTag(holder);
	        } else {
	            // The tag holds the ViewHolder set when this row was inflated, so a recycled row
	            // keeps the views already looked up.
	            holder = (ViewHolder) convertView.getTag();
	        }		
			
			Historia p = listHistoria.get(posicao);
			
			holder.txtAno.setText(Integer.toString(p.getAno()));
			holder.txtCampeao.setText(p.getCampeao());
			holder.txtVice.setText(p.getVice());
			holder.txtSede.setText(p.getSede());
			holder.txtPlacar.setText(p.getPlacar());
			// Each image id goes straight to setImageResource. Any exception thrown while binding
			// is caught below, and the row is returned with only the views set before it.
			holder.imgCampeao.setImageResource(p.getimgCampeao());
			holder.imgVice.setImageResource(p.getimgVice());
			
			holder.txtTerceiro.setText(p.getTerceiro());
			holder.txtQuarto.setText(p.getQuarto());
			holder.imgTerceiro.setImageResource(p.getimgTerceiro());
			holder.imgQuarto.setImageResource(p.getimgQuarto());
				
			
		} catch (Exception e){
			
		}
		
		return convertView;
	}
}
