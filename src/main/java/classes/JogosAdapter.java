/*
 * Binds a list of Jogos to the rows of a list view, one match per row. Each new row inflates
 * lista_jogos once and caches its child views in a ViewHolder kept as the view's tag, so recycled
 * rows skip the lookups. For each position the adapter fills in team names, goals and crests, and
 * alternates the row background. It also writes a line built from the round, the weekday, the
 * date, the time and the stadium. The weekday is worked out by parsing getData as dd/MM/yyyy and
 * is then turned into text by Funcoes.pesquisarDiaSemana.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class JogosAdapter extends BaseAdapter {

	static class ViewHolder {
		private TextView txtTime1;
		private TextView txtTime2;
		private TextView txtData;
		private ImageView imgTime1;
		private ImageView imgTime2;
		private TextView txtEstadio;
		private TextView txtGolTime1;
		private TextView txtGolTime2;
		private LinearLayout llJogo;


	}

	private LayoutInflater mInflater;
	private List<Jogos> listJogos;
	/**
	 * Reassigned on every getView call, so it only holds the holder of the row currently being
	 * bound.
	 */
	private JogosAdapter.ViewHolder holder;

	public JogosAdapter(Context context, List<Jogos> lista) {
		mInflater = LayoutInflater.from(context);
		listJogos = lista;
	}

	@Override
	public int getCount() {
		return listJogos.size();
	}

	@Override
	public Object getItem(int index) {
		return listJogos.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row id is simply the list position.
		return index;
	}

	@Override
	public View getView(int posic, View view, ViewGroup arg2) {

		try{

			// A null view means no recycled row is offered, so one is inflated and its holder
			// attached with setTag. Otherwise the holder saved earlier is read back from the tag.
			if (view == null) {

				view = mInflater.inflate(R.layout.lista_jogos, null);

				holder = new ViewHolder();
				holder.txtTime1 = (TextView) view.findViewById(R.jogos.txtTime1);
				holder.txtTime2 = (TextView) view.findViewById(R.jogos.txtTime2);
				holder.imgTime1 = (ImageView) view.findViewById(R.jogos.imgTime1);
				holder.imgTime2 = (ImageView) view.findViewById(R.jogos.imgTime2);
				holder.txtData = (TextView) view.findViewById(R.jogos.txtData);
				holder.txtGolTime1 = (TextView) view.findViewById(R.jogos.txtGolsTime1);
				holder.txtGolTime2 = (TextView) view.findViewById(R.jogos.txtGolsTime2);
				holder.llJogo = (LinearLayout) view.findViewById(R.jogos.linear1);


				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Obter o jogo desta posição no ArrayList
			Jogos p = listJogos.get(posic);
			holder.txtTime1.setText(p.getTime1());
			holder.txtTime2.setText(p.getTime2());
			holder.txtGolTime1.setText(p.getGolTime1());
			holder.txtGolTime2.setText(p.getGolTime2());
			holder.txtTime2.setText(p.getTime2());


			// colocar escudos dos times
			if(p.getimgTime1() == 0){
				holder.imgTime1.setImageResource(android.R.color.transparent);
				holder.imgTime2.setImageResource(android.R.color.transparent);
			}
			else{
				holder.imgTime1.setImageResource(p.getimgTime1());
				holder.imgTime2.setImageResource(p.getimgTime2());
			}

			String resultado_rodada = p.getRodada();	// colocar o texto correspondente à rodada do jogo
			// A non-empty round gets a suffix, e.g. "2" becomes "2ª rodada - ", while an empty
			// round adds nothing.
			if(resultado_rodada.equals("")){
				resultado_rodada = "";
			}
			else
				resultado_rodada += "ª rodada - ";

			// Stays 0 when the date can't be parsed, and that 0 is what pesquisarDiaSemana then
			// receives.
			int dayOfWeek = 0;

			SimpleDateFormat format =  new SimpleDateFormat("dd/MM/yyyy");

			try {
				// Parsing the given String to Date object
				Date date = format.parse(p.getData());

				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(date);

				// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
				dayOfWeek = gc.get(Calendar.DAY_OF_WEEK);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			//configurar linha do JOgo
			if(posic % 2 == 0) // verificar se é linha par ou impar
				holder.llJogo.setBackgroundResource(R.drawable.fundo_list_vazio);
			else
				holder.llJogo.setBackgroundResource(R.drawable.fundo_list);

			// Parts are joined with " - ", giving e.g. "1ª rodada - <weekday> - <date> - <time> -
			// <stadium>". Even positions use fundo_list_vazio and odd ones fundo_list.
			holder.txtData.setText(resultado_rodada + new Funcoes().pesquisarDiaSemana(dayOfWeek) + " - " + p.getData() +
					" - " + p.getHora() + " - " + p.getEstadio());

		}catch(Exception e){}
		// An exception while binding is caught above, so the view is returned as far as it was
		// filled.
		return view;
	}


}
