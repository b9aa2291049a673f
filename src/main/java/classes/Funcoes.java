/*
 * Holds app-wide static state and helper methods that read it: a database handle, a language code
 * and a server address. NomeEscudo turns a display name into a lowercase key with no accents or
 * spaces. TraduzirNome and pesquisarDiaSemana give English text unless lingua is "pt".
 * ExecutarJson fetches and parses a JSON array over HTTP, and AtualizarClassificacaoGeral rebuilds
 * per-team standings in the time table from finished rows of jogos. lingua must be set before the
 * language methods run, and banco must be open before the standings rebuild, since both are used
 * without a null check.
 */
package classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

public class Funcoes {
	/**
	 * Database handle shared by every caller; AtualizarClassificacaoGeral queries and updates
	 * through it but never opens or closes it.
	 */
	public static SQLiteDatabase banco;
	/**
	 * Language code; only the exact value "pt" selects Portuguese text, and any other non-null
	 * value selects English.
	 */
	public static String lingua;
	public static Boolean atualizacaoManual;
	public static Boolean Cadastrando;
	public static Context ActivityAtual;
	/** Address of the data server's dados.php, up to the select that each query appends. */
	public static String servidor = "http://servidor.example/guiabrasileirao/dados.php?select=";
	
	/**
	 * Lowercasing comes first so the replacements below, which list only lowercase accented
	 * letters, also cover capitals. Example: "Coréia do Sul" becomes "coréia do sul", then "coreia
	 * do sul", then "coreiadosul". Accented letters not listed, such as "à" or "ü", pass through
	 * unchanged. A null argument throws.
	 */
	public String NomeEscudo(String img){
		String iNomeEscudo;
		
		iNomeEscudo = img.toLowerCase();
		iNomeEscudo = iNomeEscudo.replace("-", "");
		iNomeEscudo = iNomeEscudo.replace("ã", "a");
		iNomeEscudo = iNomeEscudo.replace("á", "a");
		iNomeEscudo = iNomeEscudo.replace("é", "e");
		iNomeEscudo = iNomeEscudo.replace("ê", "e");
		iNomeEscudo = iNomeEscudo.replace("í", "i");
		iNomeEscudo = iNomeEscudo.replace("ó", "o");
		iNomeEscudo = iNomeEscudo.replace("ô", "o");
		iNomeEscudo = iNomeEscudo.replace("õ", "o");
		iNomeEscudo = iNomeEscudo.replace("ú", "u");
		iNomeEscudo = iNomeEscudo.replace("ç", "c");
		iNomeEscudo = iNomeEscudo.replace(" ", "");
		
		return iNomeEscudo;
	}
	
	/**
	 * Matches are exact and case-sensitive. A name not in the chain, or any name when lingua is
	 * "pt", comes back unchanged. Several entries map a name to the same spelling, so the result
	 * equals the input either way.
	 */
	public String TraduzirNome(String nome){
		String strNome = nome;
		
		if (!lingua.equals("pt")){
			if (strNome.equals("Brasil")){
				strNome = "Brazil";
			}else if (strNome.equals("Croácia")){
				strNome = "Croatia"; 
			}else if (strNome.equals("México")){
				strNome = "Mexico";
			}else if (strNome.equals("Camarões")){
				strNome = "Camaroon";
			}else if (strNome.equals("Espanha")){
				strNome = "Spain";
			}else if (strNome.equals("Holanda")){
				strNome = "Netherlands";
			}else if (strNome.equals("Chile")){
				strNome = "Chile";
			}else if (strNome.equals("Austrália")){
				strNome = "Australia";
			}else if (strNome.equals("Colombia")){
				strNome = "Colombia";
			}else if (strNome.equals("Grécia")){
				strNome = "Greece";
			}else if (strNome.equals("Costa do Marfim")){
				strNome = "Ivory Coast";
			}else if (strNome.equals("Japão")){
				strNome = "Japan";
			}else if (strNome.equals("Uruguai")){
				strNome = "Uruguay";
			}else if (strNome.equals("Costa Rica")){
				strNome = "Costa Rica";
			}else if (strNome.equals("Inglaterra")){
				strNome = "England";
			}else if (strNome.equals("Itália")){
				strNome = "Italy";
			}else if (strNome.equals("Suíça")){
				strNome = "Switzerland";
			}else if (strNome.equals("Equador")){
				strNome = "Ecuador";
			}else if (strNome.equals("França")){
				strNome = "France";
			}else if (strNome.equals("Honduras")){
				strNome = "Honduras";
			}else if (strNome.equals("Argentina")){
				strNome = "Argentina";
			}else if (strNome.equals("Bósnia")){
				strNome = "Bosnia";
			}else if (strNome.equals("Irã")){
				strNome = "Iran";
			}else if (strNome.equals("Nigéria")){
				strNome = "Nigeria";
			}else if (strNome.equals("Alemanha")){
				strNome = "Germany";
			}else if (strNome.equals("Portugal")){
				strNome = "Portugal";
			}else if (strNome.equals("Gana")){
				strNome = "Ghana";
			}else if (strNome.equals("Estados Unidos")){
				strNome = "United States";
			}else if (strNome.equals("Bélgica")){
				strNome = "Belgium";
			}else if (strNome.equals("Argélia")){
				strNome = "Algeria";
			}else if (strNome.equals("Rússia")){
				strNome = "Russia";
			}else if (strNome.equals("Coréia do Sul")){
				strNome = "South Korea";
			}else if (strNome.equals("África do Sul")){
				strNome = "South Africa";
			}else if (strNome.equals("Turquia")){
				strNome = "Turkey";
			}
			
		}
		return strNome;
	}
	
	/**
	 * Uses 1 for Sunday through 7 for Saturday, the same numbering as java.util.Calendar's
	 * DAY_OF_WEEK. Any other value returns the empty string in both languages.
	 */
	public String pesquisarDiaSemana(int diaSemana){
		String sDiaSemana = "";
		
		if (lingua.equals("pt")){
			switch (diaSemana){
				case 1:
					sDiaSemana = "Dom"; 
					break;
				case 2:
					sDiaSemana = "Seg"; 
					break;
				case 3:
					sDiaSemana = "Ter"; 
					break;
				case 4:
					sDiaSemana = "Qua"; 
					break;
				case 5:
					sDiaSemana = "Qui"; 
					break;
				case 6:
					sDiaSemana = "Sex"; 
					break;
				case 7:
					sDiaSemana = "Sáb"; 
					break;									
			}
		}else{
			switch (diaSemana){
				case 1:
					sDiaSemana = "Sun"; 
					break;
				case 2:
					sDiaSemana = "Mon"; 
					break;
				case 3:
					sDiaSemana = "Tue"; 
					break;
				case 4:
					sDiaSemana = "Wed"; 
					break;
				case 5:
					sDiaSemana = "Thu"; 
					break;
				case 6:
					sDiaSemana = "Fri"; 
					break;
				case 7:
					sDiaSemana = "Sat"; 
					break;									
			}			
			
		}
		return sDiaSemana;
	}
	
	/**
	 * POSTs to the address given in url with no body and blocks until the whole response is read.
	 * It returns null if the request or read fails, which is logged, and also if the body is not a
	 * JSON array, which is not logged.
	 */
	public JSONArray ExecutarJson(String url){
		String result = null;
    	
        InputStream inpStrin = null;
        String line = null;
        JSONArray jArray = null;
        
        // A new client is made on each call, and the finally block shuts its connection manager
        // down, so the client is not reused after the method returns.
        HttpClient httpcliente = new DefaultHttpClient();
        try
        {
            HttpPost httppost = new HttpPost(url);
            HttpResponse response =  httpcliente.execute(httppost);
            HttpEntity entity = response.getEntity();
            inpStrin = entity.getContent();
            // Bytes are decoded as ISO-8859-1 whatever charset the response declares, so each byte
            // becomes exactly one char. The 8 is the reader's buffer size in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inpStrin, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            
            while ((line = reader.readLine()) != null)
            {
                // Every line, the last one included, gets a trailing newline; JSON parsing treats
                // that as whitespace.
                sb.append(line + "\n");
            }
            
            inpStrin.close();
            result = sb.toString();
        }
        catch (Exception e)
        {
            Log.e("log_tag", "Erro ao conectar: " + e.toString());
            return null;
        }
        finally
        {
            // Releases the connection, and the response's stream with it, on every path.
            httpcliente.getConnectionManager().shutdown();
        }
        
        // result is non-null here because the catch above returns. A body that is not a JSON array
        // leaves jArray null.
        try
        {
            jArray = new JSONArray(result);
        }
        catch (Exception e){}
        return jArray;
	}
	
	/**
	 * For each team row, compares the stored J and GP + GC against the count and goal total of its
	 * finished games in jogos. Only when either differs does it recompute the whole row from those
	 * games, so teams already in step are not written.
	 */
	public void AtualizarClassificacaoGeral(){
		String sql;
		Cursor c;
		Cursor cClubes;
		
		// G is the total of goals by both sides in the team's games, which is the value the
		// per-team query's G is compared against.
		sql = "Select _id, nome, J, GP + GC G from time order by id_grupo";
		
		Log.i("atualizando classificação", "iniciando");
		
		//recupera todos os clubes
		cClubes = banco.rawQuery(sql, null);
		cClubes.moveToFirst();
		
		// The loop counts rows while moveToNext at the end of each pass advances the cursor, so
		// pass clube reads row clube - 1.
		for (int clube=1;clube<=cClubes.getCount();clube++){
			Boolean atualizar = false;
			String sequencia = "";
			int J = 0;
			int	V = 0;
			int	E = 0;
			int D = 0;
			int GP = 0;
			int GC = 0;
			
			String Time = cClubes.getString(cClubes.getColumnIndex("nome"));
			String CodTime = Integer.toString(cClubes.getInt(cClubes.getColumnIndex("_id")));
			
			//recupera todos os jogos finalizados do respectivo clube
			sql = "Select sum(resultado_casa) + sum(resultado_visitante) G, count(_id) J from jogos where (idCasa = '" + CodTime + "' or idVisitante = '" + CodTime + "') and " +
					"resultado_casa is not null and resultado_visitante is not null ";
			c = banco.rawQuery(sql, null);
			c.moveToFirst();
			if (c.getCount() > 0){
				
				if (c.getInt(c.getColumnIndex("G")) != cClubes.getInt(cClubes.getColumnIndex("G"))){
					atualizar = true;//se tem gols diferente do total de gols há de se atualizar a classificação do time
				}
				
				if (c.getInt(c.getColumnIndex("J")) != cClubes.getInt(cClubes.getColumnIndex("J"))){
					atualizar = true;//se tem jogos diferente do total jogos no grupo há de se atualizar a classificação do time
				}
				
			}
			c.close();
			
			if (atualizar){
				
				Log.i("atualizando classificação", Time);
				// Unlike the check query above, this one also keeps only rows with grupo_id <= 8.
				// No ORDER BY is given, so the order of letters in sequencia follows whatever
				// order SQLite returns.
				sql = "Select idCasa, resultado_casa, resultado_visitante from jogos where (idCasa = " + CodTime + " or idVisitante = " + CodTime + 
						") and resultado_casa is not null and resultado_visitante is not null and grupo_id <= 8 ";
				c = banco.rawQuery(sql, null);
				c.moveToFirst();
				
				for (int jogo = 1;jogo <= c.getCount();jogo++){
					// The home side is found by comparing idCasa to this team's id as text; every
					// other row is treated as an away game.
					if (CodTime.equals(Integer.toString(c.getInt(c.getColumnIndex("idCasa"))))){
						GP+=c.getInt(c.getColumnIndex("resultado_casa"));
						GC+=c.getInt(c.getColumnIndex("resultado_visitante"));
						
						if (c.getInt(c.getColumnIndex("resultado_casa")) == c.getInt(c.getColumnIndex("resultado_visitante"))){
							E+=1;
							sequencia += "E-";
						}else if (c.getInt(c.getColumnIndex("resultado_casa")) > c.getInt(c.getColumnIndex("resultado_visitante"))){
							V+=1;
							sequencia += "V-";
						}else{
							D+=1;
							sequencia += "D-";							
						}
					}else{
						GP+=c.getInt(c.getColumnIndex("resultado_visitante"));
						GC+=c.getInt(c.getColumnIndex("resultado_casa"));
						
						if (c.getInt(c.getColumnIndex("resultado_casa")) == c.getInt(c.getColumnIndex("resultado_visitante"))){
							E+=1;
							sequencia += "E-";
						}else if (c.getInt(c.getColumnIndex("resultado_visitante")) > c.getInt(c.getColumnIndex("resultado_casa"))){
							V+=1;
							sequencia += "V-";
						}else{
							D+=1;
							sequencia += "D-";							
						}						
					}
					J++;
					c.moveToNext();
				}
				c.close();
				
				// Worked example: a home win 2-1, an away draw 0-0 and an away loss with home 3,
				// away 1. That gives GP = 2 + 0 + 1 = 3, GC = 1 + 0 + 3 = 4, V = E = D = 1, PG = 3
				// * 1 + 1 = 4 and SG = -1. SEQ is "V-E-D-" when the rows come in that order.
				int PG = (V * 3) + E;
				int SG = GP - GC;
				
				// All nine columns are overwritten from the values counted above; SEQ keeps the
				// trailing "-" of its last entry.
				sql = "Update time set PG = " + PG + ", J = " + J + ", V = " + V + ", E = " + E + ", D = " + D + ", GP = " + GP + ", GC = " + GC + ", SG = " + SG + ", SEQ = '" + sequencia + "' where _id = '" + CodTime + "'";
				Log.i("sql", sql);
				banco.execSQL(sql);
			}
			
			// Runs whether or not the team was updated, which keeps the cursor in step with clube.
			cClubes.moveToNext();
		}
		
		cClubes.close();
		
		Log.i("atualizando classificação", "finalizando");
		
	}
	
	
}
