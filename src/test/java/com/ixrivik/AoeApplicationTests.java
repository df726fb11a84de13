/*
 * Starts the whole application on a random port under the test profile and calls its endpoints
 * over HTTP with WebTestClient, while a MockWebServer answers as Mattermost. The tests log in
 * through /api/trainee/login as the seeded trainees reader, updater (ID t2) and forgetter (ID t3).
 * They then send the Authorization header they got back on protected calls. Only updater's and
 * forgetter's passwords change, each in its own test, so reader's logins work in any test order.
 * The static mock server is shared by all tests and shut down once after them.
 */
package com.ixrivik;

import static org.assertj.core.api.Assertions.assertThat;

import com.ixrivik.repository.aoe.TraineeRepository;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.reactive.server.StatusAssertions;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * 起動したアプリケーションへHTTPで各エンドポイントを呼ぶテストです。MattermostはMockWebServerです。
 */
@ActiveProfiles("test")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AoeApplicationTests {

  /**
   * It is static so that the static DynamicPropertySource method can read its host and port before
   * the context starts.
   */
  private static final MockWebServer mattermost = new MockWebServer();

  @Autowired
  private WebTestClient client;

  @Autowired
  private TraineeRepository traineeRepository;

  @DynamicPropertySource
  static void mattermostUrl(final DynamicPropertyRegistry registry) {
    // Points mattermost.url at the mock server and fixes the bot token that the reset test expects
    // in every Authorization header.
    registry.add("mattermost.url", () -> "http://" + mattermost.getHostName() + ":" + mattermost.getPort());
    registry.add("mattermost.token", () -> "bot-token");
  }

  @AfterAll
  static void shutdown() throws Exception {
    mattermost.shutdown();
  }

  @Test
  void versionsAnswerTheSettings() {
    this.client.get().uri("/api/versions").exchange().expectStatus().isOk().expectBody()
        .jsonPath("$.application").isEqualTo("1.0.0")
        .jsonPath("$.masterData").isEqualTo("1.0.3")
        .jsonPath("$.resources").isEqualTo("1.0.7");
  }

  @Test
  void masterDataHoldsEveryTableAndNoService() {
    // Master data arrives as one object holding a list per table. The last two checks assert that
    // no keys named after services appear in it.
    this.client.get().uri("/api/master-data/").exchange().expectStatus().isOk().expectBody()
        .jsonPath("$.achievements[1].name").isEqualTo("皆勤")
        .jsonPath("$.achievements[1].achievementTypeId").isEqualTo(1)
        .jsonPath("$.achievementTypes[0].name").isEqualTo("学習")
        .jsonPath("$.grades[0].name").isEqualTo("ブロンズ")
        .jsonPath("$.guilds[0].point").isEqualTo(120)
        .jsonPath("$.teas[0].name").isEqualTo("Java基礎")
        .jsonPath("$.traineeClasses[0].name").isEqualTo("A")
        .jsonPath("$.trainingPhases[0].name").isEqualTo("1期")
        .jsonPath("$.guildService").doesNotExist()
        .jsonPath("$.achievementService").doesNotExist();
  }

  @Test
  void traineeSeesOwnPublicDataWithEmployeeName() {
    // The trainee view combines trainee fields with the employee's name and must leave out id,
    // employeeId and password.
    this.authorized("/api/trainee/", this.login("reader", "pass-1")).expectBody()
        .jsonPath("$.mattermostId").isEqualTo("reader")
        .jsonPath("$.rank").isEqualTo(3)
        .jsonPath("$.lastName").isEqualTo("山田")
        .jsonPath("$.firstName").isEqualTo("太郎")
        .jsonPath("$.id").doesNotExist()
        .jsonPath("$.employeeId").doesNotExist()
        .jsonPath("$.password").doesNotExist();
  }

  @Test
  void traineeSeesOnlyOwnTeaScoresAndAchievements() {
    final var token = this.login("reader", "pass-1");
    // reader has exactly one TEA score, 80, and its traineeId is not exposed.
    this.authorized("/api/trainee/tea-scores", token).expectBody()
        .jsonPath("$.length()").isEqualTo(1)
        .jsonPath("$[0].score").isEqualTo(80)
        .jsonPath("$[0].traineeId").doesNotExist();
    // Unlocked achievements come back as a bare list of achievement IDs, here the single ID 2.
    this.authorized("/api/trainee/unlocked-achievements", token).expectBody().json("[2]");
  }

  @Test
  void guildsAndCountingPeriod() {
    final var token = this.login("reader", "pass-1");
    this.authorized("/api/guilds/", token).expectBody().jsonPath("$[0].name").isEqualTo("赤");
    this.authorized("/api/guilds/counting-period", token).expectBody()
        .json("{\"start\": \"2026-10-01\", \"end\": \"2027-03-31\"}");
  }

  @Test
  void tokenIsRequiredAndChecked() {
    // A wrong password gives 401, and so does a protected call with no header.
    this.loginStatus("reader", "wrong").isUnauthorized();
    this.client.get().uri("/api/trainee/").exchange().expectStatus().isUnauthorized();
    // This key has the same 32-byte length as a valid one, so parsing fails on the signature
    // rather than on key size, and the interceptor answers 401.
    final var forged = Jwts.builder().setSubject("t1")
        .signWith(Keys.hmacShaKeyFor("not-the-secret-of-this-service!!".getBytes(StandardCharsets.UTF_8)), SignatureAlgorithm.HS256)
        .compact();
    this.client.get().uri("/api/guilds/").header(HttpHeaders.AUTHORIZATION, "Bearer " + forged)
        .exchange().expectStatus().isUnauthorized();
  }

  @Test
  void updatePasswordNeedsTheCurrentOne() {
    final var token = this.login("updater", "pass-2");
    // The wrong current password is refused with 401, and the login that follows with the old
    // password shows nothing changed.
    this.updatePassword(token, "wrong", "new-2").isUnauthorized();
    this.login("updater", "pass-2");
    // A successful change also answers with a fresh token.
    this.updatePassword(token, "pass-2", "new-2").isOk().expectHeader().exists(HttpHeaders.AUTHORIZATION);
    this.login("updater", "new-2");
    // The stored value differs from the plain new password, which shows it is saved as a hash.
    assertThat(this.traineeRepository.findById("t2").orElseThrow().getPassword()).isNotEqualTo("new-2");
    this.loginStatus("updater", "pass-2").isUnauthorized();
  }

  @Test
  void resetPasswordSendsTheNewOneOverMattermost() throws Exception {
    // An unknown Mattermost ID gives 404 and no request reaches the mock server, so the trainee
    // lookup runs before any Mattermost call.
    this.client.post().uri("/api/trainee/reset-password").bodyValue(Map.of("mattermostId", "nobody"))
        .exchange().expectStatus().isNotFound();
    assertThat(mattermost.getRequestCount()).isZero();

    // Queues one JSON reply, holding only an id, for each of the four calls that
    // MattermostRestApiService.posts makes, in the same order.
    for (final var id : new String[] { "bot-id", "user-id", "channel-id", "post-id" }) {
      mattermost.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"id\": \"" + id + "\"}"));
    }
    this.client.post().uri("/api/trainee/reset-password").bodyValue(Map.of("mattermostId", "forgetter"))
        .exchange().expectStatus().isOk();

    final var bodies = new ArrayList<String>();
    for (final var path : List.of("GET /api/v4/users/me", "GET /api/v4/users/username/forgetter", "POST /api/v4/channels/direct", "POST /api/v4/posts")) {
      // takeRequest returns requests in arrival order, so each one must match the next expected
      // method and path and carry the bot token.
      final var request = mattermost.takeRequest();
      assertThat(request.getMethod() + " " + request.getPath()).isEqualTo(path);
      assertThat(request.getHeader(HttpHeaders.AUTHORIZATION)).isEqualTo("Bearer bot-token");
      bodies.add(request.getBody().readUtf8());
    }
    // The direct channel is requested for the two IDs from the first two replies.
    assertThat(bodies.get(2)).isEqualTo("[\"bot-id\",\"user-id\"]");
    assertThat(bodies.get(3)).contains("\"channel_id\":\"channel-id\"");
    // The test expects the new password between backticks in the post body. Every password
    // character is a word character, so \w+ captures all 12 of them.
    final var password = Pattern.compile("`(\\w+)`").matcher(bodies.get(3)).results().findFirst().orElseThrow().group(1);
    this.login("forgetter", password);
    // The stored value is a hash, not the mailed password, and the old password pass-3 no longer
    // works.
    assertThat(this.traineeRepository.findById("t3").orElseThrow().getPassword()).isNotEqualTo(password);
    this.loginStatus("forgetter", "pass-3").isUnauthorized();
  }

  /**
   * Asserts a 200 and returns the whole header value, "Bearer " included, so it can be sent back
   * unchanged.
   */
  private String login(final String mattermostId, final String password) {
    final var header = this.loginStatus(mattermostId, password).isOk().returnResult(Void.class)
        .getResponseHeaders().getFirst(HttpHeaders.AUTHORIZATION);
    assertThat(header).startsWith("Bearer ");
    return header;
  }

  private StatusAssertions loginStatus(final String mattermostId, final String password) {
    return this.client.post().uri("/api/trainee/login").bodyValue(Map.of("mattermostId", mattermostId, "password", password))
        .exchange().expectStatus();
  }

  // 認証が要るGETを呼び、200と新しいトークンが返ることを確かめる
  private WebTestClient.ResponseSpec authorized(final String uri, final String authorization) {
    return this.client.get().uri(uri).header(HttpHeaders.AUTHORIZATION, authorization).exchange()
        .expectStatus().isOk().expectHeader().value(HttpHeaders.AUTHORIZATION, value -> assertThat(value).startsWith("Bearer "));
  }

  /**
   * Posts the change with the given header and returns the status for the caller to assert.
   */
  private StatusAssertions updatePassword(final String authorization, final String currentPassword, final String newPassword) {
    return this.client.post().uri("/api/trainee/update-password").header(HttpHeaders.AUTHORIZATION, authorization)
        .bodyValue(Map.of("currentPassword", currentPassword, "newPassword", newPassword)).exchange().expectStatus();
  }

}
