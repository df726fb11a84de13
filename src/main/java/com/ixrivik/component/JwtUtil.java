/*
 * Issues and checks HS256-signed JWTs whose subject is a trainee ID. Both sides use the same key,
 * derived from the configured secret. generateTokenResponse puts a fresh token in the
 * Authorization header of a 200 response that is already completed, and extractTraineeId parses a
 * token back.
 */
package com.ixrivik.component;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * トレーニーIDを主体とするJWTを発行、検証するクラスです。
 */
@Component
public class JwtUtil {

  /**
   * Its UTF-8 bytes become the HMAC key, and jjwt rejects keys under 256 bits, so the secret needs
   * at least 32 bytes.
   */
  @Value("${jwt.secret}")
  private String secret;

  // トークンの有効期間 (ミリ秒)
  @Value("${jwt.expiration}")
  private long expiration;

  /**
   * 新しいトークンをAuthorizationヘッダーに載せた200のレスポンスを返します。
   */
  public <T> CompletableFuture<ResponseEntity<T>> generateTokenResponse(final String traineeId, final T body) {
    // Expiry is now plus expiration milliseconds, so a value of 3600000 gives a one-hour token.
    final var now = new Date();
    final var token = Jwts.builder()
        .setSubject(traineeId)
        .setIssuedAt(now)
        .setExpiration(new Date(now.getTime() + this.expiration))
        .signWith(this.getKey(), SignatureAlgorithm.HS256)
        .compact();
    return CompletableFuture.completedFuture(ResponseEntity.ok().header(HttpHeaders.AUTHORIZATION, "Bearer " + token).body(body));
  }

  /**
   * 有効なトークンからトレーニーIDを取り出します。署名不正や期限切れは例外です。
   */
  public String extractTraineeId(final String token) {
    // Throws a JwtException subtype for a bad signature, malformed text or expiry, and
    // IllegalArgumentException for an empty string.
    return Jwts.parserBuilder().setSigningKey(this.getKey()).build().parseClaimsJws(token).getBody().getSubject();
  }

  private Key getKey() {
    return Keys.hmacShaKeyFor(this.secret.getBytes(StandardCharsets.UTF_8));
  }

}
