package ralvovex.dory2nk.models;

import android.content.Context;

/**
 * Reads the daily tarot card meanings and the daily hexagrams.
 */
public class DailyOb extends DatabaseAccess {

	public DailyOb(Context context) {
		super(context);
	}

	/**
	 * Card 0 is The Fool, 1 to 21 the rest of the Major Arcana, and 22 to 77 the suits of Wands,
	 * Cups, Swords and Pentacles, each from Ace to King.
	 */
	public String GetTarotMean(int id) {
		return readFirst("select contents from tarot where id=?", String.valueOf(id));
	}

	/**
	 * Hexagrams are numbered 1 to 64 in their traditional order.
	 */
	public String GetHexaName(int id) {
		return readFirst("select name from hexa where id=?", String.valueOf(id));
	}

	public String GetHexaMean(int id) {
		return readFirst("select contents from hexa where id=?", String.valueOf(id));
	}
}
