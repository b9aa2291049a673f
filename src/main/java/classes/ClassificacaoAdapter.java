/*
 * Binds standings rows to a list view. Each Classificacao becomes one lista_classificacao row,
 * whose text fields and crest image are filled from that item's getters. Rows handed back for
 * reuse keep their ViewHolder in the view's tag, so findViewById runs only when a row is first
 * inflated. The list is kept by reference, not copied.
 */
package classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralriro.guiacopadomundo2014.R;

import java.util.List;

public class ClassificacaoAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Classificacao> classificacao;
	/**
	 * One holder field is shared by all calls; each getView call points it at the holder of the
	 * row being bound.
	 */
	private ViewHolder holder;

	public ClassificacaoAdapter(Context context, List<Classificacao> lista) {
		mInflater = LayoutInflater.from(context);
		this.classificacao = lista;
	}

	@Override
	public int getCount() {
		return classificacao.size();
	}

	@Override
	public Object getItem(int indice) {
		return classificacao.get(indice);
	}

	@Override
	public long getItemId(int indice) {
		// The id is the position itself, so it does not follow an item that moves within the list.
		return indice;
	}

	@Override
	public View getView(int posicao, View convertView, ViewGroup parent) {

		// Any exception while inflating or binding is swallowed. The row is returned as it stands,
		// partly filled, or null if inflation itself failed.
		try {
			// A row is inflated only when no recycled view is offered; otherwise its cached holder
			// is taken from the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lista_classificacao,
						null);

				holder = new ViewHolder();
				holder.txtPos = (TextView) convertView
						.findViewById(R.id.txtPosicao);
				holder.txtPG = (TextView) convertView
						.findViewById(R.id.txtPontos);
				holder.imgEscudo = (ImageView) convertView
						.findViewById(R.id.escudoTabela);
				holder.txtJ = (TextView) convertView
						.findViewById(R.id.txtJogos);
				holder.txtV = (TextView) convertView
						.findViewById(R.id.txtVitorias);
				holder.txtE = (TextView) convertView
						.findViewById(R.id.txtEmpates);
				holder.txtD = (TextView) convertView
						.findViewById(R.id.txtDerrotas);
				holder.txtGP = (TextView) convertView
						.findViewById(R.id.txtGolsPro);
				holder.txtGC = (TextView) convertView
						.findViewById(R.id.txtGolsContra);
				holder.txtSG = (TextView) convertView
						.findViewById(R.id.txtSaldo);
				holder.llItem = (LinearLayout) convertView
						.findViewById(R.id.LinearLayout04);

				// Storing the holder in the tag lets a later call skip the lookups for this
				// recycled row.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			Classificacao p = classificacao.get(posicao);
			holder.txtPos.setText(p.getPos());
			holder.txtPG.setText(p.getPG());
			holder.imgEscudo.setImageResource(p.getEscudo());
			holder.txtJ.setText(p.getJ());
			holder.txtV.setText(p.getV());
			holder.txtE.setText(p.getE());
			holder.txtD.setText(p.getD());
			holder.txtGP.setText(p.getGP());
			holder.txtGC.setText(p.getGC());
			holder.txtSG.setText(p.getSG());

		} catch (Exception ex) {
		}

		return convertView;
	}

	static class ViewHolder {
		private TextView txtPos;
		private TextView txtPG;
		private ImageView imgEscudo;
		private TextView txtClube;
		private TextView txtJ;
		private TextView txtV;
		private TextView txtE;
		private TextView txtD;
		private TextView txtGP;
		private TextView txtGC;
		private TextView txtSG;
		private LinearLayout llItem;
	}
}
