package classes;

/**
 * One goal of a match: the scoring team's crest id, the minute, the half, the scorer and how it was
 * scored.
 */
public class GolsJogo {
	private int    imgTime;
	private String Min;
	private String Tempo;
	private String Jogador;
	private String Forma;

	public int getimgTime() {
		return imgTime;
	}
	public void setimgTime(int pimgTime) {
		this.imgTime = pimgTime;
	}
	public String getMin() {
		return Min;
	}
	public void setMin(String min) {
		this.Min = min;
	}
	public String getTempo() {
		return Tempo;
	}
	public void setTempo(String tempo) {
		this.Tempo = tempo;
	}
	public String getJogador() {
		return Jogador;
	}
	public void setJogador(String jogador) {
		this.Jogador = jogador;
	}
	public String getForma() {
		return Forma;
	}
	public void setForma(String forma) {
		this.Forma = forma;
	}

}
