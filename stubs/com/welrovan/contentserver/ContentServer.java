// Stand-in for the product's content server (Indian Launcher's online themes, wallpapers and sticker
// packs): lists and serves the files of the sub-folders of a local folder
// (stubs/content: Themes, Wallpapers, Thumb, Stickers, StickerThumbs), in the protocol that
// com.welrovan.online.AppsWebService speaks:
//   GET /list?folder=X&token=T  -> the file names of folder X, one a line (text/plain, UTF-8)
//   GET /files/X/name           -> the bytes of that file
// The token is taken and not checked. Run alone:
//   java -cp app/target/classes com.welrovan.contentserver.ContentServer [port] [folder]
package com.welrovan.contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

	private final File root;
	private final HttpServer server;

	// port 0 takes a free port; see getPort()
	public ContentServer(int port, File root) throws IOException {
		this.root = root.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/list", this::list);
		server.createContext("/files/", this::file);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void list(HttpExchange exchange) throws IOException {
		String folder = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("folder="))
					folder = URLDecoder.decode(pair.substring(7), "UTF-8");
			}
		}
		File dir = folder == null ? null : inside(folder);
		if (dir == null || !dir.isDirectory()) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		StringBuilder names = new StringBuilder();
		File[] files = dir.listFiles();
		Arrays.sort(files);
		for (File f : files) {
			if (f.isFile())
				names.append(f.getName()).append('\n');
		}
		send(exchange, 200, "text/plain; charset=utf-8", names.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void file(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/files/".length());
		File f = inside(path);
		if (f == null || !f.isFile()) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		String name = f.getName();
		String type = name.endsWith(".png") ? "image/png"
				: name.endsWith(".jpg") ? "image/jpeg"
				: name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
		send(exchange, 200, type, Files.readAllBytes(f.toPath()));
	}

	// the file at a path under the root folder, or null when the path leads out of it
	private File inside(String path) throws IOException {
		File f = new File(root, path).getCanonicalFile();
		return f.toPath().startsWith(root.toPath()) && !f.equals(root) ? f : null;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		File folder = new File(args.length > 1 ? args[1] : "stubs/content");
		ContentServer server = new ContentServer(port, folder);
		server.start();
		System.out.println("Content server on http://127.0.0.1:" + server.getPort() + "/ serving " + folder.getCanonicalPath());
	}
}
