package ralvovex.dory2nk.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * Opens the app's database, which is built on first open from the SQL script in assets. The
 * readers query it through mdb.
 */
public class DatabaseAccess extends SQLiteOpenHelper {
	private static final String DB_NAME = "freetarot.db";
	private static final String DB_SCRIPT = "freetarot.sql";
	private Context mContext;
	protected SQLiteDatabase mdb;

	public DatabaseAccess(Context context) {
		super(context, DB_NAME, null, 1);
		mContext = context;
		mdb = getWritableDatabase();
	}

	/**
	 * Runs the script's statements in order. Each statement ends with a ";" at the end of a line.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Scanner scanner = new Scanner(mContext.getAssets().open(DB_SCRIPT), "UTF-8").useDelimiter("\\A");
			String script = scanner.next();
			scanner.close();
			for (String sql : script.split(";\\s*\\n")) {
				if (sql.trim().length() > 0) {
					db.execSQL(sql);
				}
			}
		} catch (IOException e) {
			// Thrown, so the database is not left created and empty.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The first column of the first row the query gives, or "" when it gives none.
	 */
	protected String readFirst(String sql, String arg) {
		String contents = "";
		Cursor c = mdb.rawQuery(sql, new String[] { arg });
		if (c.moveToFirst()) {
			contents = c.getString(0);
		}
		c.close();
		return contents;
	}
}
