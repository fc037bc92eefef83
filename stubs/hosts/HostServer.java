package hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image hosts (imagehost.example, uimanual.example) and the apps host
 * (apps.example): a plain static file server on 127.0.0.1:80 over the folder root, by default
 * stubs/hosts/www. The hosts file stubs/hosts/hosts, given to the JVM with
 * -Djdk.net.hosts.file, points those names at it.
 */
public final class HostServer implements HttpHandler {
	public static File root = new File("stubs/hosts/www");
	private static HttpServer server;

	/** Serves the folder, once per process. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", new HostServer());
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath());
		if (file.isFile()) {
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}
}
