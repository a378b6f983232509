/*
 * Holds a log tag, a folder name and public static int fields starting at -1, which any code in
 * the process can read and reassign.
 */
package ralvovex.dory2nk.freetarot;

public class ConfigUtil {

	
	public static final String TAG = "APL";
	public static int Hexa_Yesterday = -1;
	public static int Hexa_Today = -1;
    public static int Hexa_Tomorrow = -1;
    public static int Tarot_Yesterday = -1;
    public static int Tarot_Today = -1;
    public static int Tarot_Tomorrow = -1;
    public static String SAVE_FOLDER = "AGPFile";
    public static int TarotLove = -1;
    public static int TarotLoveContent = -1;
	
}
