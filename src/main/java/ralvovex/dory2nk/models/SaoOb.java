package ralvovex.dory2nk.models;

import android.content.Context;

/**
 * Reads the yearly horoscopes and the dream dictionary.
 */
public class SaoOb extends DatabaseAccess {

	public SaoOb(Context context) {
		super(context);
	}

	/**
	 * The year ahead for sign 1 (Aries) to 12 (Pisces).
	 */
	public String GetContent(int id) {
		return readFirst("select contents from sao where id=?", String.valueOf(id));
	}

	/**
	 * The dream dictionary's entry for one index letter.
	 */
	public String GetContentGiacmo(String letter) {
		return readFirst("select contents from giacmo where letter=?", letter);
	}
}
