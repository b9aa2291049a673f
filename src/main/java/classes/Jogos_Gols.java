package classes;

/**
 * One top-scorer row: position, club with its crest id, player, and in Minuto the goal count.
 */
public class Jogos_Gols {
	private int    Posicao;
	private String Clube;
	private int    imgClube;
	private String Jogador;
	private int    Minuto;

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
	public void setImgClube(int pimgClube) {
		this.imgClube = pimgClube;
	}
	public String getJogador() {
		return Jogador;
	}
	public void setJogador(String jogador) {
		this.Jogador = jogador;
	}
	public int getMinuto() {
		return Minuto;
	}
	public void setMinuto(int minuto) {
		this.Minuto = minuto;
	}

}
