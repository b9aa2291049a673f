package classes;

/**
 * One top-scorer row: position, club with its crest id, player, and the player's goal count.
 */
public class Jogos_Gols {
	private int    Posicao;
	private String Clube;
	private int    imgClube;
	private String Jogador;
	private int    Gols;

	public int getPosicao() {
		return Posicao;
	}
	public void setPosicao(int posicao) {
		this.Posicao = posicao;
	}
	public void setClube(String clube) {
		this.Clube = clube;
	}
	public int getimgClube() {
		return imgClube;
	}
	public void setimgClube(int pimgClube) {
		this.imgClube = pimgClube;
	}
	public String getJogador() {
		return Jogador;
	}
	public void setJogador(String jogador) {
		this.Jogador = jogador;
	}
	public int getGols() {
		return Gols;
	}
	public void setGols(int gols) {
		this.Gols = gols;
	}

}
