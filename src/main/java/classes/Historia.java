/*
 * Plain bean for one entry shown by HistoriaAdapter: four placing names, a Placar text, a Sede
 * text and an integer Ano. Each getter and setter stores and returns its value unchanged.
 */
package classes;

public class Historia {
	/**
	 * HistoriaAdapter shows Ano through Integer.toString, so it appears as plain decimal text.
	 */
	private int Ano;
	private String Campeao;
	private String Vice;
	private String Terceiro;
	private String Quarto;
	private String Placar;
	private String Sede;
	/**
	 * HistoriaAdapter passes these four ints straight to ImageView.setImageResource, so they must
	 * hold drawable resource ids.
	 */
	private int    imgCampeao;
	private int    imgVice;
	private int    imgTerceiro;
	private int    imgQuarto;

	public int getAno() {
		return Ano;
	}
	public void setAno(int pAno) {
		this.Ano = pAno;
	}
	public String getCampeao() {
		return Campeao;
	}
	public void setCampeao(String pCampeao) {
		this.Campeao = pCampeao;
	}
	public String getVice() {
		return Vice;
	}
	public void setVice(String pVice) {
		this.Vice = pVice;
	}
	public String getPlacar() {
		return Placar;
	}
	public void setPlacar(String pPlacar) {
		this.Placar = pPlacar;
	}
	public String getSede() {
		return Sede;
	}
	public void setSede(String pSede) {
		this.Sede = pSede;
	}
	public int getimgCampeao() {
		return imgCampeao;
	}
	public void setimgCampeao(int pimgCampeao) {
		this.imgCampeao = pimgCampeao;
	}
	public int getimgVice() {
		return imgVice;
	}
	public void setimgVice(int pimgVice) {
		this.imgVice = pimgVice;
	}
	public String getTerceiro() {
		return Terceiro;
	}
	public void setTerceiro(String pTerceiro) {
		this.Terceiro = pTerceiro;
	}
	public String getQuarto() {
		return Quarto;
	}
	public void setQuarto(String pQuarto) {
		this.Quarto = pQuarto;
	}
	public int getimgTerceiro() {
		return imgTerceiro;
	}
	public void setimgTerceiro(int pimgTerceiro) {
		this.imgTerceiro = pimgTerceiro;
	}
	public int getimgQuarto() {
		return imgQuarto;
	}
	public void setimgQuarto(int pimgQuarto) {
		this.imgQuarto = pimgQuarto;
	}

}
