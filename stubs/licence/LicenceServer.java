// Stand-in for the licence service, which is not rebuilt: it always refuses.
package licence;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the licence service behind Config.URL_CUSTOMER and Config.URL_ACTIVATE, which is
 * not rebuilt. It listens on this machine as the HTTP proxy of the app (start the app's JVM with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT) and always refuses: a post that names its
 * date is answered "expired" with no licence window, one without it "datenotfound", in the JSON
 * form that DBInsert and DBActivate read. Every form it takes is kept in {@link #received}, with
 * the address it was posted to under "url".
 */
public class LicenceServer {

	public final BlockingQueue<Map<String, String>> received = new LinkedBlockingQueue<Map<String, String>>();

	private final HttpServer server;

	public LicenceServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/app/setup.php", this::answer);
		server.createContext("/app/activate.php", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
						URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		form.put("url", exchange.getRequestURI().toString());
		received.add(form);
		String status = form.containsKey("DATE") ? "expired" : "datenotfound";
		byte[] answer = ("{\"found\":[{\"a\":\"" + status + "\",\"id\":\"\",\"ac\":\"\"}]}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		LicenceServer server = new LicenceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Licence stand-in refusing on 127.0.0.1:" + server.getPort());
	}
}
