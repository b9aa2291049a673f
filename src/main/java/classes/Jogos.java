/*
 * Plain bean for one match: a numeric CodJogo, a Rodada, two team names each with an integer image
 * field, Gol_Time1 and Gol_Time2 kept as strings, and text fields Data, Hora, Estadio, Publico,
 * Renda and Video. Every getter and setter stores and returns its value unchanged, with no parsing
 * or checks.
 */
package classes;

public class Jogos {
	private int    CodJogo;
	private String  Rodada;
	private String  Time1;
	private String  Time2;
	private int     imgTime1;
	private int     imgTime2;
	/**
	 * These are Strings, not ints, so any text, null or the empty string can be stored; a caller
	 * doing arithmetic must parse them first.
	 */
	private String  Gol_Time1;
	private String  Gol_Time2;
	private String  Data;
	private String  Hora;
	private String  Estadio;
	private String  Publico;
	private String  Renda;
	private String  Video;


	public int getCodJogo() {
		return CodJogo;
	}
	public void setCodJogo(int codJogo) {
		this.CodJogo = codJogo;
	}
	public String getRodada() {
		return Rodada;
	}
	public void setRodada(String rodada) {
		this.Rodada = rodada;
	}
	public String getTime1() {
		return Time1;
	}
	public void setTime1(String time1) {
		this.Time1 = time1;
	}
	public String getTime2() {
		return Time2;
	}
	public void setTime2(String time2) {
		this.Time2 = time2;
	}
	public int getimgTime1() {
		return imgTime1;
	}
	public void setimgTime1(int pimgTime1) {
		this.imgTime1 = pimgTime1;
	}
	public int getimgTime2() {
		return imgTime2;
	}
	public void setimgTime2(int pimgTime2) {
		this.imgTime2 = pimgTime2;
	}
	/**
	 * The accessor names drop the underscore of Gol_Time1 and Gol_Time2.
	 */
	public String getGolTime1() {
		return Gol_Time1;
	}
	public void setGolTime1(String golTime1) {
		this.Gol_Time1 = golTime1;
	}
	public String getGolTime2() {
		return Gol_Time2;
	}
	public void setGolTime2(String golTime2) {
		this.Gol_Time2 = golTime2;
	}
	public String getData() {
		return Data;
	}
	public void setData(String data) {
		this.Data = data;
	}
	public String getHora() {
		return Hora;
	}
	public void setHora(String hora) {
		this.Hora = hora;
	}
	public String getEstadio() {
		return Estadio;
	}
	public void setEstadio(String estadio) {
		this.Estadio = estadio;
	}
	public String getPublico() {
		return Publico;
	}
	public void setPublico(String publico) {
		this.Publico = publico;
	}
	public String getRenda() {
		return Renda;
	}
	public void setRenda(String renda) {
		this.Renda = renda;
	}
	public String getVideo() {
		return Video;
	}
	public void setVideo(String video) {
		this.Video = video;
	}

}
