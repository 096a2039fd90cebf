package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.common.encrypt.Sign;

/**
 * Stand-in for the maker's cloud config server, which can't be had here. It answers GET
 * /config/ad and /config/cloud in the base SDK's protocol: the request's "encrypt" header must
 * decrypt with the key that the app's id and key give and carry a valid sign, else the reply is
 * code -1 with no data; otherwise the reply is code 0 with the contents of ad.json or cloud.json
 * from its folder, encrypted with that key. Run: ConfigServer PORT APP_ID APP_KEY [FOLDER]; it
 * listens on 127.0.0.1 only.
 */
public class ConfigServer {

    public final HttpServer server;
    public final long appId;
    public final String appKey;
    public final File folder;

    public ConfigServer(int port, long appId, String appKey, File folder) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = Encrypt.generateKey((int) appId, appKey);
        String name = exchange.getRequestURI().getPath().substring("/config/".length());
        File file = new File(folder, name + ".json");
        JsonObject reply = new JsonObject();
        if (!authorised(exchange, key)) {
            reply.addProperty("code", -1);
            reply.addProperty("msg", "unknown app");
        } else if (!file.isFile()) {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no config " + name);
        } else {
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.addProperty("data", Encrypt.encrypt(key, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean authorised(HttpExchange exchange, String key) {
        String encrypted = exchange.getRequestHeaders().getFirst("encrypt");
        if (!String.valueOf(appId).equals(exchange.getRequestHeaders().getFirst("app_id")) || encrypted == null) {
            return false;
        }
        try {
            Map<String, String> header = new Gson().fromJson(Encrypt.decrypt(key, encrypted),
                    new TypeToken<Map<String, String>>() { }.getType());
            String sign = header.remove("sign");
            return sign != null && sign.equals(Sign.buildSign(header, appKey));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 3 ? args[3] : "stubs/configserver");
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), Long.parseLong(args[1]), args[2], folder);
        System.out.println("config server on 127.0.0.1:" + server.getPort());
    }
}
