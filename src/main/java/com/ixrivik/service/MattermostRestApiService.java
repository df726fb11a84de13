/*
 * Sends a direct message from the bot account to a Mattermost user through four blocking REST
 * calls, each carrying the bot token. It fetches the bot's own ID, resolves the username to a user
 * ID, opens the direct channel between the two, and posts there. The channel call needs both IDs
 * and the post needs the channel ID, so this order cannot change.
 */
package com.ixrivik.service;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.reactive.function.client.WebClient;

/**
 * Mattermost REST API (v4) をBotのアクセストークンで呼び出すサービスです。
 */
@Service
public class MattermostRestApiService {

  @Value("${mattermost.token}")
  private String token;

  @Autowired
  private WebClient webClient;

  /**
   * MattermostユーザーへBotからダイレクトメッセージを投稿します。
   */
  public void posts(final String mattermostId, final String message) {
    final var botId = this.requestId(this.webClient.get().uri("/api/v4/users/me"));
    final var userId = this.requestId(this.webClient.get().uri("/api/v4/users/username/{username}", mattermostId));
    final var channelId = this.requestId(this.webClient.post().uri("/api/v4/channels/direct").bodyValue(List.of(botId, userId)));
    // The ID of the new post is read and then discarded.
    this.requestId(this.webClient.post().uri("/api/v4/posts").bodyValue(Map.of("channel_id", channelId, "message", message)));
  }

  // リクエストを送り、応答のidを返す
  private String requestId(final WebClient.RequestHeadersSpec<?> request) {
    // block waits for the reply. A 4xx or 5xx status makes retrieve throw
    // WebClientResponseException, and only the id field of the JSON is used.
    return (String) request.headers(headers -> headers.setBearerAuth(this.token)).retrieve().bodyToMono(Map.class).block().get("id");
  }

}
