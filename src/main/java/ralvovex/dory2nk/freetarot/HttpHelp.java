package ralvovex.dory2nk.freetarot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches one page on the calling thread and hands it to a screen's handler as a Message whose
 * data holds the page under "re", or "" when the fetch fails.
 */
public class HttpHelp {
	private Handler handler;

	public void setHandle(Handler handler) {
		this.handler = handler;
	}

	public void doInBackground(String url) {
		String page = "";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
				page = scanner.hasNext() ? scanner.next() : "";
				scanner.close();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("re", page);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
