/*
 * Stand-in for the horoscope sites the app reads (www.horoscope.com and love.horoscope.com), which
 * this machine can't reach. It runs on its own as the app's HTTP proxy:
 *
 *   java stubs/server/horoscope/HoroscopeServer.java 8080
 *
 * with the app's JVM started with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080, so each
 * request arrives with its whole URL. Every page is computed from the request: the sign or number,
 * the period and its date. An unknown page, sign or number gets 404.
 */
package horoscope;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HoroscopeServer {
	private static final String[] SIGNS = { "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
			"Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces" };
	private static final String[] TRAITS = { "courage", "patience", "curiosity", "intuition", "warmth",
			"precision", "sense of balance", "determination", "optimism", "discipline", "originality",
			"compassion" };
	private static final String[] AREAS = { "work", "money", "friendships", "home life", "health", "studies",
			"creative plans" };
	private static final String[] TONES = { "favourable", "demanding", "quiet", "lively", "surprising" };
	private static final String[] TONE_ADVICE = { "Your %s opens doors, so ask for what you want.",
			"Rely on your %s and take one task at a time.", "Use the calm to let your %s recharge.",
			"Your %s puts you at the centre of things; enjoy it.", "Keep your %s ready for a change of plan." };
	private static final String[] LOVE = { "romance is in the air, so say what you feel",
			"an old flame may get in touch; decide calmly what you want",
			"honest words bring you and your partner closer", "give your partner, and yourself, some space",
			"a light flirtation could turn into something serious", "shared plans make your bond stronger",
			"jealousy is not worth it; trust is" };
	private static final int[] NUMBERS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 22 };
	private static final String[] NUMBER_THEMES = { "new beginnings and independence",
			"cooperation and patience", "self-expression and joy", "hard work and solid foundations",
			"change and freedom", "responsibility and care for others", "reflection and inner wisdom",
			"ambition and material success", "completion and generosity", "intuition and inspiration",
			"building something that lasts" };
	private static final String[] NUMBER_ADVICE = { "Act on it early.", "Share it with someone you trust.",
			"Write down what you notice.", "Do not rush it.", "Let it guide one decision." };

	private static final Pattern HOROSCOPE = Pattern.compile(
			"/us/horoscopes/(general|love|numerology)/horoscope-\\1-(daily-(?:yesterday|today|tomorrow)|weekly|monthly)(-single)?\\.aspx");
	private static final Pattern LOVE_PAGE = Pattern.compile("/love/daily-love-horoscope-([a-z]+)\\.html");
	private static final Pattern SIGN = Pattern.compile("sign=(\\d+)");
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Horoscope stand-in listening on port " + args[0]);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", HoroscopeServer::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		String page = page(host, uri.getPath(), uri.getQuery(), LocalDate.now());
		byte[] body = (page != null ? page : "Not found").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The page for a request made on the given day, or null when there is none. */
	static String page(String host, String path, String query, LocalDate today) {
		if ("love.horoscope.com".equals(host)) {
			Matcher love = LOVE_PAGE.matcher(path);
			int sign = love.matches() ? Arrays.asList(SIGNS).indexOf(capitalise(love.group(1))) : -1;
			if (sign < 0) {
				return null;
			}
			return "<html><body><ul><li class=\"content\" id=\"horoscopeContent_" + sign + "\" style=\"display:block\">"
					+ today.format(DAY) + " - " + loveText(sign, today.toEpochDay()) + "</li></ul></body></html>";
		}
		Matcher m = HOROSCOPE.matcher(path);
		Matcher number = SIGN.matcher(query == null ? "" : query);
		if (!"www.horoscope.com".equals(host) || !m.matches() || !number.matches()
				|| (m.group(3) != null) != (m.group(1).equals("love") && !m.group(2).startsWith("daily"))) {
			return null;
		}
		String period = m.group(2);
		LocalDate day = today.plusDays(period.endsWith("yesterday") ? -1 : period.endsWith("tomorrow") ? 1 : 0);
		String label;
		long seed;
		if (period.equals("weekly")) {
			day = today.with(DayOfWeek.MONDAY);
			label = "Week of " + day.format(DAY);
			seed = day.toEpochDay() / 7;
		} else if (period.equals("monthly")) {
			label = today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
			seed = today.getYear() * 12 + today.getMonthValue();
		} else {
			label = day.format(DAY);
			seed = day.toEpochDay();
		}
		int n = Integer.parseInt(number.group(1));
		if (m.group(1).equals("numerology")) {
			int index = Arrays.stream(NUMBERS).boxed().toList().indexOf(n);
			if (index < 0) {
				return null;
			}
			return "<html><body><div class=\"block-horoscope-numero-text f16 l20\">" + label + " - Number " + n
					+ ": a time of " + NUMBER_THEMES[index] + ". " + NUMBER_ADVICE[(int) ((seed + n) % NUMBER_ADVICE.length)]
					+ "<div class=\"block-horoscope-numero-sponsored-link-container\"></div></div></body></html>";
		}
		if (n < 1 || n > 12) {
			return null;
		}
		String text = m.group(1).equals("love") ? loveText(n - 1, seed) : generalText(n - 1, period, seed);
		return "<html><body><div class=\"main-horoscope\"><p><strong>" + label + "</strong> - " + text
				+ "</p></div></body></html>";
	}

	private static String generalText(int sign, String period, long seed) {
		int tone = (int) ((seed + sign * 3) % TONES.length);
		String span = period.equals("weekly") ? "week" : period.equals("monthly") ? "month" : "day";
		return SIGNS[sign] + ", a " + TONES[tone] + " " + span + " for your "
				+ AREAS[(int) ((seed * 5 + sign) % AREAS.length)] + ". " + String.format(TONE_ADVICE[tone], TRAITS[sign]);
	}

	private static String loveText(int sign, long seed) {
		return SIGNS[sign] + " in love: " + LOVE[(int) ((seed + sign * 2) % LOVE.length)]
				+ ". Your " + TRAITS[sign] + " is what draws people to you.";
	}

	private static String capitalise(String name) {
		return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
