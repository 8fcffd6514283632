// Stand-in for the quotes app's server, which cannot be reached here: an in-process HTTP server on
// 127.0.0.1 that computes each answer of api.php and images/ from the files in stubs/data. It
// answers whatever host is asked, so the app's own URLs reach it through Java's http.proxyHost and
// http.proxyPort, which start() sets for the test or launcher that calls it.
package quotes.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotesServer {

	private static final Path DATA = Paths.get("stubs/data");

	private final HttpServer server;
	private final List<String[]> authors, categories, quotes;

	private QuotesServer() throws IOException {
		authors = read("authors.tsv");
		categories = read("categories.tsv");
		quotes = read("quotes.tsv");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on a free port and points Java's HTTP proxy at it. */
	public static QuotesServer start() throws IOException {
		QuotesServer quotesServer = new QuotesServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(quotesServer.server.getAddress().getPort()));
		return quotesServer;
	}

	public void stop() {
		server.stop(0);
	}

	private static List<String[]> read(String name) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(DATA.resolve(name), StandardCharsets.UTF_8)) {
			rows.add(line.split("\t"));
		}
		return rows;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		try {
			if (path.endsWith("/api.php")) {
				JSONArray rows = answer(params(exchange.getRequestURI().getRawQuery()));
				if (rows != null) {
					body = new JSONObject().put("Quotes", rows).toString().getBytes(StandardCharsets.UTF_8);
				}
			} else if (path.contains("/images/")) {
				Path file = DATA.resolve("images").resolve(path.substring(path.lastIndexOf('/') + 1));
				if (Files.isRegularFile(file)) {
					body = Files.readAllBytes(file);
				}
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] parts = pair.split("=", 2);
				params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	/** The rows that a query asks for, or null for a query that api.php does not know. */
	private JSONArray answer(Map<String, String> params) throws JSONException {
		JSONArray rows = new JSONArray();
		if (params.containsKey("cat_id")) {
			for (String[] quote : quotes) {
				if (quote[1].equals(params.get("cat_id"))) rows.put(quoteRow(quote));
			}
		} else if (params.containsKey("cid")) {
			for (String[] category : categories) {
				rows.put(new JSONObject().put("cid", category[0]).put("category_name", category[1]).put("category_image", category[2]));
			}
		} else if (params.containsKey("aid")) {
			for (String[] quote : quotes) {
				if (quote[2].equals(params.get("aid"))) rows.put(quoteRow(quote));
			}
		} else if (params.containsKey("latest")) {
			List<String[]> newest = new ArrayList<>(quotes);
			newest.sort((a, b) -> Integer.parseInt(b[0]) - Integer.parseInt(a[0]));
			int count = Math.min(Integer.parseInt(params.get("latest")), newest.size());
			for (String[] quote : newest.subList(0, count)) rows.put(quoteRow(quote));
		} else if (params.isEmpty()) {
			for (String[] author : authors) {
				rows.put(new JSONObject().put("author_id", author[0]).put("author_name", author[1]).put("author_image", author[2]));
			}
		} else {
			return null;
		}
		return rows;
	}

	/** A quote with its category's and author's fields. */
	private JSONObject quoteRow(String[] quote) throws JSONException {
		String[] category = find(categories, quote[1]), author = find(authors, quote[2]);
		return new JSONObject().put("id", quote[0]).put("quote", quote[3]).put("cat_id", quote[1]).put("aid", quote[2])
				.put("cid", category[0]).put("category_name", category[1]).put("category_image", category[2])
				.put("author_id", author[0]).put("author_name", author[1]).put("author_image", author[2]);
	}

	private static String[] find(List<String[]> rows, String id) {
		for (String[] row : rows) {
			if (row[0].equals(id)) return row;
		}
		throw new IllegalStateException("stubs/data names a missing id " + id);
	}
}
