/*
 * Shows one group of the tournament: a standings list read from the time table and a list of that
 * group's matches read from jogos, both rebuilt every time the fragment resumes. onCreateView
 * inflates the jogos layout into root, and onResume then runs CarregarGrupo and
 * CarregarJogosGrupo, which both look up their lists inside root. Standings come from the static
 * MainActivity.banco handle and matches and goals come from Principal.banco, so both must be open
 * before the fragment resumes. Tapping a match opens a dialog with its score, weekday, goals and a
 * button that opens the match video held in VideoMelhoresMomentos.
 */
package classes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralriro.guiacopadomundo2014.MainActivity;
import com.ralriro.guiacopadomundo2014.Principal;
import com.ralriro.guiacopadomundo2014.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressLint("ValidFragment")	
	public class TabGrupos extends Fragment {
	  public View root;
	  /**
	   * Group id placed into both queries, as id_grupo for standings and grupo_id for matches; the
	   * constructor replaces the default "1".
	   */
	  String Grupo = "1";
	  /**
	   * Video link of the match whose dialog was opened last; the dialog button reads this field
	   * at click time.
	   */
	  String VideoMelhoresMomentos = "";
	  
	  public TabGrupos(String grupo) {
	    Grupo = grupo;
	  }
	  
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Inflate the layout for this fragment
	    if (container == null) {
	      // Without a parent container no view is created or returned.
	      return null;
	    }
	    else{
	    try {
	    	root = inflater.inflate(R.layout.jogos, container, false);
	    } catch (Exception ex) {
	    }    
	    // If inflation threw, the exception is dropped and root keeps whatever value it had
	    // before.
	    return root;
	    }
	  }

	  public void onResume() {
		  // Both loaders run before super.onResume and on every resume, so the lists are rebuilt
		  // from the database each time the tab comes back.
		  CarregarGrupo(Grupo);
		  CarregarJogosGrupo(Grupo);
	    super.onResume();
	  }	
	  
	  
	  private void CarregarGrupo (String grupo) { 
			try{
		        ListView lv = (ListView) root.findViewById(R.classificacao.list);
		        List<Classificacao> lstClassificacao = new ArrayList<Classificacao>();
		        Resources r = getResources();
		        // Rows come back ranked by PG, then SG, then GP, all descending, so the loop index
		        // below is the displayed position.
		        String sql_string = "Select nome, PG, J, V, E, D, GP, GC, SG, SEQ from time where id_grupo = " +grupo + " order by PG desc, SG desc, GP desc";
		    	Cursor c = MainActivity.banco.rawQuery(sql_string, null);		    	
					c.moveToFirst();
					// i counts from 1 alongside the cursor, giving "1º" for the first row and "4º"
					// for the fourth; a group with no rows skips the loop and gets an empty
					// adapter.
					for (int i = 1; i <= c.getCount(); i++) {
						// getIdentifier returns 0 when no drawable matches the name built by
						// NomeEscudo, leaving that row without an image.
						int resId = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("nome"))), "drawable", "com.ralriro.guiacopadomundo2014");
			    		Classificacao classificacao = new Classificacao();
			    		classificacao.setPos(i +"º");
			    		classificacao.setClube(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("nome"))));
			    		classificacao.setEscudo(resId);
			    		classificacao.setPG(c.getString(c.getColumnIndex("PG")));
			    		classificacao.setJ(c.getString(c.getColumnIndex("J")));
			    		classificacao.setV(c.getString(c.getColumnIndex("V")));
			    		classificacao.setE(c.getString(c.getColumnIndex("E")));
			    		classificacao.setD(c.getString(c.getColumnIndex("D")));
			    		classificacao.setGP(c.getString(c.getColumnIndex("GP")));
			    		classificacao.setGC(c.getString(c.getColumnIndex("GC")));
			    		classificacao.setSG(c.getString(c.getColumnIndex("SG")));
			    		classificacao.setSEQ(c.getString(c.getColumnIndex("SEQ")));
			    		lstClassificacao.add(classificacao);
						c.moveToNext();
					}
					c.close();
			       	ClassificacaoAdapter adapter = new ClassificacaoAdapter(getActivity(), lstClassificacao);
			       	lv.setAdapter(adapter);			      	
			}
			catch(Exception ex)
			{
				Log.e("log_tag", "Erro ao carregar o grupo: " + ex.toString());
			}
		}
	  
		private void CarregarJogosGrupo (String grupo) { 
			try{
				ListView lv = (ListView) root.findViewById(R.jogos.lstJogosGrupo);
		        List<Jogos> lstJogos = new ArrayList<Jogos>();
		        Resources r = getResources();
		        // Inner joins drop any match whose home or visiting team id has no row in time;
		        // the remaining rows come back in match _id order.
		        String sql_string = "Select J._id, T1.nome Time1, T2.nome Time2, J.local, J.horario, J.resultado_casa, J.resultado_visitante, J.resultado_casa_penaltis, J.resultado_visitante_penaltis, J.video  from jogos J inner join time T1 on J.idCasa = T1._id inner join time T2 on J.idVisitante = T2._id where J.grupo_id = " +grupo + " order by J._id";
		    	Cursor c = Principal.banco.rawQuery(sql_string, null);
					c.moveToFirst();
					for (int i = 1; i <= c.getCount(); i++) {
						int resId1 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("Time1"))), "drawable", "com.ralriro.guiacopadomundo2014");
			    		int resId2 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("Time2"))), "drawable", "com.ralriro.guiacopadomundo2014");
			    		String data = c.getString(c.getColumnIndex("horario"));
			    		// horario is read by fixed positions, so a value shaped YYYY-MM-DD
			    		// hh:mm... becomes DD/MM/YYYY here and hhhmm below, e.g. 17:00 turns into
			    		// 17h00; a shorter string throws and stops the whole list.
			    		data = data.substring(8,10) + "/" + data.substring(5,7) + "/" + data.substring(0,4);
			    		String hora = c.getString(c.getColumnIndex("horario")).substring(11,16);
			    		hora = hora.replace(":", "h"); 
			    		
			    		Jogos jogos = new Jogos();
			    		jogos.setCodJogo(c.getInt(c.getColumnIndex("_id")));
			    		jogos.setRodada("");
			    		jogos.setTime1(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("Time1"))));
			    		jogos.setTime2(new Funcoes().TraduzirNome(c.getString(c.getColumnIndex("Time2"))));
			    		jogos.setimgTime1(resId1);
			    		jogos.setimgTime2(resId2);
			    		jogos.setGolTime1(c.getString(c.getColumnIndex("resultado_casa")));
			    		jogos.setGolTime2(c.getString(c.getColumnIndex("resultado_visitante")));
			    		jogos.setData(data);
			    		jogos.setHora(hora);
			    		jogos.setEstadio(c.getString(c.getColumnIndex("local")));
			    		jogos.setVideo(c.getString(c.getColumnIndex("video")));
			    		lstJogos.add(jogos);
						c.moveToNext();
					}
					c.close();
			       	JogosAdapter adapter = new JogosAdapter(getActivity(), lstJogos);
			       	lv.setAdapter(adapter);
					// The tapped row's Jogos object is read back from the adapter, so the dialog
					// shows exactly what the list row was built from.
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapter,
								View arg1, int position, long arg3) {
							
							Jogos cadastro = (Jogos) adapter.getAdapter().getItem(position);
							
							// A new dialog is built on each tap; its views are looked up inside
							// the dialog, not in root.
							Dialog dialog = new Dialog(getActivity());
							dialog.setContentView(R.layout.dialog_jogo);
							dialog.setTitle("Detalhes do jogo");
							ImageView image = (ImageView) dialog.findViewById(R.jogos.imgTime1);
							image.setImageResource(cadastro.getimgTime1());
							image = (ImageView) dialog.findViewById(R.jogos.imgTime2);
							image.setImageResource(cadastro.getimgTime2());
							TextView txtTime1 = (TextView) dialog.findViewById(R.jogos.txtTime1);
							txtTime1.setText(cadastro.getTime1());
							TextView txtTime2 = (TextView) dialog.findViewById(R.jogos.txtTime2);
							txtTime2.setText(cadastro.getTime2());
							TextView txtGolTime1 = (TextView) dialog.findViewById(R.jogos.txtGolsTime1);
							txtGolTime1.setText(cadastro.getGolTime1());
							TextView txtGolTime2 = (TextView) dialog.findViewById(R.jogos.txtGolsTime2);
							txtGolTime2.setText(cadastro.getGolTime2());
							
							// Re-parses the DD/MM/YYYY text built above to find the weekday;
							// DAY_OF_WEEK gives 1 for Sunday up to 7 for Saturday, and diadasemana
							// stays 0 if parsing fails.
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"); 
							int diadasemana = 0;
							
							try {
							    Date dia = sdf.parse(cadastro.getData());
							    GregorianCalendar gc = new GregorianCalendar();
							    gc.setTime(dia);
							    diadasemana = gc.get(GregorianCalendar.DAY_OF_WEEK);
							} catch (ParseException e) {}
						
							
							TextView txtData = (TextView) dialog.findViewById(R.jogos.txtData);
							// The line shows the weekday text from pesquisarDiaSemana, then date,
							// time and stadium, joined by " - ".
							txtData.setText(new Funcoes().pesquisarDiaSemana(diadasemana) + " - " +cadastro.getData() + " - " + cadastro.getHora() + " - " + cadastro.getEstadio());
							LinearLayout llGols = (LinearLayout) dialog.findViewById(R.id.LinearLayout07);
							ListView lv = (ListView) dialog.findViewById(R.est_jogo.lstGols);
					        List<GolsJogo> lstGols = new ArrayList<GolsJogo>();
					        Resources r = getResources();
					        // Goals are queried on each tap for the tapped match's _id; they are
					        // not stored with the match list.
					        String sql_string = "Select nome_time, jogador, minuto, tempo, tipo FROM gols WHERE id_jogo = " +cadastro.getCodJogo();
					    	Cursor c = Principal.banco.rawQuery(sql_string, null);
								c.moveToFirst();
								// With no goal rows the goals block is hidden, although the empty
								// adapter below is still set.
								if (c.getCount() == 0) {
									llGols.setVisibility(View.GONE);
								}
								for (int i = 1; i <= c.getCount(); i++) {
									int resId1 = r.getIdentifier(new Funcoes().NomeEscudo(c.getString(c.getColumnIndex("nome_time"))), "drawable", "com.ralriro.guiacopadomundo2014");
						    		GolsJogo gols_jogo = new GolsJogo();
						    		gols_jogo.setimgTime(resId1);
						    		gols_jogo.setMin(c.getString(c.getColumnIndex("minuto")));
						    		gols_jogo.setTempo(c.getString(c.getColumnIndex("tempo")));
						    		gols_jogo.setJogador(c.getString(c.getColumnIndex("jogador")));
						    		gols_jogo.setForma(c.getString(c.getColumnIndex("tipo")));
						    		lstGols.add(gols_jogo);
						    		c.moveToNext();
								}
								c.close();
						       	GolsJogoAdapter adapter2 = new GolsJogoAdapter(getActivity(), lstGols);
						       	lv.setAdapter(adapter2);
						       	// Kept in the field instead of a local so the button listener can
						       	// read it; a later dialog overwrites it.
						       	VideoMelhoresMomentos = cadastro.getVideo();
						       	
						       	LinearLayout btnMelhoresMomentos = (LinearLayout) dialog.findViewById(R.est_jogo.btnMelhoresMomentos);
						       	btnMelhoresMomentos.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {			
										// An empty video string shows a toast instead; any other
										// value is parsed as a URI and handed to ACTION_VIEW.
										if(VideoMelhoresMomentos.equals(""))
										{
											Toast.makeText(getActivity(), "Vídeo ainda não disponível, aguarde...", Toast.LENGTH_LONG).show();
										}
										else{
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VideoMelhoresMomentos)));
										}
									}
								});
						       	dialog.show();	
							
						}
					});
			}
			catch(Exception ex)
			{
				// Any failure while building the match list, such as a short horario or a closed
				// database, stops the loader here and is only logged.
				Log.e("log_tag", "Erro ao carregar o grupo: " + ex.toString());
			}
		}
		
	}
