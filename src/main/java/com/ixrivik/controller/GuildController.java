/*
 * Serves guild data and the guild-point counting period. Each handler strips the Bearer prefix
 * from the Authorization header, asks JwtUtil for the trainee id in the token, and hands that id
 * plus the payload to JwtUtil.generateTokenResponse, which builds the returned response.
 */
package com.ixrivik.controller;

import com.ixrivik.annotation.Authorize;
import com.ixrivik.component.JwtUtil;
import com.ixrivik.model.aoe.Guild;
import com.ixrivik.service.GuildService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/guilds")
public class GuildController {

  @Autowired
  GuildService guildService;

  @Autowired
  private JwtUtil jwtUtil;

  /**
   * Raw period text in the form start~end; getCountingPeriod splits it.
   */
  @Value("${guild.point.counting-period}")
  private String guildPointCountingPeriod;

  @Async
  @Authorize
  @GetMapping("/")
  public CompletableFuture<ResponseEntity<List<Guild>>> getData(@RequestHeader(value = "Authorization", required = true) final String authorization) {
    // replace removes every occurrence of the prefix, not just a leading one, and trim drops
    // surrounding spaces; a header with no prefix is used whole as the token.
    final var token = authorization.replace("Bearer ", "").trim();
    final var traineeId = jwtUtil.extractTraineeId(token);
    final var guilds = this.guildService.findAll();
    return this.jwtUtil.generateTokenResponse(traineeId, guilds);
  }

  @Async
  @Authorize
  @GetMapping("/counting-period")
  public CompletableFuture<ResponseEntity<Map<String, String>>> getCountingPeriod(@RequestHeader(value = "Authorization", required = true) final String authorization) {
    final var token = authorization.replace("Bearer ", "").trim();
    final var traineeId = jwtUtil.extractTraineeId(token);
    // For example A~B yields start A and end B, while A alone or A~ yields start A and an empty
    // end, because split drops trailing empty strings.
    final var periods = this.guildPointCountingPeriod.split("~");
    final var response = new HashMap<String, String>();
    response.put("start", periods[0]);
    response.put("end", 1 < periods.length ? periods[1] : "");
    return this.jwtUtil.generateTokenResponse(traineeId, response);
  }

}
