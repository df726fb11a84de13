// Mattermostのスタンドイン (本物ではありません): パスワード再発行が使うREST API v4の4つの呼び出しだけをJDKのHTTPサーバーで受けます。
// 起動: java stubs/MattermostStub.java PORT TOKEN USERNAME...
// トークン違いは401、知らないユーザー名は404。作ったダイレクトチャンネルを覚え、受け取った投稿を表示します。

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MattermostStub {

  private static final String BOT_ID = "bot";

  // JSONの文字列リテラル
  private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

  // ユーザーID → ユーザー名
  private static final Map<String, String> users = new HashMap<>();

  // チャンネルID → メンバーのユーザーID
  private static final Map<String, List<String>> channels = new HashMap<>();

  private static String token;

  public static void main(String[] args) throws IOException {
    token = args[1];
    users.put(BOT_ID, "bot");
    for (var i = 2; i < args.length; i++) {
      users.put("user" + (i - 1), args[i]);
    }
    final var server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/api/v4/", exchange -> {
      try (exchange) {
        handle(exchange);
      }
    });
    server.start();
    System.out.println("Mattermost stand-in on port " + args[0] + ", users " + users.values());
  }

  private static void handle(HttpExchange exchange) throws IOException {
    if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      send(exchange, 401, "invalid token");
      return;
    }
    final var request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
    final var body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    final var usernamePath = "GET /api/v4/users/username/";
    if (request.equals("GET /api/v4/users/me")) {
      // Answers with only an id, unlike Mattermost, whose /users/me returns the full user object.
      send(exchange, 200, BOT_ID);
    } else if (request.startsWith(usernamePath)) {
      final var username = request.substring(usernamePath.length());
      final var id = users.entrySet().stream().filter(user -> user.getValue().equals(username)).map(Map.Entry::getKey).findFirst();
      send(exchange, id.isPresent() ? 200 : 404, id.orElse("user not found"));
    } else if (request.equals("POST /api/v4/channels/direct")) {
      final var members = STRING.matcher(body).results().map(member -> member.group(1)).sorted().toList();
      if (members.size() != 2 || !users.keySet().containsAll(members)) {
        send(exchange, 400, "two user ids are required");
        return;
      }
      // The sorted user IDs joined by "__" become the channel ID here. In Mattermost that joined
      // form is the direct channel's name, and its ID is generated separately.
      final var channelId = String.join("__", members);
      channels.put(channelId, members);
      send(exchange, 201, channelId);
    } else if (request.equals("POST /api/v4/posts") && channels.containsKey(field(body, "channel_id"))) {
      final var recipient = channels.get(field(body, "channel_id")).stream().filter(id -> !id.equals(BOT_ID)).findFirst().orElse(BOT_ID);
      System.out.println("post to " + users.get(recipient) + ":\n" + field(body, "message"));
      send(exchange, 201, "post" + System.nanoTime());
    } else {
      send(exchange, 404, "not served by the stand-in");
    }
  }

  // JSONオブジェクトの文字列フィールドを、エスケープを戻して返す
  private static String field(String json, String name) {
    final var m = Pattern.compile("\"" + name + "\"\\s*:\\s*" + STRING.pattern()).matcher(json);
    return !m.find() ? null : Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(1)).replaceAll(escape -> Matcher.quoteReplacement(
        switch (escape.group(1).charAt(0)) {
          case 'n' -> "\n";
          case 't' -> "\t";
          case 'r' -> "\r";
          case 'u' -> String.valueOf((char) Integer.parseInt(escape.group(1).substring(1), 16));
          default -> escape.group(1);
        }));
  }

  // 成功ならidを、失敗ならmessageを持つJSONを返す
  private static void send(HttpExchange exchange, int status, String value) throws IOException {
    final var bytes = ("{\"" + (status < 300 ? "id" : "message") + "\":\"" + value + "\"}").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
  }

}
