/*
 * A plain bean for one standings row: each field is set and read only through its own accessor,
 * with no checks or defaults, so null or any text passes straight through. Every figure except
 * Escudo is held as a String, so the code that fills the row decides its format. A signed value
 * such as a negative goal difference simply stays text.
 */
package classes;

/**
 * One row of a group's standings: position, club with its crest id, and the table figures as text.
 */
public class Classificacao {
	/**
	 * Each String field starts null and stays null until its setter runs; no getter supplies a
	 * default.
	 */
	private String Pos;
	private String Clube;
	/**
	 * The one int field, so getEscudo returns 0 until setEscudo is called.
	 */
	private int    Escudo;
	private String PG;
	private String J;
	private String V;
	private String E;
	private String D;
	private String GP;
	private String GC;
	private String SG;
	private String SEQ;

	public String getPos() {
		return Pos;
	}
	public void setPos(String pos) {
		this.Pos = pos;
	}
	public void setClube(String clube) {
		this.Clube = clube;
	}
	public int getEscudo() {
		return Escudo;
	}
	public void setEscudo(int escudo) {
		this.Escudo = escudo;
	}
	public String getPG() {
		return PG;
	}
	public void setPG(String pG) {
		this.PG = pG;
	}
	public String getJ() {
		return J;
	}
	public void setJ(String j) {
		this.J = j;
	}
	public String getV() {
		return V;
	}
	public void setV(String v) {
		this.V = v;
	}
	public String getE() {
		return E;
	}
	public void setE(String e) {
		this.E = e;
	}
	public String getD() {
		return D;
	}
	public void setD(String d) {
		this.D = d;
	}
	public String getGP() {
		return GP;
	}
	public void setGP(String gP) {
		this.GP = gP;
	}
	public String getGC() {
		return GC;
	}
	public void setGC(String gC) {
		this.GC = gC;
	}
	public String getSG() {
		return SG;
	}
	public void setSG(String sG) {
		this.SG = sG;
	}
	public void setSEQ(String sEQ) {
		this.SEQ = sEQ;
	}

}
